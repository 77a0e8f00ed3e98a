/*
 * Holds one TIMESTAMP, TIMESTAMP WITH TIME ZONE or TIMESTAMP WITH LOCAL TIME ZONE value of a loader
 * record. Input is text in the column's input format (a date pattern, or xmlschema dateTime when no
 * pattern is set), a java.sql.Date or a java.sql.Timestamp. TIMESTAMP keeps the wall-clock fields
 * (seven bytes, plus four nanosecond bytes when there is a fraction); the zoned kinds keep the
 * instant in UTC, and TIMESTAMP WITH TIME ZONE adds the zone offset as hour + 20 and minute + 60.
 * The static format and toCalendar helpers are shared with DateColumn and come from
 * loader.database.TimestampColumn.
 */
package oracle.hadoop.loader;

import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParsePosition;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.TimeZone;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.TIMESTAMP;
import oracle.sql.TIMESTAMPLTZ;
import oracle.sql.TIMESTAMPTZ;

/**
 * A timestamp column of the loader.
 */
final class TimestampColumn extends DBColumn
{
  /**
   * Holds one value of a TIMESTAMP, TIMESTAMP WITH TIME ZONE or TIMESTAMP WITH LOCAL TIME ZONE
   * column. parse turns a text, Date or Timestamp input field into a calendar plus a nanosecond
   * count, toBytes encodes that by column kind into the Datum's bytes, and getStringValue decodes
   * those bytes back into text. setMetadata should run before parse, because it sets the fraction
   * precision and the date pattern; until then parse uses precision 6 and xmlschema text. The
   * session zone is read once per instance and applies to inputs that carry no zone.
   */
  private static final int SIZE_TIMESTAMPTZ = 13;
  /**
   * The biases keep negative offsets positive: an offset of -05:30 is -330 minutes, which gives -5
   * + 20 = 15 and -30 + 60 = 30.
   */
  private static final int OFFSET_HOUR = 20;
  private static final int OFFSET_MINUTE = 60;

  private final Enums.COL_TYPE type;
  /**
   * Number of fraction digits kept; it stays at 6 when the column metadata has no scale.
   */
  private int precision = 6;
  private DateFormat dateFormat = null;
  private TimeZone sessionZone = NLSContext.getSessionCalendar().getTimeZone();

  TimestampColumn(Enums.COL_TYPE type)
  {
    this.type = type;
    nind = true;
    switch (type)
    {
    case TIMESTAMPTZ:  value = new TIMESTAMPTZ(); break;
    case TIMESTAMPLTZ: value = new TIMESTAMPLTZ(); break;
    default:           value = new TIMESTAMP();
    }
  }

