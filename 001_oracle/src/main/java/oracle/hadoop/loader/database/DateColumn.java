/*
 * Encodes input dates and timestamps as a 7-byte DATE value, and decodes such bytes back into a
 * date string. getOraBytes passes the field to parse, which loads its epoch milliseconds (or, for
 * text, its date and time fields) into the column's own session-time-zone calendar. toBytes then
 * reads the calendar fields into bytes. That calendar is changed in place and reused on every
 * call, so calls on one instance must not overlap.
 */
package oracle.hadoop.loader.database;

import java.util.Calendar;
import java.util.GregorianCalendar;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.utils.MiscUtils;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

 public class DateColumn
  extends DBColumn {

   private static final Log LOG = LogFactory.getLog(DateColumn.class);
   /**
    * Size of a Oracle DATE column in an Oracle table in bytes.
    */
   static final int SIZE_DATE = 7;

 /**
  * Accepted signed year range for encoding, checked in toBytes; BC years count as negative.
  */
 private static final int MIN_YEAR = -4712;
private static final int MAX_YEAR = 9999;

 protected DateColumn(DBContext context, IColumn column){
   super(context, column);
   // A private clone of the session calendar, so the session time zone decides which calendar
   // fields get encoded.
   this.parseCal = context.getSessionCalendar();
 }

 final private Calendar parseCal;

  static Calendar parse(InputField field, Calendar calendar) throws OraLoaderException{

    // A null calendar gets a fresh UTC copy. Otherwise the caller's calendar is cleared and
    // overwritten, and that same object is returned.
    Calendar cal = (null == calendar) ? DBContext.getUTCCalendar() : calendar;
    try
    {
      cal.clear();
      switch (field.getType()){

      case NULL:
        // A NULL field returns null and leaves the calendar cleared.
        return null;
      case DATE:
        cal.setTimeInMillis(field.getDate().getTime());
        return cal;
      case TIMESTAMP:
        cal.setTimeInMillis(field.getTimestamp().getTime());
        return cal;
      case STRING:
        // Text as java.sql.Date and Timestamp print it (a Hive date or timestamp as text):
        // yyyy-mm-dd, optionally followed by hh:mm:ss[.f], whose fields are set in the calendar's
        // zone.
        String text = field.getTrimmedString();
        java.time.LocalDateTime t = (text.indexOf(' ') < 0) ? java.time.LocalDate.parse(text).atStartOfDay()
                                                            : java.time.LocalDateTime.parse(text.replace(' ', 'T'));
        cal.set(t.getYear(), t.getMonthValue() - 1, t.getDayOfMonth(), t.getHour(), t.getMinute(), t.getSecond());
        return cal;
      default:
        String err = "DateColumn unsupported input type " + field.getValue().getClass() ;
        LOG.error(err);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                     OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, "DateColumn",
                                     field.getValue().getClass());
      }

    }
    catch (Exception e)
    {
      if(e instanceof OraLoaderException)
        throw(OraLoaderException)e;
      // OraLoaderException passes through unchanged; any other exception is wrapped as a parse
      // error carrying its message.
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
        OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }
  }


  @Override
  byte[] getOraBytes(InputField field) throws OraLoaderException{

    // Starts as SQL NULL, so a NULL field returns a zero-length array.
    byte[] bytes = nullValue();
    try
    {
      switch (field.getType()){
      case NULL:
        break;
      case STRING:
      case DATE:
      case TIMESTAMP:
        // The return value is not needed, because parse fills this.parseCal, which toBytes then
        // reads.
        parse(field, this.parseCal);
        bytes = toBytes(this.parseCal, null);
        break;
      default:
        String err = "DateColumn unsupported input type " + field.getValue().getClass() ;
        LOG.error(err);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                     OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, "DateColumn",
                                     field.getValue().getClass());
      }

    }
    catch (Exception e)
    {
      if(e instanceof OraLoaderException)
        throw(OraLoaderException)e;
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
        OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }
    return bytes;
  }

  static StringBuffer format(Calendar calendar, StringBuffer dest){
    StringBuffer sb;
    if (dest == null)
    {
      sb = new StringBuffer();
    } else {
      sb = dest;
    }
    if (calendar != null)
    {
      // BC years print with a leading minus. For example, 5 March 2023 gives "2023-03-05", and
      // year 44 BC gives a year part of "-0044".
      if (calendar.get(java.util.Calendar.ERA) == GregorianCalendar.BC)
      {
        sb.append('-');
      }
      sb.append(MiscUtils.lpad(Integer.toString(calendar.get(java.util.Calendar.YEAR)), 4, '0'));
      sb.append('-').append(MiscUtils.lpad(Integer.toString(calendar.get(java.util.Calendar.MONTH) + 1), 2, '0'));
      sb.append('-').append(MiscUtils.lpad(Integer.toString(calendar.get(java.util.Calendar.DAY_OF_MONTH)), 2, '0'));
    }

    return  sb;
  }


  @Override
  String getStringValue(byte[] typeBytes){
    if (DBColumn.isNull(typeBytes))
      return  "";
    // Null or empty bytes become an empty string; any other value is decoded and formatted by
    // TimestampColumn.
    return TimestampColumn.format(TimestampColumn.toCalendar(typeBytes, null, null), -1, 0, null).toString();
  }

  @Override
  protected byte[] handleOverflow(byte[] valueBytes, Exception overflowError) throws Exception{
    // Null signals, under the base contract, that no change was made.
    return null;
  }


  /**
   * <p>Converts a <tt>Calendar</tt> to its Oracle DATE encoded form.
   * @param calendar
   * @param dest Array to write into; a new one is allocated if it is null or
   * too short.
   * @return The encoded DATE, or null if the calendar is null.
   * @throws OraLoaderException
   */
  static byte[] toBytes(Calendar calendar, byte[] dest) throws OraLoaderException
  {
    if (calendar == null)
    {
      return null;
    }
    byte[] bytes = dest;
    // A dest of 7 or more bytes is written in place and returned; any bytes past index 6 are left
    // as they were.
    if ((bytes == null) || (bytes.length < SIZE_DATE))
    {
      bytes = new byte[SIZE_DATE];
    }
    int year = calendar.get(java.util.Calendar.YEAR);
    if (calendar.get(java.util.Calendar.ERA) == GregorianCalendar.BC)
    {
      // Calendar years count up from 1 in either era, so a BC year is negated; for example, 44 BC
      // becomes -44.
      year = -year;
    }
    if ((year < MIN_YEAR) || (year > MAX_YEAR)){
      String err = "Invalid year: " + year;
      LOG.error(err);
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, err);
    }
    // Century and year are each offset by 100, using Java's truncating division and remainder. For
    // example, 2023 gives 120 and 123, and -44 gives 100 and 56.
    bytes[0] = (byte) ((year / 100) + 100);          // Century
    bytes[1] = (byte) ((year % 100) + 100);          // Year
    bytes[2] = (byte) (calendar.get(java.util.Calendar.MONTH) + 1);
    bytes[3] = (byte) calendar.get(java.util.Calendar.DAY_OF_MONTH);
    // Hour, minute and second are stored plus 1, so 14:05:00 gives 15, 6 and 1; the month is
    // stored 1-based and the day as is.
    bytes[4] = (byte) (calendar.get(java.util.Calendar.HOUR_OF_DAY) + 1);
    bytes[5] = (byte) (calendar.get(java.util.Calendar.MINUTE) + 1);
    bytes[6] = (byte) (calendar.get(java.util.Calendar.SECOND) + 1);
    return bytes;
  }

}
