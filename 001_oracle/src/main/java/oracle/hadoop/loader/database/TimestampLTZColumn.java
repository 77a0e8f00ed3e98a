/*
 * Maps values for a timestamp column whose display follows the session time zone. getOraBytes
 * loads the input instant into the DB calendar and encodes its fields with
 * TimestampColumn.toBytes. getStringValue decodes the stored bytes with the DB calendar, moves the
 * instant into the session calendar for formatting, and appends a zone label. The label is worked
 * out on the first call and cached in zoneID, so later calls reuse it.
 */
package oracle.hadoop.loader.database;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.TimeZone;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.ZONEIDMAP;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * TIMESTAMP WITH LOCAL TIMEZONE column mapping. Maintains timestamp to nanosecond
 * precision. The display value is converted into the session time zone. 
 */
public class TimestampLTZColumn extends DBColumn
{
  /**
   * Decodes the timestamp with the DB calendar and returns it relative to the
   * session time zone.
   */
  @Override
  String getStringValue(byte[] colBytes)
  {
    if (isNull(colBytes))
      return "";

    // Use the session time zone
    int[] nanos = new int[1];
    // Decoding with the DB calendar reads the stored fields as DB-zone wall-clock time, which
    // fixes the instant before it is shown in the session zone.
    Calendar cal =
      TimestampColumn.toCalendar(colBytes, this.dbContext.getDBCalendar(), nanos);
    Calendar displayCal = this.dbContext.getSessionCalendar();
    // Only the whole-second instant is copied here; the fraction travels separately in nanos[0].
    displayCal.setTimeInMillis(cal.getTimeInMillis()); 

    StringBuffer buf =
      TimestampColumn.format(displayCal, nanos[0], this.scale, null);

    if (this.zoneID == null)
    {
      // Try to lookup the time zone ID
      int id = ZONEIDMAP.getID(this.sessionZone.getID());
      // A zone known to ZONEIDMAP is shown by its region name; otherwise the offset at this
      // value's instant is formatted as a sign followed by hh:mm.
      if (ZONEIDMAP.isValidID(id))
        this.zoneID = ZONEIDMAP.getRegion(id);
      else
      { // Assume it's an hour:min offset
        StringBuffer tzBuf = new StringBuffer();
        int offset = this.sessionZone.getOffset(cal.getTimeInMillis());
        if (offset < 0)
        {
          tzBuf.append('-');
          offset = -offset;
        }
        else
          tzBuf.append('+');

        // For an offset of 19800000 ms, hour is 5 and min is 30, giving +05:30; an offset of
        // -18000000 ms gives -05:00.
        int hour = (offset / (TimestampTZColumn.HOUR_MILLISECOND));
        int min = offset % (TimestampTZColumn.HOUR_MILLISECOND) /
          (TimestampTZColumn.MINUTE_MILLISECOND);
        tzBuf.append(MiscUtils.lpad(Integer.toString(hour), 2, '0'));
        tzBuf.append(':');
        tzBuf.append(MiscUtils.lpad(Integer.toString(min), 2, '0'));

        // The cached text is appended to every later value, whatever offset applies at that
        // value's instant.
        this.zoneID = tzBuf.toString();
      }
    }

    buf.append(' ').append(this.zoneID);
    return buf.toString();
  }

  /** {@inheritDoc} */
  @Override
  byte[] getOraBytes(InputField value) throws OraLoaderException
  {
    byte[] oraBytes = nullValue();
    try
    {
      // parseCal is shared across rows, so stale fields are cleared before each value.
      this.parseCal.clear();
      
      switch (value.getType())
      {
      case NULL:
        break;

      case DATE:
        this.parseCal.setTimeInMillis(value.getDate().getTime());                                   // Session time zone
        this.dbCal.setTimeInMillis(this.parseCal.getTimeInMillis());                                // DB time zone
        // The encoded fields are read from dbCal, so they hold the input instant's wall-clock
        // time in the DB zone.
        oraBytes = TimestampColumn.toBytes(this.dbCal, 0, null);
        break;

      case TIMESTAMP:
        Timestamp ts = value.getTimestamp();
        this.parseCal.setTimeInMillis(ts.getTime());                                                // Session time zone
        this.dbCal.setTimeInMillis(this.parseCal.getTimeInMillis());                                // DB time zone
        oraBytes = TimestampColumn.toBytes(this.dbCal, ts.getNanos(), null);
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
      // This mapper's own errors pass through unchanged; other exceptions become PARSE_ERROR with
      // the cause attached.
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
    // null means there is no nearest in-range value to substitute.
    return null; 
  }

  /**
   * Creates a TIMESTAMP WITH LOCAL TIMEZONE mapper.
   */
  protected TimestampLTZColumn(DBContext context, IColumn column)
  {
    super(context, column);

    this.scale = column.getScale();
    this.parseCal = context.getSessionCalendar();
    // The session zone is captured once here and later used to build the zone label.
    this.sessionZone = this.parseCal.getTimeZone();
    this.dbCal = context.getDBCalendar();
  }

  /** Timestamps use this precision. */
  private final int scale;

  /** The session time zone, which is used in getStringValue. */
  private final TimeZone sessionZone;

  /**
   * Cache of the zone ID that is set in getStringValue. It is initially null,
   * and set based on the TimeZone offset or on the time zone ID.
   */
  private String zoneID = null;

  /** Session calendar for parsing data. */
  private final Calendar parseCal;

  /** DB calendar of the stored data. */
  private final Calendar dbCal;
  
  private final static Log LOG =
          LogFactory.getLog(TimestampLTZColumn.class);
}
