/*
 * Stand-in for the database globalization kit's date format (oracle.i18n.text), written from its
 * callers: a java.text.DateFormat whose patterns are database datetime formats. The work is done by
 * a java.text.SimpleDateFormat built from the translated pattern (see OraSimpleDateFormat).
 */
package oracle.i18n.text;

import java.text.DateFormat;
import java.text.FieldPosition;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;

import oracle.i18n.util.OraLocaleInfo;

/**
 * Date format taking database datetime patterns.
 */
public abstract class OraDateFormat extends DateFormat
{
  /** The Java format doing the work. */
  protected SimpleDateFormat javaFormat;

  protected OraDateFormat(SimpleDateFormat javaFormat)
  {
    this.javaFormat = javaFormat;
    this.calendar = javaFormat.getCalendar();
    this.numberFormat = javaFormat.getNumberFormat();
  }

  /** Default database date pattern of a style (DateFormat.SHORT etc.) for a locale. */
  public static String getDefaultDateFormatPattern(int style, OraLocaleInfo locale)
  {
    return style == DateFormat.SHORT ? "DD-MON-RR" : "DD-MON-YYYY";
  }

  /** A date-time format of a style for a locale. */
  public static OraDateFormat getDateTimeInstance(int style, OraLocaleInfo locale)
  {
    try
    {
      return new OraSimpleDateFormat(getDefaultDateFormatPattern(style, locale) + " HH24:MI:SS",
                                     locale);
    }
    catch (ParseException e)
    {
      throw new IllegalStateException(e);
    }
  }

  @Override
  public StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition fieldPosition)
  {
    javaFormat.setCalendar(calendar);
    return javaFormat.format(date, toAppendTo, fieldPosition);
  }

  @Override
  public Date parse(String source, ParsePosition pos)
  {
    javaFormat.setCalendar(calendar);
    return javaFormat.parse(source, pos);
  }

  @Override
  public Object clone()
  {
    OraDateFormat c = (OraDateFormat) super.clone();
    c.javaFormat = (SimpleDateFormat) javaFormat.clone();
    c.calendar = (java.util.Calendar) calendar.clone();
    return c;
  }
}
