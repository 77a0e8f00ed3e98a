/*
 * Stand-in for the geocoder client's address (package oracle.spatial.geocoder.client): the parts
 * of a postal address a geocoder returns.
 */
package oracle.spatial.geocoder.client;

/**
 * A geocoded address.
 */
public class GeocoderAddress implements java.io.Serializable
{
  private String houseNumber, street, settlement, municipality, region, postalCode, country;

  public String getHouseNumber() { return houseNumber; }
  public void setHouseNumber(String s) { houseNumber = s; }
  public String getStreet() { return street; }
  public void setStreet(String s) { street = s; }
  public String getSettlement() { return settlement; }
  public void setSettlement(String s) { settlement = s; }
  public String getMunicipality() { return municipality; }
  public void setMunicipality(String s) { municipality = s; }
  public String getRegion() { return region; }
  public void setRegion(String s) { region = s; }
  public String getPostalCode() { return postalCode; }
  public void setPostalCode(String s) { postalCode = s; }
  public String getCountry() { return country; }
  public void setCountry(String s) { country = s; }
}
