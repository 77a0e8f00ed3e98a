/*
 * Turns text into INTERVAL YEAR TO MONTH values and encodes them as 5-byte arrays. getOraBytes
 * sends null or blank input to the null value and hands strings to parseComponents.
 * parseComponents picks the SQL or ISO grammar from the leading characters and rejects or carries
 * months above 11. It then checks years against the column precision using
 * IntervalDSColumn.MAX_VALUE_BY_PRECISION and signs both fields. toBytes packs the years and
 * months into bytes.
 */
package oracle.hadoop.loader.database;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderException.CODE;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.loader.metadata.Enums.COL_TYPE;
import oracle.sql.INTERVALYM;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class representing Database column of type INTERVAL YEAR TO MONTH
 *
 * <p>
 * Default format for parsing is 
 * "[+|-]YEARFIELD-MONTHFIELD, where
 * <li> YEARFIELD has a precision P, P <= 9
 * <li> MONTHFIELD value is in the range 0..11
 * </p>
 * <p>
 * The ISO 8601 duration format "[-]P[nY][nM]..." is also accepted.
 * </p>
 */
public class IntervalYMColumn extends DBColumn 
{
  private static final Log LOG = LogFactory.getLog(IntervalYMColumn.class);

  /**
   * Groups: 1 sign (may be empty), 2 up to nine year digits, 3 one or two month digits; spaces may
   * surround the dash.
   */
  private final static String PATTERN_SQL_YEAR_TO_MONTH = "([+-]?) *([0-9]{1,9}) *- *([0-9]{1,2})";
  private final static Pattern s_sqlYMPattern = Pattern.compile(PATTERN_SQL_YEAR_TO_MONTH);
   
  /**
   * Groups: 1 minus, 2 years, 3 months, 4 the whole T part, 5-7 its H, M and S fields. Day and
   * time fields are matched so that full durations are accepted, but their values are never used.
   */
  private final static String PATTERN_ISO_YEAR_TO_MONTH = 
    "(-)?P(?:([0-9]{1,9})Y)?(?:([0-9]{1,9})M)?(?:[0-9]+D)?(T([0-9]+H)?([0-9]+M)?([0-9]+(?:\\.[0-9]+)?S)?)?";
  private final static Pattern s_isoYMPattern = Pattern.compile(PATTERN_ISO_YEAR_TO_MONTH);
  

  private static final int INTERVALYMMAXLENGTH = 5;

  /**
   * Construct the IntervalYM column from the context and column<p>
   * @param ctx The context for the database being worked on
   * @param c The IntervalYM column in the database
   */
  protected IntervalYMColumn(DBContext ctx, IColumn c) 
  {
    super(ctx,c);
  }


  /**
   * Recipe for converting column data into format required for Datum creation
   * @param outputValue The value to be converted
   * @return The converted value, or the null value for null or empty input
  */
  @Override
  byte[] getOraBytes(InputField outputValue) throws OraLoaderException
  {
    // The precision is the allowed number of year digits and indexes MAX_VALUE_BY_PRECISION, so it
    // must lie in 0..9.
    int yrPrecision = this.getColumn().getPrecision();
    switch ( outputValue.getType() ) 
    {
      case NULL: 
        return nullValue();
      case STRING:
        try 
        {
          // The input is trimmed first, so a blank string also counts as empty and becomes the
          // null value.
          String _strValue = outputValue.getTrimmedString();
          
          if ( _strValue.length() == 0 )
           return nullValue();
          return toBytes( parseComponents(_strValue,yrPrecision) );
        } catch (Exception _e) 
        {
          // Parse errors keep their own code and message; any other exception is wrapped as a
          // generic parse error carrying its message.
          if ( _e instanceof OraLoaderException )
            throw ( (OraLoaderException) _e );
          else
            throw new OraLoaderException(CODE.PARSE_ERROR,_e,MSG.PARSE_ERROR_INPUT_DATA,_e.getMessage()); 
        }
      default:
        String msg = "IntervalYMColumn  unsupported input type " + outputValue.getValue().getClass();
        LOG.error(msg);
        throw new OraLoaderException(CODE.PARSE_ERROR_UNSUPPORTED_TYPE,MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,"IntervalYMColumn",outputValue.getValue().getClass()); 
    }
  }

  /**
   * Convert contents of the byte array to String format for reporting in error messages<p>
   * Use the oracle.sql.* API for the same
   */
  @Override
  String getStringValue(byte[] valueBytes) 
  {
    // Null bytes are reported as an empty string rather than being decoded.
    if ( isNull(valueBytes) )
      return "";
    return (new INTERVALYM(valueBytes)).stringValue();
  } 

