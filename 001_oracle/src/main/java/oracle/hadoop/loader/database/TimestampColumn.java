/*
 * Encodes DATE and TIMESTAMP input values into a timestamp byte layout, and decodes that layout
 * back into display text. The layout is seven bytes: century, year in century, month, day, hour,
 * minute and second, each biased as toCalendar shows. It is optionally followed by four big-endian
 * nanosecond bytes. getOraBytes fills the per-column calendar and hands it to toBytes, while
 * getStringValue goes through toCalendar and then format. The static helpers toCalendar, format,
 * toBytes and getNanos are also called by the local and explicit time zone column classes, which
 * pass their own calendars and buffers.
 */
package oracle.hadoop.loader.database;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TIMESTAMP column mapping.
 * 
 * Precision specifies the max number of digits in the fraction part, and must
 * be between 0 and 9. Default is 6.
 */
public class TimestampColumn extends DBColumn
{
  /** {@inheritDoc} */
  @Override
  byte[] getOraBytes(InputField value) throws OraLoaderException
  {
    byte[] oraBytes = nullValue();
    try
    {
      // parseCal is reused for every row, so clearing it first keeps fields left from the previous
      // value out of this one.
      this.parseCal.clear();

      switch (value.getType())
      {
      case NULL:
        break;

      case DATE:
        this.parseCal.setTimeInMillis(value.getDate().getTime());
        // A DATE carries no fraction, so passing nanos of 0 selects the seven-byte form.
        oraBytes = toBytes(this.parseCal, 0, null);
        break;

      case TIMESTAMP:
        Timestamp ts = value.getTimestamp();
        this.parseCal.setTimeInMillis(ts.getTime());
        oraBytes = toBytes(this.parseCal, ts.getNanos(), null);
        break;

      default:
        throw new OraLoaderException(
             OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
             OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                    "TimestampColumn", value.getValue().getClass());
      }
    }
    catch (Exception e)
    {
      // Errors raised in the switch keep their own code; any other exception, such as a failure
      // reading the field, becomes a PARSE_ERROR that carries the original cause.
      if (e instanceof OraLoaderException)
        throw (OraLoaderException)e;
      
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                   e.getMessage());
    }

