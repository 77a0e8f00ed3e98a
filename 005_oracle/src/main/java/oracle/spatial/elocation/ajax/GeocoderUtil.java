/*
 * Formats a geocoded address as two display lines, a street line and a locality line, choosing the
 * order of the parts from the address's country. Both formatting methods turn the country name
 * into a two-letter code through CountryNameTable and test it against fixed code lists. A third
 * helper backslash-escapes single quotes in a string.
 */
package oracle.spatial.elocation.ajax;

import oracle.spatial.geocoder.client.GeocoderAddress;
import oracle.spatial.geocoder.common.CountryNameTable;

/**
 * Utility class for geocoder.
 */
public class GeocoderUtil
{
  /**
   * Calculates the first line for an address
   * @param address The geocoder address
   */
  public static String getStreetLine(
    GeocoderAddress address)
  {
    // A missing or blank house number yields just the street, which may itself be null.
    if (address.getHouseNumber() == null ||
        address.getHouseNumber().trim().length()==0)
      return address.getStreet();
    
    String countryName = address.getCountry();
    // When no code results, the test below takes the number-first branch.
    if (countryName!=null)
      countryName = CountryNameTable.getCountryCode2(countryName);
    
    // Listed countries and unknown ones put the number first, so number 12 and street Main St give
    // "12 Main St"; any other country goes to the last line and gives "Main St 12".
    if ( countryName==null ||  
                  "US".equalsIgnoreCase(countryName) ||       
                   "AD".equalsIgnoreCase(countryName) ||       
                   "AU".equalsIgnoreCase(countryName) ||       
                   "CA".equalsIgnoreCase(countryName) ||       
                   "FR".equalsIgnoreCase(countryName) ||       
                   "GB".equalsIgnoreCase(countryName) ||       
                   "IE".equalsIgnoreCase(countryName) ||       
                   "LU".equalsIgnoreCase(countryName) ||       
                   "MC".equalsIgnoreCase(countryName) ||       
                   "NZ".equalsIgnoreCase(countryName) || 
                   "PR".equalsIgnoreCase(countryName) )
      return address.getHouseNumber() + " " + address.getStreet();
    return address.getStreet() + " " + address.getHouseNumber();
  }
  
  /**
   * Calculates the second line for an address
   * @param address The geocoder address
   */
  public static String getLocalityLine(
    GeocoderAddress address)
  {               
    String countryName = address.getCountry();
    if (countryName!=null)
      countryName = CountryNameTable.getCountryCode2(countryName);
           
    // A null code matches none of these, so for an unknown country the postal code goes last.
    boolean postalCodeFirst =
         "AT".equalsIgnoreCase(countryName) ||       
         "BE".equalsIgnoreCase(countryName) ||       
         "DK".equalsIgnoreCase(countryName) ||       
         "FI".equalsIgnoreCase(countryName) ||       
         "FR".equalsIgnoreCase(countryName) ||       
         "DE".equalsIgnoreCase(countryName) ||       
         "IT".equalsIgnoreCase(countryName) ||       
         "LI".equalsIgnoreCase(countryName) ||       
         "LU".equalsIgnoreCase(countryName) ||       
         "MC".equalsIgnoreCase(countryName) ||       
         "NL".equalsIgnoreCase(countryName) ||       
         "NO".equalsIgnoreCase(countryName) ||       
         "PT".equalsIgnoreCase(countryName) ||       
         "SM".equalsIgnoreCase(countryName) ||       
         "ES".equalsIgnoreCase(countryName) ||       
         "SE".equalsIgnoreCase(countryName) || 
         "CH".equalsIgnoreCase(countryName);
    
    // The region is shown only for US, AU, CA or an unknown country.
    boolean needRegionName = countryName==null ||
                                      "US".equalsIgnoreCase(countryName) ||
                                      "AU".equalsIgnoreCase(countryName) ||
                                      "CA".equalsIgnoreCase(countryName);
    
    String secondaryLine = "";
    if (address.getSettlement()!=null &&
        address.getSettlement().trim().length()>0)    
    {                        
      secondaryLine += address.getSettlement();    
    }
    secondaryLine = secondaryLine.trim();
    
    // The municipality is skipped when it equals the settlement ignoring case, so the same name
    // isn't shown twice.
    if (address.getMunicipality()!=null &&
        address.getMunicipality().trim().length()>0 &&
        !address.getMunicipality().equalsIgnoreCase(address.getSettlement()))
    {
      secondaryLine +=  (secondaryLine.length()> 0 ?  ", " : "") +
                                  address.getMunicipality();    
    }
    secondaryLine = secondaryLine.trim();
    
    if (needRegionName && address.getRegion()!=null &&
        address.getRegion().trim().length() > 0)
      secondaryLine += (secondaryLine.length() > 0 ?  ", " : "") +
                                  address.getRegion();
    
    secondaryLine = secondaryLine.trim();
    
    // Example: US with municipality Boston, region MA and postal code 02110 gives "Boston, MA
    // 02110"; DE with municipality Berlin and postal code 10115 gives "10115 Berlin". The trim
    // below removes the stray space when the other parts were empty.
    if (address.getPostalCode()!=null)
    {
      secondaryLine =  postalCodeFirst ?
          address.getPostalCode() + " " + secondaryLine :
          secondaryLine + " " +  address.getPostalCode();
    }
    
    secondaryLine = secondaryLine.trim();    
    return secondaryLine;
  }
  
  /**
   * Escapes single quotes in the string (replaces ' with \').
   */
  public static String escapeSingleQuote(String str)
  {
    // Null passes through. In the replacement string the doubled backslash stands for a literal
    // backslash, so O'Neil becomes O\'Neil.
    if (str==null)
      return null;
    return str.replaceAll("'","\\\\'");
  }
}
