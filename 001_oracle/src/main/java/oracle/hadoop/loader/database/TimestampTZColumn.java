/*
 * Maps values for a timestamp column that stores a time zone with each value. toBytes converts the
 * session calendar's wall-clock time to GMT and appends two zone bytes. Those bytes hold either a
 * ZONEIDMAP region ID, with the high bit of byte 11 set, or an hour and minute offset biased by 20
 * and 60. getStringValue decodes the GMT fields, shifts them back by the stored zone and appends
 * the zone text built by formatTimezone. The bit-packing helpers split a region ID across bytes 11
 * and 12 and reverse each other for IDs of up to 13 bits.
 */
package oracle.hadoop.loader.database;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.ZONEIDMAP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TIMESTAMP WITH TIME ZONE column mapping. Maintains timestamp to nanosecond
 * precision. All data is converted to GMT, and the display value includes the
 * time zone.
 */
public class TimestampTZColumn extends DBColumn
{
  /**
   * Decodes the GMT timestamp and displays it with its time zone region or
   * hour:minute offset.
   */
  @Override
  String getStringValue(byte[] colBytes)
  {
    if (isNull(colBytes))
      return "";

    int[] nanos = new int[1];
    // A null calendar makes toCalendar use a UTC calendar, so the stored fields are read as GMT.
    Calendar cal = TimestampColumn.toCalendar(colBytes, null, nanos);

    // Convert from GMT to the stored time zone
    if ((colBytes[11] & TimestampTZColumn.REGIONIDBIT) != 0)
    { // Use the current session time zone
      // For a region ID, the shift uses the session zone's offset at this instant rather than the
      // offset of the stored region.
      cal.add(Calendar.MILLISECOND,
              NLSContext.getSessionCalendar().getTimeZone().
                getOffset(cal.getTimeInMillis()));
    }
    else
    { // Hour and minute offset
      // Offset bytes are biased, so bytes 25 and 90 add 5 hours and 30 minutes.
      cal.add(Calendar.HOUR, colBytes[11] - TimestampTZColumn.OFFSET_HOUR);
      cal.add(Calendar.MINUTE, colBytes[12] - TimestampTZColumn.OFFSET_MINUTE);
    }

    StringBuffer buf = 
            TimestampColumn.format(cal, nanos[0], this.scale, null);
    try
    {
      // An unknown region ID throws here, and the catch keeps the formatted time without a zone.
      buf = formatTimezone(colBytes[11], colBytes[12], buf);
    }
    catch (OraLoaderException e)
    {
      // Invalid region ID: the time zone is left out
    }

    return buf.toString();
  }