  /**
   * Truncation of out-of-range interval values is not supported.
   * @param bytes the overflowed value
   * @param e the exception raised for the overflow
   * @return always null
   * @throws Exception 
   */
  @Override
  protected byte[] handleOverflow( byte[] bytes, Exception e) throws Exception
  {
    // truncation out of range not yet supported
    return null;
  }

  /**
   * Parse user supplied input format to separate year and month parameters into integer components
   * @param input The INTERVAL_YEAR_TO_MONTH format supplied by the user
   * @param yearPrecision The number of digits allowed in the year component
   * @return The integer array of years, months components
   * @throws OraLoaderException The input string was not formatted correctly
   */
  static private int[] parseComponents(String input, int yearPrecision) throws OraLoaderException
  {
    int years = 0, months = 0;
    
    boolean isoFormat = false;
    
    int inputLen = input.length();
    if ( inputLen > 0 )
    {
      // The first characters choose the grammar: P or -P selects ISO, and everything else,
      // including +P, goes to the SQL pattern.
      switch ( input.charAt(0) )
      {
      case '-':
        if ( inputLen > 1 && input.charAt(1) == 'P' )
          isoFormat = true;
        break;
      case 'P':
        isoFormat = true;
        break;
      }
    }
   
    Matcher m = null;
    if ( isoFormat == false ) 
      m = s_sqlYMPattern.matcher(input);
    else
      m = s_isoYMPattern.matcher(input);
    
    if ( !m.matches() )
    {
      throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL YEAR TO MONTH");
    }
    
    if ( isoFormat == false ) 
    {
      years = Integer.parseInt(m.group(2));
      months = Integer.parseInt(m.group(3));
      // SQL months must be 0..11; e.g. 1-12 is rejected rather than carried into years.
      if ( months > 11 )
      {
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,MSG.PARSE_ERROR_INVALID_MONTHS,0,11);
      }
    }
    else
    {
      String yearStr, monthStr, miscStr;

      yearStr = m.group(2);
      monthStr = m.group(3);
      // At least Y or M is required, so durations with only days or time, such as P3D or PT5H, are
      // rejected.
      if ( yearStr == null && monthStr == null )
      {
        throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL YEAR TO MONTH");
      }

      miscStr = m.group(4);

      // a 'T' separator must be followed by at least one time field
      if ( miscStr != null )
      {
        miscStr = m.group(5);
        if ( miscStr == null )
        {
          miscStr = m.group(6);
          if ( miscStr == null )
          {
            miscStr = m.group(7);
            if ( miscStr == null )
            {
              throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL YEAR TO MONTH");
            }
          }
        }
      }

      if ( yearStr != null )
        years = Integer.parseInt(yearStr);
      if ( monthStr != null )
        months = Integer.parseInt(monthStr);

      // ISO months are carried into years, e.g. P1Y14M gives 2 years 2 months.
      if ( months > 11 )
      {
        years += months / 12;
        months %= 12;
      }
      
    }
    // The limit is checked after carrying, so P99Y12M becomes 100 years and fails for year
    // precision 2.
    if ( years > IntervalDSColumn.MAX_VALUE_BY_PRECISION[yearPrecision] )
    {
      throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_EXCEEDS_PRECISION,COL_TYPE.INTERVALYM.toString(),"years");
    }
    
    // The final number must be negative if it begins with a negative
    String signPart = m.group(1);
    // The sign goes onto both fields, e.g. -1-6 gives {-1,-6}.
    if ( signPart != null && signPart.equalsIgnoreCase("-") )
    {
      years = - years;
      months = - months;
    }
    
    return new int[]{years,months};
  }
  
  /**
   * Months are stored as value + 60 in one byte, e.g. -3 months becomes 57.
   */
  private static final int INTERVAL_1BYTE_OFFSET = 60;
  /**
   * Adding Integer.MIN_VALUE flips the sign bit of years, e.g. years -2 gives 7F FF FF FE.
   */
  private static final int INTERVAL_4BYTE_OFFSET = Integer.MIN_VALUE;

  private static byte[] toBytes(final int[] yearPart)
  {
    // Layout: bytes 0-3 years big-endian, byte 4 months.
    byte[] outBytes = new byte[5];
    
    int x = yearPart[0] + INTERVAL_4BYTE_OFFSET;
    outBytes[0] = (byte) ((x >> 24) & 0xFF);
    outBytes[1] = (byte) ((x >> 16) & 0xFF);
    outBytes[2] = (byte) ((x >> 8) & 0xFF);
    outBytes[3] = (byte) ((x) & 0xFF);

    outBytes[4] = (byte) (yearPart[1] + INTERVAL_1BYTE_OFFSET);
    
    return outBytes;
  }
}
