/*
 * Converts one input field of any supported type into the byte form of an Oracle NUMBER for a
 * column, then checks the result and fits it to the column's precision and scale. getOraBytes
 * first turns the field into NUMBER bytes according to its type. It then rejects infinite or
 * invalid results and rounds floating-point columns or scales fixed ones. Any failure that is not
 * already a loader exception is wrapped as a parse error. The precision and scale are read once in
 * the constructor and shared by every call, and getStringValue turns stored bytes back into text.
 */
package oracle.hadoop.loader.database;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.core.lmx.CoreException;
import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.sql.NUMBER;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class NumberColumn extends DBColumn
{
  private static final Log LOG = LogFactory.getLog(NumberColumn.class);

  protected NumberColumn(DBContext dbContext, IColumn col)
  {
    // The field initializers declared below run right after this super call, so the values read
    // from col here replace their defaults.
    super(dbContext, col);
    _precision = col.getPrecision();
    _scale = col.getScale();
    if (_scale == MAXSB1MINVAL)
    {
      // A floating-point column has its precision multiplied by 0.30103 and rounded: 126 gives
      // 37.93, stored as 38; 53 gives 15.95, stored as 16.
      _precision = java.lang.Math.round(_precision * .30103F);
    }
  }

  private static final int LNXEXPMX = 127;
  private static final int LNXEXPBS = 64;
  private static final int LNXPREC = 126;

  // Scale value indicating the number is floating point.
  private static final int MAXSB1MINVAL = -127;

  /**
   * Zero means no precision was given; it turns off rounding for floating-point columns and
   * selects 126 for fixed ones in getOraBytes.
   */
  private int _precision = 0;
  private int _scale = MAXSB1MINVAL;

  @Override
  public byte[] getOraBytes(InputField inField) throws OraLoaderException
  {
    byte[] b = null;
    try
    {
      // Each case leaves the NUMBER bytes in b; NULL, and empty STRING further down, return at
      // once and skip every check after the switch.
      switch(inField.getType())
      {
        case NULL:
          b = nullValue();
          return b;

        case BOOLEAN:
          b = NUMBER.toBytes(inField.getBoolean().booleanValue());
          break;

        case BIGDECIMAL:
          try
          {
            // The decimal's text is parsed into a NUMBER, and any SQLException other than the one
            // handled below reaches the outer catch.
            NUMBER numberForBigDecimalType = NUMBER.textToPrecisionNumber(inField.getBigDecimal().toString(), false,
                                          0, false, 0, null);
            b = numberForBigDecimalType.shareBytes();
          }
          catch (SQLException e)
          {
            // When the parse fails with exactly the message CoreException gives for code 2, the
            // value is stored as zero instead of failing.
            if (0 == CoreException.getMessage((byte)2).compareTo(e.getMessage()))
            {
              b = NUMBER.zero().shareBytes();
            }
            else
              throw e;
          }
          break;

        case BYTE:
        case SHORT:
        case INTEGER:
        case LONG:
          // All integral types pass through long, so any Number is converted by its longValue.
          Number n = inField.getNumber();
          b = NUMBER.toBytes(n.longValue());
          break;

        case FLOAT:
          float fNum = inField.getFloat();
          // NaN and both infinities are rejected before conversion, each with its own message;
          // unlike DOUBLE, a SQLException from NUMBER.toBytes(float) is not mapped to zero.
          if (Float.isNaN(fNum))
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: NaN");
          }
          if (fNum == Float.NEGATIVE_INFINITY)
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: -Inf");
          }
          if (fNum == Float.POSITIVE_INFINITY)
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: Inf");
          }
          b = NUMBER.toBytes(fNum);
          break;
        case DOUBLE:
          double d = inField.getDouble();
          if (Double.isNaN(d))
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: NaN");
          }
          if (d == Double.NEGATIVE_INFINITY)
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: -Inf");
          }
          if (d == Double.POSITIVE_INFINITY)
          {
            throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                         "Invalid Number: Inf");
          }
          try
          {
            b = NUMBER.toBytes(d);
          }
          catch(SQLException e)
          {
            // Same zero fallback as for BIGDECIMAL, keyed to the CoreException message for code 2.
            if (0 == CoreException.getMessage((byte)2).compareTo(e.getMessage()))
            {
              b = NUMBER.zero().shareBytes();
            }
            else
              throw e;
          }
          break;

        case STRING:
          // Trimmed text that is empty becomes a SQL null, not zero.
          String st = inField.getTrimmedString();
          if (st.length() == 0)
          {
            b = nullValue();
            return b;
          }
          try
          {
            // Parsing through BigDecimal first means non-numeric text throws
            // NumberFormatException, which the outer catch turns into a PARSE_ERROR carrying its
            // message.
            NUMBER numberForStringType = NUMBER.textToPrecisionNumber(new BigDecimal(st).toString(), false,
                                        0, false, 0, null);
            b = numberForStringType.shareBytes();
          }
          catch (SQLException e)
          {
            if (0 == CoreException.getMessage((byte)2).compareTo(e.getMessage()))
            {
              b = NUMBER.zero().shareBytes();
            }
            else
              throw e;
          }
          break;

        default:
          // Reached for input types with no case above; both the log line and the error name the
          // runtime class of the field value.
          String errmsg = "NumberColumn unsupported input type " + inField.getValue().getClass();
          LOG.error(errmsg);
          throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                       OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                       "NumberColumn", inField.getValue().getClass());
      }
      // Rebuilding a NUMBER from b lets the checks below apply to every converted case in the same
      // way.
      NUMBER num = new NUMBER(b);

      //  don't allow Inf
      if (num.isInf())
      {
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                                     "Invalid Number: Overflow");
      }

      if (!NUMBER.isValid(b))
      {
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_INVALID_NUMBER);
      }


      // Floating point column: round only when a precision is given.
      if (_scale == NumberColumn.MAXSB1MINVAL)
      {
        // The decimal precision computed in the constructor is what floatingPointRound receives.
        if (_precision != 0)
          num = num.floatingPointRound(_precision);
      }
      else
      {
        // A precision of 0 means the maximum precision.
        boolean[] tooLarge = { false };
        // scale gets the number of digits allowed before the decimal point together with the
        // scale: NUMBER(5,2) passes 3 and 2, and with no precision the first argument is 126.
        // tooLarge is a one-element array used as an out parameter.
        int scaleThresh = 126;
        if (_precision != 0)
          scaleThresh = _precision - _scale;

        num = num.scale(scaleThresh, _scale, tooLarge);
        // When scale sets the flag, the conversion ends with an exceeds-precision error instead of
        // storing the value.
        if (tooLarge[0])
        {
          throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                       OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_PRECISION,
                                       "NumberColumn",
                                       "value");
        }
      }
      b = num.shareBytes();
    }
    catch(Exception e)
    {
      // Loader exceptions pass through unchanged so their codes survive. Anything else, such as
      // SQLException or NumberFormatException, is wrapped as PARSE_ERROR with the original as its
      // cause.
      if(e instanceof OraLoaderException)
      {
        throw (OraLoaderException)e;
      }
      else
      {
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                               OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
                               e.getMessage());
      }
    }
    return b;
  }

  @Override
  public String getStringValue(byte[] b)
  {
    // Bytes that isNull reports as null read back as an empty string rather than as text for a
    // value.
    if(isNull(b))
    {
      return "";
    }
    NUMBER num = new NUMBER(b);
    return num.stringValue();
  }

  @Override
  protected byte[] handleOverflow(byte[] b, Exception e) throws Exception
  {
    // Overflow values are not supported.
    return null;
  }
}