  /** {@inheritDoc} */
  @Override
  byte[] getOraBytes(InputField value) throws OraLoaderException
  {
    byte[] oraBytes = nullValue();
    try
    {
      // The calendar is reused across rows, so fields from the previous row are cleared.
      this.parseCal.clear();
      
      switch (value.getType())
      {
      case NULL:
        break;

      case DATE:
        this.parseCal.setTimeInMillis(value.getDate().getTime());
        // nanos of 0 still yields thirteen bytes, because toBytes always supplies its own array.
        oraBytes = toBytes(this.parseCal, 0);
        break;

      case TIMESTAMP:
        Timestamp ts = value.getTimestamp();
        this.parseCal.setTimeInMillis(ts.getTime());
        oraBytes = toBytes(this.parseCal, ts.getNanos());
        break;

      default:
        throw new OraLoaderException(
             OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
             OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                    "TimestampTZColumn", value.getValue().getClass());
      }
    }
    catch (Exception e)
    {
      // This mapper's own errors pass through; anything else becomes PARSE_ERROR with its cause.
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
  protected byte[] handleOverflow(byte[] colBytes, Exception ex)
          throws Exception
  {
    return null; // No nearest match
  }

  /**
   * Creates a TIMESTAMP WITH TIMEZONE mapper.
   */
  protected TimestampTZColumn(DBContext context, IColumn column)
  {
    super(context, column);

    this.scale = column.getScale();
    // The zone of this calendar decides which zone bytes each value receives.
    this.parseCal = context.getSessionCalendar();
  }

  /**
   * Converts the specified <code>Calendar</code> and nanoseconds to bytes,
   * normalized to GMT and followed by the two time zone bytes. Returns null
   * for a null calendar.
   */
  private byte[] toBytes(Calendar parseCal, int nanos) throws OraLoaderException
  {
    if (parseCal == null)
      return null;
    
    // Timestamp bytes followed by the time zone encoded into two bytes
    byte[] colBytes = new byte[SIZE_TIMESTAMPTZ];

    // Encode time zone offset
    TimeZone zone = parseCal.getTimeZone();
    // A region ID is stored when ZONEIDMAP knows the zone; otherwise the zone's offset is stored.
    int zoneID = ZONEIDMAP.getID(zone.getID());
    int offset;
    if (!ZONEIDMAP.isValidID(zoneID))
    { // Use 2-byte hour and minute offset
      // The raw offset ignores daylight saving: 19800000 ms stores bytes 25 and 90, and -12600000
      // ms stores 17 and 30, since Java division truncates toward zero.
      offset = zone.getRawOffset();
      colBytes[11] = (byte)(offset / HOUR_MILLISECOND + OFFSET_HOUR);
      colBytes[12] = (byte)((offset % HOUR_MILLISECOND) / MINUTE_MILLISECOND +
                            OFFSET_MINUTE);

      // The range check comes after encoding so the error message can show the offset in hh:mm
      // form.
      if (offset < MIN_TZ_OFFSET || offset > MAX_TZ_OFFSET)
      { // Unsupported
        StringBuffer sb = formatTimezone(colBytes[11], colBytes[12], null);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_INVALID_TZ_OFFSET,
                                     sb);
      }
    }
    else
    { // Use time zone ID
      // Region IDs use the offset at this instant, so daylight saving is included.
      offset = zone.getOffset(parseCal.getTimeInMillis());
      colBytes[11] = (byte) setHighOrderbits(zoneID);
      // The high bit marks byte 11 as holding a region ID rather than an hour offset.
      colBytes[11] |= REGIONIDBIT;
      colBytes[12] = (byte) setLowOrderbits(zoneID);
    }

    // Normalize to GMT by subtracting the offset
    Calendar gmtParseCal = DBContext.getUTCCalendar();
    // Only whole fields are copied into the UTC calendar, so milliseconds are dropped; the
    // fraction travels in nanos.
    gmtParseCal.clear();
    gmtParseCal.set(Calendar.ERA, parseCal.get(Calendar.ERA));
    gmtParseCal.set(Calendar.YEAR, parseCal.get(Calendar.YEAR));
    gmtParseCal.set(Calendar.MONTH, parseCal.get(Calendar.MONTH));
    gmtParseCal.set(Calendar.DATE, parseCal.get(Calendar.DATE));
    gmtParseCal.set(Calendar.HOUR_OF_DAY, parseCal.get(Calendar.HOUR_OF_DAY));
    gmtParseCal.set(Calendar.MINUTE, parseCal.get(Calendar.MINUTE));
    gmtParseCal.set(Calendar.SECOND, parseCal.get(Calendar.SECOND));
    // Subtracting the offset turns local time into GMT: 10:00 at +05:30 becomes 04:30, and the
    // calendar carries any change into the date.
    gmtParseCal.add(Calendar.MILLISECOND, -offset);

    // Initialize bytes for year, month, day, hour, minute, second, fraction
    return TimestampColumn.toBytes(gmtParseCal, nanos, colBytes);
  }

  //
  // Two-byte encoding of the time zone region ID: the high 7 bits go into
  // byte 11, the low 6 bits into the top of byte 12.
  //

  private static int setLowOrderbits(int newbits) {
      // The low six bits of the ID move to bits 2 to 7 of byte 12: ID 200 gives 8, shifted to 32.
      newbits = (newbits & 0x3f) << 2;

      return (newbits);
  }

  private static int setHighOrderbits(int newbits) {
      // Bits 6 to 12 become the low seven bits of byte 11, leaving the top bit free for
      // REGIONIDBIT: ID 200 gives 3.
      newbits = (newbits & 0x1fc0) >> 6;

      return (newbits);
  }

  private static int getHighOrderbits(int newbits) {
       // Masking with 0x7f drops REGIONIDBIT and the sign bits of a promoted byte before shifting
       // back, so 3 becomes 192.
       newbits = (newbits & 0x7f) << 6;

       return (newbits);
  }

  private static int getLowOrderbits(int newbits){
       // Reverses setLowOrderbits: 32 becomes 8, and 192 + 8 restores ID 200.
       newbits = (newbits & 0xfc) >> 2;

       return (newbits);
  }

  static private StringBuffer formatTimezone(int b11, int b12, StringBuffer buf) throws OraLoaderException
  {
    if (buf == null)
      buf = new StringBuffer();

    // Append time zone offset, which follows a space
    buf.append(' ');
    if ((b11 & REGIONIDBIT) != 0)
    {
      // b11 and b12 arrive as sign-extended bytes, and the masks in the get helpers recover the
      // 13-bit ID from them.
      int offset = getHighOrderbits(b11) + getLowOrderbits(b12);
      if (ZONEIDMAP.isValidID(offset))
        return buf.append(ZONEIDMAP.getRegion(offset));
      else
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_INVALID_TZ_REGION,
                                     Integer.valueOf(offset));
    }

    // In offset form, bytes 15 and 60 print -05:00, and bytes 17 and 30 give hour -3 and minute
    // -30, printed as -03:30 because the sign comes from the hour and both parts use their
    // absolute values.
    int hour = b11 - OFFSET_HOUR;
    int min = b12 - OFFSET_MINUTE;

    buf.append((hour < 0) ? '-' : '+');
    buf.append(MiscUtils.lpad(Integer.toString(Math.abs(hour)), 2, '0'));
    buf.append(':');
    buf.append(MiscUtils.lpad(Integer.toString(Math.abs(min)), 2, '0'));

    return buf;
  }

  // Precision of timestamps
  private final int scale;

  // Time zone ID related values
  private static byte REGIONIDBIT = -128;
  /**
   * Also used by TimestampLTZColumn to build its offset label.
   */
  static final int HOUR_MILLISECOND = 3600000;
  static final int MINUTE_MILLISECOND = 60000;

  /**
   * Bias added to stored hour and minute offsets so that negative offsets still fit as positive
   * byte values.
   */
  private static final int OFFSET_HOUR = 20;
  private static final int OFFSET_MINUTE = 60;
  
  // Supported hour:minute offsets in milliseconds
  private static final int MIN_TZ_OFFSET = -46740000;  // -12:59
  private static final int MAX_TZ_OFFSET = 53940000;   // +14:59

  /**
   * Eleven timestamp bytes plus the two zone bytes.
   */
  private static final int SIZE_TIMESTAMPTZ = 13;

  // Session calendar for parsing data.
  private final Calendar parseCal;
  
  private final static Log LOG =
          LogFactory.getLog(TimestampTZColumn.class);
}
