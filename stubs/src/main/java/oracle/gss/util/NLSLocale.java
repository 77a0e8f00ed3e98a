/*
 * Stand-in for the maker's oracle.gss.util.NLSLocale (its globalization support jar, not served by
 * any registry). Only what callers use: the shared instance and the mapping of a database
 * character set name to a Java charset name.
 */
package oracle.gss.util;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Maps database character set names to Java charset names.
 */
public class NLSLocale {
    private static final NLSLocale INSTANCE = new NLSLocale();
    private static final Map<String, String> CHARSETS = new HashMap<String, String>();

    static {
        CHARSETS.put("UTF8", "UTF-8");
        CHARSETS.put("AL32UTF8", "UTF-8");
        CHARSETS.put("AL16UTF16", "UTF-16BE");
        CHARSETS.put("US7ASCII", "US-ASCII");
        CHARSETS.put("WE8ISO8859P1", "ISO-8859-1");
        CHARSETS.put("WE8ISO8859P15", "ISO-8859-15");
        CHARSETS.put("WE8MSWIN1252", "windows-1252");
        CHARSETS.put("EE8MSWIN1250", "windows-1250");
        CHARSETS.put("CL8MSWIN1251", "windows-1251");
        CHARSETS.put("JA16SJIS", "Shift_JIS");
        CHARSETS.put("JA16EUC", "EUC-JP");
        CHARSETS.put("ZHS16GBK", "GBK");
        CHARSETS.put("ZHT16BIG5", "Big5");
        CHARSETS.put("KO16MSWIN949", "x-windows-949");
    }

    public static NLSLocale getInstance() {
        return INSTANCE;
    }

    /**
     * @return the Java charset for a database character set name; a name Java knows itself is
     *         returned as Java names it, an unknown one gives null
     */
    public String getJavaCharset(String dbCharset) {
        if (dbCharset == null) {
            return null;
        }
        String mapped = CHARSETS.get(dbCharset.toUpperCase(Locale.ROOT));
        if (mapped != null) {
            return mapped;
        }
        try {
            return Charset.forName(dbCharset).name();
        } catch (Exception e) {
            return null;
        }
    }
}
