/*
 * Stand-in for the geocoder's country name table (package oracle.spatial.geocoder.common): turns
 * a country name or code into its ISO 3166 two-letter code, using the JDK's locale data.
 */
package oracle.spatial.geocoder.common;

import java.util.Locale;

/**
 * Country names and codes.
 */
public class CountryNameTable
{
  /** Loads the table; the JDK's locale data it reads needs no loading, so this only checks it is there. */
  public static void initialize()
  {
    if (Locale.getISOCountries().length == 0)
      throw new IllegalStateException("no country data");
  }

  /**
   * The two-letter code of a country given by English name (any case), two-letter or three-letter
   * code; the input itself when it is none of these.
   */
  public static String getCountryCode2(String country)
  {
    if (country == null)
      return null;
    String c = country.trim();
    for (String iso : Locale.getISOCountries())
    {
      Locale l = new Locale("", iso);
      if (iso.equalsIgnoreCase(c) || l.getISO3Country().equalsIgnoreCase(c)
          || l.getDisplayCountry(Locale.ENGLISH).equalsIgnoreCase(c))
        return iso;
    }
    return country;
  }
}
