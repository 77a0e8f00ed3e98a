/*
 * Turns text into INTERVAL DAY TO SECOND values and encodes them as 11-byte arrays. getOraBytes
 * sends null or blank input to the null value. Any other string goes to parseComponents, which
 * picks the SQL or ISO grammar from the leading characters. parseComponents then checks or carries
 * the fields, tests days against the day precision and applies the sign to every field. parseNanos
 * rounds fractional seconds to the column scale, and toBytes packs the five signed ints. The
 * precision table and encoding offsets are package-visible, and IntervalYMColumn reuses
 * MAX_VALUE_BY_PRECISION.
 */
package oracle.hadoop.loader.database;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.OraLoaderException.CODE;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.loader.metadata.Enums.COL_TYPE;
import oracle.sql.INTERVALDS;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Class representing Database column of type INTERVAL DAY TO SECOND<br>
 * <p>
 * Accepted input formats are
 * <ol>
 *   <li> the SQL format "[+|-]DAYS HH:MI:SS[.FRACTION]"
 *   <li> the ISO 8601 duration format "[-]P[nD][T[nH][nM][n[.fraction]S]]"
 * </ol>
 * */
public class IntervalDSColumn extends DBColumn 
{
  private static final Log LOG = LogFactory.getLog(IntervalDSColumn.class);

  /**
   * Nanoseconds in one second; a rounded fraction equal to this value means a whole second must be
   * carried.
   */
  static final int ONE_BILLION = 1000000000;
  /**
   * Index p holds the largest p-digit value, 10^p - 1, e.g. [2] = 99 and [0] = 0. It limits days
   * here and years in IntervalYMColumn, so a precision must lie in 0..9.
   */
  static final int[] MAX_VALUE_BY_PRECISION;
  static 
  {
    MAX_VALUE_BY_PRECISION = new int[10];
    
    MAX_VALUE_BY_PRECISION[0] = 0;
    int i = 1;
    int n = 10;
    while (i < MAX_VALUE_BY_PRECISION.length) 
    {
      MAX_VALUE_BY_PRECISION[i] = n-1;
      n *= 10;
      ++i;
    }
  }

  /**
   * Entry k has precision k + 1: one digit for the leading 1 that parseNanos adds before rounding,
   * plus k fraction digits. MathContext(int) rounds half up.
   */
  protected final static MathContext[] S_MATHCTX = new MathContext[10];
  static 
  {
    S_MATHCTX[0] = new MathContext(1);
    S_MATHCTX[1] = new MathContext(2);
    S_MATHCTX[2] = new MathContext(3);
    S_MATHCTX[3] = new MathContext(4);
    S_MATHCTX[4] = new MathContext(5);
    S_MATHCTX[5] = new MathContext(6);
    S_MATHCTX[6] = new MathContext(7);
    S_MATHCTX[7] = new MathContext(8);
    S_MATHCTX[8] = new MathContext(9);
    S_MATHCTX[9] = new MathContext(10);
  }
  
  /**
   * Groups: 1 sign (may be empty), 2 days, 3 hours, 4 minutes, 5 seconds, 6 up to nine fraction
   * digits. Spaces are allowed around separators, and zeros after the ninth fraction digit are
   * matched but dropped.
   */
  private final static String PATTERN_SQL_DAY_TO_SECOND = 
    "([+-]?) *([0-9]{1,9}) +([0-9]{1,2}) *: *([0-9]{1,2}) *: *([0-9]{1,2}) *(?:\\. *([0-9]{1,9}))?0*";
  private final static Pattern s_sqlDSPattern = Pattern.compile(PATTERN_SQL_DAY_TO_SECOND);

  /**
   * Groups: 1 minus, 2 days, 3 the whole T part, 4 hours, 5 minutes, 6 whole seconds, 7 the
   * fraction with its dot. Every field is optional, so parseComponents itself rejects an empty P
   * or T.
   */
  private final static String PATTERN_ISO_DAY_TO_SECOND = 
     "(-)?P(?:([0-9]{1,9})D)?(T(?:([0-9]{1,9})H)?(?:([0-9]{1,9})M)?(?:([0-9]{1,9})?(\\.[0-9]{1,9}0*)?S)?)?";
  private final static Pattern s_isoDSPattern = Pattern.compile(PATTERN_ISO_DAY_TO_SECOND);


  private final int dayPrecision;
  private final int secPrecision;
  
  private static final int INTERVALDSMAXLENGTH = 11;

  /**
   * Construct the IntervalDS column from the context and column<p>
   * The day and second precisions are taken from the column's precision and scale
   */
  protected IntervalDSColumn(DBContext ctx, IColumn c) 
  {
    super(ctx,c);

    // Both values are used as array indexes in parseComponents and parseNanos, so each must lie in
    // 0..9.
    dayPrecision = c.getPrecision();
    secPrecision = c.getScale();
  }
  
