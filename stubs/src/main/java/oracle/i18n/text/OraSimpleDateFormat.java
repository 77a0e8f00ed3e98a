/*
 * Stand-in for the database globalization kit's simple date format (oracle.i18n.text), written
 * from its callers: translates a database datetime pattern (SYYYY, YYYY, RR, MM, MON, MONTH, DD,
 * DY, DAY, HH24, HH12, HH, MI, SS, FF1..FF9, AM/PM, TZR, TZH:TZM and quoted text) into a
 * java.text.SimpleDateFormat pattern and formats/parses with it.
 */
package oracle.i18n.text;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

import oracle.i18n.util.OraLocaleInfo;

/**
 * Date format from a database datetime pattern.
 */
public class OraSimpleDateFormat extends OraDateFormat
{
  private final String pattern;

  public OraSimpleDateFormat(String pattern) throws ParseException
  {
    this(pattern, OraLocaleInfo.getInstance(Locale.getDefault()));
  }

  public OraSimpleDateFormat(String pattern, OraLocaleInfo locale) throws ParseException
  {
    super(new SimpleDateFormat(toJavaPattern(pattern),
                               locale == null ? Locale.getDefault() : locale.getLocale()));
    this.pattern = pattern;
  }

  /** Returns the database pattern. */
  public String toPattern()
  {
    return pattern;
  }

  private static final String[][] TOKENS = {
    { "SYYYY", "yyyy" }, { "YYYY", "yyyy" }, { "RRRR", "yyyy" }, { "YY", "yy" }, { "RR", "yy" },
    { "MONTH", "MMMM" }, { "MON", "MMM" }, { "MM", "MM" }, { "DDD", "DDD" }, { "DD", "dd" },
    { "DAY", "EEEE" }, { "DY", "EEE" }, { "HH24", "HH" }, { "HH12", "hh" }, { "HH", "hh" },
    { "MI", "mm" }, { "SS", "ss" }, { "FF9", "SSSSSSSSS" }, { "FF8", "SSSSSSSS" },
    { "FF7", "SSSSSSS" }, { "FF6", "SSSSSS" }, { "FF5", "SSSSS" }, { "FF4", "SSSS" },
    { "FF3", "SSS" }, { "FF2", "SS" }, { "FF1", "S" }, { "FF", "SSSSSS" }, { "AM", "a" },
    { "PM", "a" }, { "A.M.", "a" }, { "P.M.", "a" }, { "TZR", "zzzz" }, { "TZH:TZM", "XXX" },
    { "TZH", "X" }, { "TZD", "z" }, { "D", "u" }
  };

  /**
   * Translates a database datetime pattern into a SimpleDateFormat pattern.
   *
   * @throws ParseException for a pattern element that has no translation
   */
  public static String toJavaPattern(String oraPattern) throws ParseException
  {
    StringBuilder sb = new StringBuilder();
    String up = oraPattern.toUpperCase(Locale.ROOT);
    int i = 0;
    outer:
    while (i < up.length())
    {
      char c = up.charAt(i);
      if (c == '"')
      {
        int end = up.indexOf('"', i + 1);
        if (end < 0)
          throw new ParseException(oraPattern, i);
        sb.append('\'').append(oraPattern, i + 1, end).append('\'');
        i = end + 1;
        continue;
      }
      if (" -/,.:;".indexOf(c) >= 0)
      {
        sb.append(c);
        i++;
        continue;
      }
      if (up.startsWith("FX", i) || up.startsWith("FM", i))
      {
        i += 2;
        continue;
      }
      for (String[] t : TOKENS)
        if (up.startsWith(t[0], i))
        {
          sb.append(t[1]);
          i += t[0].length();
          continue outer;
        }
      throw new ParseException(oraPattern, i);
    }
    return sb.toString();
  }
}