    return oraBytes;
  }

  /** {@inheritDoc} */
  @Override
  String getStringValue(byte[] colBytes)
  {
    if (isNull(colBytes))
      return "";

    int[] nanos = new int[1];
    // toCalendar writes the fraction into nanos[0]; a seven-byte value yields 0, which format
    // prints as zeros when the scale is above 0.
    StringBuffer buf =
            format(toCalendar(colBytes, null, nanos), nanos[0], this.scale, null);

    return buf.toString();
  }

  /** {@inheritDoc} */
  @Override
  protected byte[] handleOverflow(byte[] colBytes, Exception ex)
          throws Exception
  {
    // Returning null means there is no nearest in-range value to substitute.
    return null; // No nearest match
  }

  public static StringBuffer format(Calendar cal, int nanos, int precision,
                             StringBuffer buf)
  {
    buf = DateColumn.format(cal, buf);
    
    // hh:mi:ss[.fffffffff]
    buf.append(' ');
    buf.append(MiscUtils.lpad(Integer.toString(cal.get(Calendar.HOUR_OF_DAY)), 2,
                              '0'));
    buf.append(':');
    buf.append(MiscUtils.lpad(Integer.toString(cal.get(Calendar.MINUTE)), 2, '0'));
    buf.append(':');
    buf.append(MiscUtils.lpad(Integer.toString(cal.get(Calendar.SECOND)), 2, '0'));

    if (nanos >= 0 && precision > 0)
    {
      // The fraction is left-padded to nine digits and then cut, not rounded: 5000 nanos at
      // precision 6 becomes 000005000 and then 000005, so precision must be at most 9.
      String n = MiscUtils.lpad(Integer.toString(nanos), 9, '0');
      n = n.substring(0, precision);
      buf.append('.').append(n);
    }

    return buf;
  }

  /**
   * Converts the byte array to a <code>Calendar</code>. The bytes must not be
   * null.
   */
  public static GregorianCalendar toCalendar(byte[] colBytes, GregorianCalendar cal,
                                      int[] nanos)
  {
    if (cal == null)
      cal = DBContext.getUTCCalendar();
    // clear() drops any prior fields, including milliseconds, since only whole seconds are set
    // below.
    cal.clear();

    // Year
    int year = 100 * ((0xff & colBytes[0]) - 100) + ((0xff & colBytes[1]) - 100);
    // Both year bytes are biased by 100: bytes 120 and 124 give 100*20+24 = 2024, while bytes 99
    // and 100 give -100, which becomes year 100 in the BC era.
    if (year < 0)
    {
      cal.set(Calendar.ERA, GregorianCalendar.BC);
      year = -year;
    }
    else
      cal.set(Calendar.ERA, GregorianCalendar.AD);

    // Month: 0-based
    int month = colBytes[2] - 1;

    // DAY
    int day = colBytes[3];

    // HOUR_OF_DAY: 0-based
    int hour = colBytes[4] - 1;

    // MINUTE: 0-based
    int minute = colBytes[5] - 1;

    // SECOND: 0-based
    int second = colBytes[6] - 1;

    // Only a value of eleven or more bytes holds the fraction at offset 7; shorter ones report 0.
    if (nanos != null && nanos.length > 0)
    {
      // Nanoseconds of TIMESTAMP or TIMESTAMPTZ
      nanos[0] = (colBytes.length >= SIZE_TIMESTAMP) ? getNanos(colBytes, 7) : 0;
    }

    // Set date and time
    cal.set(year, month, day, hour, minute, second);

    return cal;
  }

  /** Gets the nanoseconds from the specified offset. */
  static final int getNanos(byte[] b, int i)
  {
    // Bytes i to i+3 are combined big-endian, the same order toBytes writes them in.
    int val =
      ((b[i] & 0xff) << 24) | ((b[i + 1] & 0xff) << 16) |
      ((b[i + 2] & 0xff) << 8) | (b[i + 3] & 0xff);

    return (0xffffffff & val);
  }

  /**
   * Converts the specified <code>Calendar</code> and nanoseconds to bytes,
   * reusing the buffer when it is large enough. The fraction is mapped only
   * when nanoseconds are not 0. Returns null for a null calendar.
   */
  public static byte[] toBytes(Calendar cal, int nanos, byte[] buf) throws OraLoaderException
  {
    if (cal == null)
      return null;
    
    // Zero nanoseconds takes the seven-byte form, and any other value needs eleven bytes; a caller
    // buffer that is already long enough, such as the thirteen-byte array from TimestampTZColumn,
    // is reused.
    int size = (nanos == 0) ? SIZE_TIMESTAMP_NOFRAC : SIZE_TIMESTAMP;
    if (buf == null || buf.length < size)
      buf = new byte[size];

    // Initialize bytes for year, month, day, hour, minute, second
    byte[] b = DateColumn.toBytes(cal, buf);
    
    // Fraction value
    if (nanos >= MIN_NANOS && nanos <= MAX_NANOS)
    {
      // The fraction is written only when the array has room past the seven date bytes, so a
      // longer array gets the four bytes even when nanos is 0.
      if (b.length > SIZE_TIMESTAMP_NOFRAC)
      {
        b[7] = (byte) (nanos >> 24);
        b[8] = (byte) ((nanos >> 16) & 0xff);
        b[9] = (byte) ((nanos >> 8) & 0xff);
        b[10] = (byte) (nanos & 0xff);
      }
    }
    else
    {
      // Nanoseconds outside 0 to 999999999 are rejected, but only after the date bytes have been
      // written.
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INVALID_NANOS,
                                   Integer.valueOf(nanos));
    }

    return b;
  }

  /**
   * Creates a TIMESTAMP mapper.
   */
  protected TimestampColumn(DBContext context, IColumn column)
  {
    super(context, column);

    this.scale = column.getScale();
    // Held for the mapper's lifetime and reused by every getOraBytes call.
    this.parseCal = context.getSessionCalendar();
  }

  /**
   * Fraction precision passed to format when building display text.
   */
  private final int scale;
  private final Calendar parseCal;

  public static final int MIN_PRECISION = 0;
  public static final int MAX_PRECISION = 9;
  public static final int DEFAULT_PRECISISON = 6;

  private static final int SIZE_TIMESTAMP = 11;
  private static final int SIZE_TIMESTAMP_NOFRAC = 7;

  private static final int MIN_NANOS = 0;
  private static final int MAX_NANOS = 999999999;

  private final static Log LOG =
          LogFactory.getLog(TimestampColumn.class);
}