  /**
   * Recipe for converting column data into format required for Datum creation
   * @param outputValue The value to be converted
   * @return The converted value, or the null value for null or empty input
  */
  @Override
  byte[] getOraBytes(InputField outputValue) throws OraLoaderException
  {
    // Only NULL and STRING inputs are converted; every other type is logged and rejected.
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
          return toBytes( parseComponents(_strValue, dayPrecision, secPrecision) );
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
        String msg = "IntervalDSColumn  unsupported input type " + outputValue.getValue().getClass();
        LOG.error(msg);
        throw new OraLoaderException(CODE.PARSE_ERROR_UNSUPPORTED_TYPE,MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,"IntervalDSColumn",outputValue.getValue().getClass());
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
    return (new INTERVALDS(valueBytes)).stringValue();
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
   * Parse user supplied input format to separate day time parameters into integer components
   * @param input The INTERVAL_DAY_TO_SECOND format supplied by the user
   * @param dayPrecision The number of digits allowed in the days component<br>
   * @param secPrecision The number of digits kept in the fractional seconds component
   * @return The integer array of days, hours, mins, secs and nanos components
   * @exception OraLoaderException The input string is not formatted correctly
   */
   private static int[] parseComponents(String input, int dayPrecision, int secPrecision) throws OraLoaderException
   {
     int days = 0, hours = 0, mins = 0, secs = 0;
     int[] frac = {0};
     
     // The first characters choose the grammar: P or -P selects ISO, and everything else,
     // including +P, goes to the SQL pattern.
     boolean isoFormat = false;
     
     int inputLen = input.length();
     if ( inputLen > 0 )
     {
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
       m = s_sqlDSPattern.matcher(input);
     else
       m = s_isoDSPattern.matcher(input);
     
     // matches() requires the whole string to fit the pattern, so trailing text fails.
     if ( !m.matches() )
     {
       throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL DAY TO SECOND");
     }
     
     if ( isoFormat == false ) 
     {
       // These groups are mandatory and hold at most nine digits, so parseInt stays within int
       // range.
       days = Integer.parseInt(m.group(2));
       hours = Integer.parseInt(m.group(3));
       mins = Integer.parseInt(m.group(4));
       secs = Integer.parseInt(m.group(5));

       // The dot is put back because parseNanos expects the fraction to begin with it.
       if ( m.group(6) != null )
         parseNanos("." + m.group(6), 0, secPrecision, frac);
       
       // SQL fields must already be in range; unlike the ISO form, they are not carried into the
       // next unit.
       if ( hours > 23 )
       {
         throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, MSG.PARSE_ERROR_INVALID_HOURS, 0, 23);
       }
       if ( mins > 59 )
       {
         throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, MSG.PARSE_ERROR_INVALID_MINUTES, 0, 59);
       }
       if ( secs > 59 )
       {
         throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, MSG.PARSE_ERROR_INVALID_SECONDS, 0, 59);
       }
       
       // fraction rounded up to a full second: carry into the other fields
       if ( frac[0] == ONE_BILLION )
       {
         // E.g. 0 23:59:59.9996 with scale 3 rounds to 1000000000 nanos and becomes 1
         // 00:00:00.000.
         frac[0] = 0;
         ++secs;
         if ( secs == 60 )
         {
           secs = 0;
           ++mins;
           if ( mins == 60 )
           {
             mins = 0;
             ++hours;
             if ( hours == 24 )
             {
               hours = 0;
               ++days;
             }
           }
         }
       }
     }
     else
     {
       String daysStr, hoursStr, minsStr, secsStr, fracStr;

       daysStr = m.group(2);
       String timeSep = m.group(3);
       // A bare P, with neither days nor a T part, is rejected.
       if ( daysStr == null && timeSep == null )
       {
         throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL DAY TO SECOND");
       }

       hoursStr = m.group(4);
       minsStr = m.group(5);
       secsStr = m.group(6);
       fracStr = m.group(7);

       if ( timeSep != null )
       {
         // A T must be followed by at least one of H, M or S, and a fraction needs whole seconds
         // before it, so PT.5S fails.
         if ( hoursStr == null && minsStr == null && secsStr == null )
         {
           throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL DAY TO SECOND");
         }
         if ( fracStr != null && secsStr == null )
         {
           throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_INPUT_DATA,"invalid INTERVAL DAY TO SECOND");
         }
       }

