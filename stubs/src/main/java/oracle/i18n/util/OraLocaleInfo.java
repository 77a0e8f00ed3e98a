/* Stand-in for the globalization kit's oracle.i18n.util.OraLocaleInfo, written from its callers: a database
   language and territory (NLS names such as AMERICAN / AMERICA) as a java.util.Locale; the sort given
   is not kept (nothing reads it). */
package oracle.i18n.util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/** Stand-in: database locale. */
public class OraLocaleInfo {
    private static final Map<String, String> LANGUAGES = new HashMap<>();
    private static final Map<String, String> TERRITORIES = new HashMap<>();

    static {
        String[] l = {"AMERICAN", "en", "ENGLISH", "en", "GERMAN", "de", "FRENCH", "fr", "CANADIAN FRENCH", "fr",
            "SPANISH", "es", "ITALIAN", "it", "JAPANESE", "ja", "KOREAN", "ko", "SIMPLIFIED CHINESE", "zh",
            "TRADITIONAL CHINESE", "zh", "BRAZILIAN PORTUGUESE", "pt", "PORTUGUESE", "pt", "DUTCH", "nl",
            "SWEDISH", "sv", "DANISH", "da", "NORWEGIAN", "no", "FINNISH", "fi", "POLISH", "pl", "RUSSIAN", "ru",
            "CZECH", "cs", "HUNGARIAN", "hu", "TURKISH", "tr", "GREEK", "el", "ARABIC", "ar", "HEBREW", "iw"};
        for (int i = 0; i < l.length; i += 2) {
            LANGUAGES.put(l[i], l[i + 1]);
        }
        String[] t = {"AMERICA", "US", "UNITED KINGDOM", "GB", "GERMANY", "DE", "FRANCE", "FR", "CANADA", "CA",
            "SPAIN", "ES", "ITALY", "IT", "JAPAN", "JP", "KOREA", "KR", "CHINA", "CN", "TAIWAN", "TW",
            "BRAZIL", "BR", "PORTUGAL", "PT", "THE NETHERLANDS", "NL", "SWEDEN", "SE", "DENMARK", "DK",
            "NORWAY", "NO", "FINLAND", "FI", "POLAND", "PL", "RUSSIA", "RU", "CZECH REPUBLIC", "CZ",
            "HUNGARY", "HU", "TURKEY", "TR", "GREECE", "GR", "AUSTRALIA", "AU", "INDIA", "IN", "SWITZERLAND", "CH",
            "AUSTRIA", "AT", "BELGIUM", "BE", "IRELAND", "IE", "MEXICO", "MX", "ISRAEL", "IL"};
        for (int i = 0; i < t.length; i += 2) {
            TERRITORIES.put(t[i], t[i + 1]);
        }
    }

    private final Locale locale;

    private OraLocaleInfo(Locale locale, String sort) {
        this.locale = locale;
    }

    /** The database locale of a Java locale. */
    public static OraLocaleInfo getInstance(Locale locale) {
        return new OraLocaleInfo(locale == null ? Locale.US : locale, null);
    }

    /** The locale of a database language and territory (either may be null). */
    public static OraLocaleInfo getInstance(String language, String territory) {
        return getInstance(language, territory, null);
    }

    /** The locale of a database language, territory and sort. */
    public static OraLocaleInfo getInstance(String language, String territory, String sort) {
        String lang = language == null ? null : LANGUAGES.get(language.trim().toUpperCase(Locale.ROOT));
        String terr = territory == null ? null : TERRITORIES.get(territory.trim().toUpperCase(Locale.ROOT));
        if (lang == null) {
            lang = terr == null ? "en" : "";
        }
        if (terr == null) {
            terr = lang.equals("en") || lang.isEmpty() ? "US" : "";
        }
        if (lang.isEmpty()) {
            for (Locale l : Locale.getAvailableLocales()) {
                if (l.getCountry().equals(terr)) {
                    lang = l.getLanguage();
                    break;
                }
            }
        }
        return new OraLocaleInfo(new Locale(lang, terr), sort);
    }

    /** The Java locale. */
    public Locale getLocale() {
        return locale;
    }

    /** The territory's conventions. */
    public OraTerritory getOraTerritory() {
        return new OraTerritory(locale);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof OraLocaleInfo && ((OraLocaleInfo) o).locale.equals(locale);
    }

    @Override
    public int hashCode() {
        return locale.hashCode();
    }
}