  @Override
  protected void setMetadata(Column col)
  {
    // A timestamp column's scale is its fractional-second precision.
    if (col.hasScale())
      precision = col.getScale();
    String inputFormat = col.getInputFormat();
    if (inputFormat != null && inputFormat.length() > 0
        && !inputFormat.equalsIgnoreCase("xmlschema"))
    {
      dateFormat = NLSContext.getJavaDateFormat(inputFormat);
      if (dateFormat == null)
      {
        String msg = OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_INVALID_DATE_FORMAT,
                                                inputFormat, col.getName());
        LOG.error(msg);
        throw new IllegalArgumentException(msg);
      }
      // Pattern input is read in the session calendar's zone.
      dateFormat.setCalendar(NLSContext.getSessionCalendar());
    }
    else
      dateFormat = null;
  }

  @Override
  int getType()
  {
    return type.getDatabaseTypeNum();
  }

  @Override
  void parse(InputField field, NLSContext nlsContext) throws OraLoaderException
  {
    try
    {
      Calendar cal;
      // A one-element array, so that parseTimestamp can hand back the fraction. It stays 0 for
      // pattern and Date input.
      int[] nanos = { 0 };
      switch (field.getType())
      {
      case NULL:
        nind = true;
        return;
      case STRING:
        String text = field.getTrimmedString();
        if (text.length() == 0)
        {
          nind = true;
          return;
        }
        if (dateFormat == null)
          cal = parseTimestamp(text, sessionZone, precision, nanos);
        else
        {
          ParsePosition pos = new ParsePosition(0);
          // With a ParsePosition, a failed parse returns null instead of throwing.
          java.util.Date d = dateFormat.parse(text, pos);
          if (d == null)
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, text);
          // A clone is used so that setTime does not change the format's own calendar.
          cal = (Calendar) dateFormat.getCalendar().clone();
          cal.setTime(d);
        }
        break;
      case DATE:
        cal = new GregorianCalendar(sessionZone);
        cal.setTimeInMillis(field.getDate().getTime());
        break;
      case TIMESTAMP:
        Timestamp ts = field.getTimestamp();
        cal = new GregorianCalendar(sessionZone);
        cal.setTimeInMillis(ts.getTime());
        // unit is 10^(9 - precision). For precision 3, unit is 1000000, and 123456789 nanoseconds
        // become (123456789 + 500000) / 1000000 * 1000000 = 123000000. For precision 0, 999999999
        // rounds to 1000000000, which carries into a second below.
        int unit = 1;
        for (int i = precision; i < 9; i++)
          unit *= 10;
        // Rounded half up to the column precision, as text input is; a carry adds a second.
        nanos[0] = (ts.getNanos() + unit / 2) / unit * unit;
        if (nanos[0] >= 1000000000)
        {
          cal.add(Calendar.SECOND, 1);
          nanos[0] -= 1000000000;
        }
        break;
      default:
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                     OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                     "TimestampColumn", field.getValue().getClass());
      }
      value.setShareBytes(toBytes(cal, nanos[0]));
      nind = false;
    }
    catch (OraLoaderException e)
    {
      // The loader's own parse errors pass through unwrapped; only other exceptions are wrapped as
      // PARSE_ERROR.
      throw e;
    }
    catch (Exception e)
    {
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }
  }

  /** Encodes the calendar in this column's kind. */
  private byte[] toBytes(Calendar cal, int nanos) throws OraLoaderException
  {
    if (type == Enums.COL_TYPE.TIMESTAMP)
    {
      // Copying into a calendar of the same zone keeps the wall-clock fields the input had in that
      // zone.
      GregorianCalendar wall = new GregorianCalendar(cal.getTimeZone());
      wall.setTimeInMillis(cal.getTimeInMillis());
      return oracle.hadoop.loader.database.TimestampColumn.toBytes(wall, nanos, null);
    }
    // Both zoned kinds store the instant in UTC; only TIMESTAMPTZ also records the offset.
    GregorianCalendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
    utc.setTimeInMillis(cal.getTimeInMillis());
    if (type == Enums.COL_TYPE.TIMESTAMPLTZ)
      return oracle.hadoop.loader.database.TimestampColumn.toBytes(utc, nanos, null);
    byte[] b = oracle.hadoop.loader.database.TimestampColumn.toBytes(utc, nanos,
                                                                     new byte[SIZE_TIMESTAMPTZ]);
    // The offset is taken at the value's own instant, so daylight saving time at that moment
    // counts.
    int offsetMin = cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 60000;
    b[11] = (byte) (offsetMin / 60 + OFFSET_HOUR);
    b[12] = (byte) (offsetMin % 60 + OFFSET_MINUTE);
    return b;
  }

  @Override
  public String getStringValue(NLSContext nlsContext)
  {
    if (nind)
      return "";
    byte[] b = value.shareBytes();
    int[] nanos = new int[1];
    GregorianCalendar cal = toCalendar(b, null, nanos);
    StringBuffer sb;
    // Bytes shorter than 13 carry no offset, so they are rendered as plain UTC fields.
    if (type == Enums.COL_TYPE.TIMESTAMPTZ && b.length >= SIZE_TIMESTAMPTZ)
    {
      int offsetMin = ((b[11] & 0xff) - OFFSET_HOUR) * 60 + ((b[12] & 0xff) - OFFSET_MINUTE);
      GregorianCalendar local = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
      // Adding the offset to the UTC instant and formatting in a UTC calendar gives the original
      // local wall-clock time with no second zone shift.
      local.setTimeInMillis(cal.getTimeInMillis() + offsetMin * 60000L);
      sb = format(local, nanos[0], precision, null);
      // The offset is written as " +hh:mm" or " -hh:mm", e.g. 330 minutes becomes " +05:30".
      sb.append(offsetMin < 0 ? " -" : " +");
      int a = Math.abs(offsetMin);
      sb.append(String.format("%02d:%02d", a / 60, a % 60));
    }
    else
      sb = format(cal, nanos[0], precision, null);
    return sb.toString();
  }

  /** Formats yyyy-mm-dd hh:mi:ss[.fraction]; see loader.database.TimestampColumn. */
  static StringBuffer format(Calendar cal, int nanos, int precision, StringBuffer buf)
  {
    return oracle.hadoop.loader.database.TimestampColumn.format(cal, nanos, precision, buf);
  }

  /** Decodes date/timestamp bytes; see loader.database.TimestampColumn. */
  static GregorianCalendar toCalendar(byte[] bytes, GregorianCalendar cal, int[] nanos)
  {
    return oracle.hadoop.loader.database.TimestampColumn.toCalendar(bytes, cal, nanos);
  }
}
