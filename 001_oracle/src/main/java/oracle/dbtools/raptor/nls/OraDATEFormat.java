/*
 * Formats and parses Oracle DATE values through OraSimpleDateFormat, always in UTC. applyPattern
 * strips unquoted SP and TH suffixes, and throws ParseException for unquoted X not after F, for
 * FF, and for TZ followed by R, D, H or M. format unpacks the seven DATE bytes into a UTC Calendar
 * and formats the resulting Timestamp. parseDATE parses with the inherited parser and packs the
 * UTC fields back into seven bytes. Both switch the shared calendar field to UTC.
 */
package oracle.dbtools.raptor.nls;

import java.sql.Timestamp;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import oracle.i18n.text.OraSimpleDateFormat;
import oracle.i18n.util.OraLocaleInfo;
import oracle.sql.DATE;

/**
 * Oracle DATE formatter that operates on oracle.sql.DATE objects.
 *
 */
public class OraDATEFormat extends OraSimpleDateFormat implements OraConstants {

 /**
  * Used for both formatting and parsing, so no local offset shifts the stored fields.
  */
 private TimeZone UTC =  TimeZone.getTimeZone("UTC");

  public OraDATEFormat(String pattern, OraLocaleInfo localeInfo) throws ParseException
  {
    super(pattern, localeInfo);
  }

  @Override
  public void applyPattern(String pattern) throws ParseException
  {
    boolean shrink = false;

    // Searches run on an uppercase copy while edits go to pat; the two have the same length, so
    // positions match.
    String uc = pattern.toUpperCase(Locale.US);
    StringBuffer pat = new StringBuffer(pattern);
    int i;
    int cnt;
    int pos = -1;
    // an even number of preceding quotes means the element is outside quoted text
    while ((pos = uc.indexOf("SP", pos + 1)) >= 0) {
      i = -1; cnt = 0;
      // Counts double quotes (char 34) before pos: in DDSP no quote precedes S, so SP is stripped,
      // while in "SP"DD one quote precedes it and it stays literal.
      while (((i = uc.indexOf(34, i + 1)) < pos) && (i != -1))
        cnt++;

      if (cnt % 2 != 0) continue;
      pat.setCharAt(pos, '\uFFFF');
      pat.setCharAt(pos + 1, '\uFFFF');
      shrink = true;
    }

    pos = -1;
    while ((pos = uc.indexOf("TH", pos + 1)) >= 0)
    {
      // TH that ends MONTH is kept; pos > 2 makes sure pos - 3 is a valid index.
      if ((pos > 2) && (uc.substring(pos - 3, pos + 2).equals("MONTH"))) {
        continue;
      }
      i = -1; cnt = 0;
      while (((i = uc.indexOf(34, i + 1)) < pos) && (i != -1))
        cnt++;

      if (cnt % 2 != 0) continue;
      pat.setCharAt(pos, '\uFFFF');
      pat.setCharAt(pos + 1, '\uFFFF');
      shrink = true;
    }

    pos = -1;
    while ((pos = uc.indexOf("X", pos + 1)) >= 0)
    {
      // FX is skipped because its X follows an F.
      if ((pos > 0) && (uc.charAt(pos - 1) == 'F')) {
        continue;
      }
      i = -1; cnt = 0;
      while (((i = uc.indexOf(34, i + 1)) < pos) && (i != -1))
        cnt++;

      if (cnt % 2 != 0) continue;
      throw new ParseException(Messages.getString("OraDATEFormat.5"), pos);
    }

    pos = -1;
    while ((pos = uc.indexOf("FF", pos + 1)) >= 0)
    {

      i = -1; cnt = 0;
      while (((i = uc.indexOf(34, i + 1)) < pos) && (i != -1))
        cnt++;

      if (cnt % 2 != 0) continue;
      throw new ParseException(Messages.getString("OraDATEFormat.7"), pos);
    }

    char c;
    pos = -1;
    // pos <= length - 3 makes sure charAt(pos + 2) exists, so a TZ in the last two characters ends
    // the loop.
    while (((pos = uc.indexOf("TZ", pos + 1)) >= 0) && 
      (pos <= uc.length() - 3))
    {
      if (((c = uc.charAt(pos + 2)) != 'R') && (c != 'D') && (c != 'H') && (c != 'M')) 
      {
        continue;
      }
      i = -1; cnt = 0;
      while (((i = uc.indexOf(34, i + 1)) < pos) && (i != -1))
        cnt++;

      if (cnt % 2 != 0) continue;
      throw new ParseException(Messages.getString("OraDATEFormat.9"), pos);
    }

    super.applyPattern(shrink ? pat.toString().replace("\uFFFF", "") : pat.toString());
  }

