/*
 * Turns input fields into the seven-byte internal DATE value this column holds, and renders that
 * value back as text. setMetadata must run before parse. It picks either a Java date pattern bound
 * to the session calendar or, for the xmlschema input format, only the session time zone, and
 * parse branches on which of those is set. parse produces a Calendar, fills a missing year or
 * month from the current clock, and hands it to toBytes, whose array becomes the column value.
 * nind marks a null column throughout.
 */
package oracle.hadoop.loader;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.DATE;

/**
 * Represents a DATE column in the Oracle Database.
 */
final class DateColumn
  extends DBColumn
{
  private static final int ORATYPE = Enums.COL_TYPE.DATE.getDatabaseTypeNum();

  /**
   * Null exactly when the input format is xmlschema; parse uses this to choose its branch.
   */
  private DateFormat dateFormat = null;
  private TimeZone sessionZone = null;   // session time zone for xmlschema format

  /**
   * Length of the array toBytes fills: century, year of century, month, day, hour, minute, second.
   */
  static final int SIZE_DATE = 7;        // number of bytes for internal value
  /**
   * Bounds that toBytes enforces on the signed year, where BC years are negative; a year outside
   * them is a parse error.
   */
  private static final int MIN_YEAR = -4712;
  private static final int MAX_YEAR = 9999;


  DateColumn()
  {
    super();
    // A new column reads as null until parse stores a value.
    nind = true;
    value = new DATE();
  }


  @Override
  protected void setMetadata(Column col)
  {
    String inputFormat = col.getInputFormat();

    // The comparison ignores case, so XMLSCHEMA also selects the time-zone path.
    if (!inputFormat.equalsIgnoreCase("xmlschema"))
    {
      dateFormat = NLSContext.getJavaDateFormat(inputFormat);

      // A pattern that cannot be turned into a Java format is a configuration error, reported with
      // the column name before any data is parsed.
      if (dateFormat == null)
      {
        String msg = OraLoaderMessage.getString(OraLoaderMessage.MSG.OLH_CONFIG_INVALID_DATE_FORMAT, inputFormat, col.getName());
        LOG.error(msg);
        throw new IllegalArgumentException(msg);
      }
      else
        dateFormat.setCalendar(NLSContext.getSessionCalendar());
    }
    else
    {
      // Clearing the format makes parse take the xmlschema branch even if this column was
      // configured with a pattern earlier.
      dateFormat = null;
      sessionZone = NLSContext.getSessionCalendar().getTimeZone();
    }
  }

  @Override
  int getType()
  {
    return ORATYPE;
  }


  /**
   * Parses serialized (String) representation of a date.
   * (Also see TimestampColumn.parse)
   *
   * @param field - input value
   */
  @Override
  void parse(InputField field, NLSContext context)
    throws OraLoaderException
  {
    // convert input value to a Calendar instance

    try
    {
      switch (field.getType())
      {
      case NULL:
        nind = true;
        return;

      case STRING:
        String inputValue = field.getString();
        // An empty string loads as null, the same as a NULL field.
        if (inputValue.length() == 0)
        {
          nind = true;
          return;
        }

        Calendar cal;
        if (dateFormat == null)
          // xmlschema
          cal = parseTimestamp(inputValue, sessionZone, -1, null); // date uses xmlschema format
        else
        {
          // The returned Date is ignored; the fields are read back from the format's own calendar,
          // which every later parse on this column overwrites.
          dateFormat.parse(inputValue);
          cal = dateFormat.getCalendar();

          /**************************************************************************
           * Replace missing year and/or month with the current year and month.
           **************************************************************************/
          if (!cal.isSet(Calendar.YEAR))
          {
            // When the year is absent, a missing month is also taken from the clock, so a day-only
            // input such as 15 lands on the 15th of the current month and year.
            Calendar nowCal = Calendar.getInstance();
            if (!cal.isSet(Calendar.MONTH))
              cal.set(Calendar.MONTH, nowCal.get(Calendar.MONTH));  // 0-based
            cal.set(Calendar.YEAR, nowCal.get(Calendar.YEAR));
          }
          // Covers input that gives a year but no month, where the block above did not run.
          if (!cal.isSet(Calendar.MONTH))
            cal.set(Calendar.MONTH, Calendar.getInstance().get(Calendar.MONTH));
        }

        // convert to internal Oracle format
        byte[] bytes = toBytes(cal, null);
        // The array is shared with the DATE value rather than copied; toBytes was passed null, so
        // it is a fresh array each time.
        value.setShareBytes(bytes);
        nind = false;
        break;

      default:
        String msg = "DateColumn unsupported input type " +  field.getValue().getClass();
        LOG.error(msg);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                     OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                     "DateColumn", field.getValue().getClass());
      }
    }
    catch (Exception e)
    {
      // Loader exceptions, including the unsupported-type one above, pass through unchanged;
      // others, such as a ParseException from the date format, are wrapped as a parse error
      // carrying the cause's message.
      if (e instanceof OraLoaderException)
        throw (OraLoaderException)e;
      else
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                     OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }
  }

  @Override
  public String getStringValue(NLSContext nls)
  {
    // A null column formats as an empty string; otherwise the bytes are decoded and formatted by
    // TimestampColumn helpers, and the nls argument is not used.
    if (nind)
      return "";

    // default formatting
    return TimestampColumn.format(TimestampColumn.toCalendar(value.shareBytes(), null, null), -1, 0, null)
      .toString();
  }

  /**
   * Converts a Java Calendar object to an Oracle internal format.
   *
   * @param cal - input value as Java Calendar
   * @param res - bytes (output arg): if input is non-null and large enough, fill and return it
   */
  static byte[] toBytes(Calendar cal, byte[] res)
    throws OraLoaderException
  {
    if (cal == null)
      return null;

    // A caller's buffer is reused only when it has room for seven bytes; a longer one is filled at
    // its start and returned whole.
    int numBytes = SIZE_DATE;
    if (res == null || res.length < numBytes)
      res = new byte[numBytes];

    int year = cal.get(Calendar.YEAR);
    // Calendar reports BC as era 0 with a positive year, so negating gives the signed year that is
    // checked below.
    if (cal.get(Calendar.ERA) == 0)     // BC
      year = -year;

    if (year < MIN_YEAR || year > MAX_YEAR)
    {
      String msg = "Invalid year: " + year;
      LOG.error(msg);
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                   msg);
    }

    // Both parts are offset by 100 so they stay positive. 2024 becomes 120 and 124, and -4712
    // becomes 53 and 88, because Java division and remainder truncate toward zero.
    res[0] = (byte)(year / 100 + 100);  // 100 is the base equivalent to 0.
    res[1] = (byte)(year % 100 + 100);  // [0] = century
                                          // [1] = year of the century
    res[2] = (byte)(cal.get(Calendar.MONTH) + 1);
    res[3] = (byte)cal.get(Calendar.DATE);
    res[4] = (byte)(cal.get(Calendar.HOUR_OF_DAY) + 1);
    res[5] = (byte)(cal.get(Calendar.MINUTE) + 1);
    res[6] = (byte)(cal.get(Calendar.SECOND) + 1);

    return res;
  }
}
