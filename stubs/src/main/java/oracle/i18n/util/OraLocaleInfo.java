/*
 * Stand-in for the database globalization kit's locale information (oracle.i18n.util), written from
 * its callers: maps a database language/territory pair (e.g. AMERICAN, AMERICA) to a Java Locale.
 */
package oracle.i18n.util;

import java.util.Locale;

/**
 * Locale of a database session.
 */
public class OraLocaleInfo
{
  private final Locale locale;
  private final String sort;

  private OraLocaleInfo(Locale locale, String sort)
  {
    this.locale = locale;
    this.sort = sort;
  }

  /** Returns the locale information for a Java locale. */
  public static OraLocaleInfo getInstance(Locale locale)
  {
    return new OraLocaleInfo(locale == null ? Locale.getDefault() : locale, null);
  }

  /**
   * Returns the locale information for a database language and territory (either may be null).
   */
  public static OraLocaleInfo getInstance(String language, String territory)
  {
    return getInstance(language, territory, null);
  }

  /**
   * Returns the locale information for a database language, territory and linguistic sort.
   */
  public static OraLocaleInfo getInstance(String language, String territory, String sort)
  {
    String lang = toJavaLanguage(language);
    String country = toJavaCountry(territory);
    Locale l = (lang == null) ? Locale.US : new Locale(lang, country == null ? "" : country);
    return new OraLocaleInfo(l, sort);
  }

  private static String toJavaLanguage(String language)
  {
    if (language == null || language.length() == 0)
      return null;
    String up = language.trim().toUpperCase(Locale.ROOT);
    if (up.equals("AMERICAN") || up.equals("ENGLISH"))
      return "en";
    for (Locale l : Locale.getAvailableLocales())
      if (l.getDisplayLanguage(Locale.ENGLISH).toUpperCase(Locale.ROOT).equals(up))
        return l.getLanguage();
    return "en";
  }

  private static String toJavaCountry(String territory)
  {
    if (territory == null || territory.length() == 0)
      return null;
    String up = territory.trim().toUpperCase(Locale.ROOT);
    if (up.equals("AMERICA"))
      return "US";
    for (Locale l : Locale.getAvailableLocales())
      if (l.getDisplayCountry(Locale.ENGLISH).toUpperCase(Locale.ROOT).equals(up))
        return l.getCountry();
    return null;
  }

  /** Returns the Java locale. */
  public Locale getLocale()
  {
    return locale;
  }

  /** Returns the linguistic sort name, or null. */
  public String getSort()
  {
    return sort;
  }
}