  @Override
  public boolean equals(Object object)
  {
    if (this == object) {
      return true;
    }
    // Two formats are equal only if both are OraDATEFormat and the parent's comparison agrees.
    if ((object instanceof OraDATEFormat) && 
      (super.equals(object))) return true;
    return false;
  }

  public String format(DATE date)
  {
    return format(date, new StringBuffer(), new FieldPosition(1000)).toString();
  }

  public StringBuffer format(DATE date, StringBuffer toAppendTo, FieldPosition pos)
  {
    // Byte layout as written by parseDATE below: century and year, month, day, then hour, minute
    // and second each offset by 1.
    byte[] bytes = date.shareBytes();
    if (bytes.length != 7) {
      throw new IllegalArgumentException(Messages.getString("OraDATEFormat.12"));
    }

    // Works on a clone, so these set calls leave the shared calendar's fields unchanged.
    Calendar cal = (Calendar)this.calendar.clone();
    cal.clear();
    cal.setTimeZone(UTC);

    int year = OraConversions.convertYear(bytes);
    // Field 0 is ERA: a negative year selects BC (0) and a positive one AD (1). Year 0 leaves the
    // era at its cleared default, and YEAR always takes the absolute value.
    if (year < 0) cal.set(0, 0);
    if (year > 0) cal.set(0, 1);
    cal.set(1, Math.abs(year));
    // Month byte 3 becomes zero-based month 2, and hour, minute and second bytes 11, 31 and 1
    // become 10:30:00.
    cal.set(2, bytes[2] - 1);
    cal.set(5, bytes[3]);
    cal.set(11, bytes[4] - 1);
    cal.set(12, bytes[5] - 1);
    cal.set(13, bytes[6] - 1);
    cal.set(14, 0);

    Timestamp ts = new Timestamp(cal.getTimeInMillis());
    ts.setNanos(0);

    // The parent formats through this.calendar, so it is set to UTC to match the UTC fields stored
    // in ts.
    this.calendar.setTimeZone(UTC);

    return super.format(ts, toAppendTo, pos);
  }

  public DATE parseDATE(String text, ParsePosition pos)
  {
    this.calendar.setTimeZone(UTC);
    // Resets the shared calendar to UTC and the current instant before the parent parses.
    this.calendar.setTimeInMillis(new Date().getTime());

    Date date = super.parse(text, pos);
    if (date == null) {
      return null;
    }
    long time = date.getTime();

    byte[] bytes = new byte[7];
    Calendar cal = Calendar.getInstance(UTC, Locale.US);
    cal.setTimeInMillis(time);

    int year = (cal.get(0) == 0) ? -cal.get(1) : cal.get(1);
    // Year 2024 becomes bytes 120 and 124, so century and year-in-century are each offset by 100.
    bytes[0] = ((byte)(year / 100 + 100));
    bytes[1] = ((byte)(year % 100 + 100));
    bytes[2] = ((byte)(cal.get(2) + 1));
    bytes[3] = ((byte)cal.get(5));
    bytes[4] = ((byte)(cal.get(11) + 1));
    bytes[5] = ((byte)(cal.get(12) + 1));
    bytes[6] = ((byte)(cal.get(13) + 1));

    return new DATE(bytes);
  }
}