       if ( daysStr != null )
         days = Integer.parseInt(daysStr);
       if ( hoursStr != null )
         hours = Integer.parseInt(hoursStr);
       if ( minsStr != null )
         mins = Integer.parseInt(minsStr);
       if ( secsStr != null )
         secs = Integer.parseInt(secsStr);
       // fracStr keeps its dot, which parseNanos needs; digits past the ninth are not read.
       if ( fracStr != null )
         parseNanos(fracStr, 0, secPrecision, frac);

       
       // normalize overflowing fields into the next larger unit
       int nanos = frac[0];
       // ISO fields may exceed their unit and are carried upward. E.g. PT0.99S with scale 1 rounds
       // to one billion nanos and becomes 1 second, PT90M becomes 1 hour 30 minutes, and PT25H
       // becomes 1 day 1 hour.
       if ( nanos >= 1000000000 )
       {
         secs += nanos / 1000000000; 
         frac[0] = nanos % 1000000000;
       }
       if ( secs > 59 )
       {
         mins += secs / 60;
         secs %= 60;
       }
       if ( mins > 59 )
       {
         hours += mins / 60;
         mins %= 60;
       }
       if ( hours > 23 )
       {
         days += hours / 24;
         hours %= 24;
       }
     }
     // The limit is checked after carrying. So 99 23:59:59.9 with day precision 2 and scale 0
     // rounds up to 100 days and fails.
     if ( days > MAX_VALUE_BY_PRECISION[dayPrecision] )
     {
       throw new OraLoaderException(CODE.PARSE_ERROR,MSG.PARSE_ERROR_EXCEEDS_PRECISION,COL_TYPE.INTERVALDS.toString(),"days");
     }
     
     // The final number must be negative if it begins with a negative
     String signPart = m.group(1);
     // SQL group 1 is empty, + or -, while ISO group 1 is null or -. The sign goes onto every
     // component, e.g. -1 02:00:00 gives {-1,-2,0,0,0}.
     if ( signPart != null && signPart.equalsIgnoreCase("-") )
     {
       days = - days;
       hours = - hours;
       mins = - mins;
       secs = - secs;
       frac[0] = - frac[0];
     }
     
     return new int[]{days,hours,mins,secs,frac[0]};
   }
   
   /**
    * Parse a fraction of seconds starting with '.' at position start, rounded to maxSecs digits.
    * The result in nanoseconds is stored in fraction[0].
    * @return the position after the parsed digits
    */
   static int parseNanos(String input, int start, int maxSecs, int[] fraction)
   {
     // Null input leaves fraction unchanged and returns 0.
     if ( input == null )
       return 0;
     
     final int length = input.length();

     // If start is at or past the end, the result is zero nanos. If the character there is not a
     // dot, fraction is left unchanged and start is returned.
     if ( start < length )
     {
       int i = start;
       char c = input.charAt(i);
       if ( c == '.' )
       {
         start = ++i;

         // At most nine digits are read, one per nanosecond place.
         int n = start + 9;
         if ( n > length )
           n = length;

         for ( ; i < n; ++i)
         {
           if ( !Character.isDigit(input.charAt(i)) )
             break;
         }

         if ( i > start )
         {
           // round "1.fraction" so that leading zeros of the fraction count towards the precision
           BigDecimal t = new BigDecimal(input.substring(start - 1, i));
           // E.g. .0005 with maxSecs 3: 1.0005 rounds to 1.001 at four significant digits. Moved
           // nine places right it gives 1001000000, and minus one billion that is 1000000 nanos.
           // Likewise .9996 reaches exactly ONE_BILLION.
           fraction[0] = t.add(BigDecimal.ONE).round(S_MATHCTX[maxSecs]).movePointRight(9).intValueExact() - ONE_BILLION;

           // Returns the index just after the last digit read.
           return i;
         }
         else
         {
           // A dot with no digits after it yields zero nanos; the index just past the dot is
           // returned.
           fraction[0] = 0;
         }
       }
     }
     else
     {
       fraction[0] = 0;
     }
     return start;
   }

  /**
   * Hours, minutes and seconds are each stored as value + 60 in one byte, e.g. -5 hours becomes
   * 55.
   */
  static final int INTERVAL_1BYTE_OFFSET = 60;
  /**
   * Adding Integer.MIN_VALUE flips the sign bit, so signed days and nanos are written big-endian
   * with an offset. E.g. days 1 gives 80 00 00 01 and days -1 gives 7F FF FF FF.
   */
  static final int INTERVAL_4BYTE_OFFSET = Integer.MIN_VALUE;

  private static byte[] toBytes(final int[] dayPart)
  {
    // Layout: bytes 0-3 days, 4 hours, 5 minutes, 6 seconds, 7-10 nanoseconds.
    byte[] outBytes = new byte[11];
    
    int x = dayPart[0] + INTERVAL_4BYTE_OFFSET;
    outBytes[0] = (byte) ((x >> 24) & 0xFF);
    outBytes[1] = (byte) ((x >> 16) & 0xFF);
    outBytes[2] = (byte) ((x >> 8) & 0xFF);
    outBytes[3] = (byte) ((x) & 0xFF);

    outBytes[4] = (byte) (dayPart[1] + INTERVAL_1BYTE_OFFSET);

    outBytes[5] = (byte) (dayPart[2] + INTERVAL_1BYTE_OFFSET);
    
    outBytes[6] = (byte) (dayPart[3] + INTERVAL_1BYTE_OFFSET);
    
    x = dayPart[4] + INTERVAL_4BYTE_OFFSET;
    outBytes[7] = (byte) ((x >> 24) & 0xFF);
    outBytes[8] = (byte) ((x >> 16) & 0xFF);
    outBytes[9] = (byte) ((x >> 8) & 0xFF);
    outBytes[10] = (byte) ((x) & 0xFF);
    
   return outBytes;
  }
}
