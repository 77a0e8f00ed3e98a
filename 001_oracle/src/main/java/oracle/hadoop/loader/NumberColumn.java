/*
 * Converts one input field of any supported kind into an Oracle NUMBER for a database column, then
 * applies the column's precision and scale before marking the column non-null. setMetadata must
 * run before parse so that precision and scale are known. parse fills the inherited value and nind
 * fields, which getStringValue later reads. Every failure during conversion surfaces as an
 * OraLoaderException, so callers handle one exception type.
 */
package oracle.hadoop.loader;

import java.math.BigDecimal;
import java.sql.SQLException;

import oracle.core.lmx.CoreException;
import oracle.hadoop.loader.OraLoaderException.CODE;
import oracle.hadoop.loader.messages.OraLoaderMessage.MSG;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.NUMBER;

final class NumberColumn extends DBColumn
{
  /**
   * Database type code that getType returns for every instance.
   */
  private static final int ORATYPE   = Enums.COL_TYPE.NUMBER.getDatabaseTypeNum();

  // LNX* attributes
  private static final int LNXEXPMX  = 127;  // NUMBER exponent max
  private static final int LNXEXPBS  = 64;   // NUMBER exponent bias
  private static final int LNXPREC   = 126;  // NUMBER precision
  /**
   * Sentinel kept in scale when the column metadata has no scale; parse then rounds by significant
   * digits instead of scaling.
   */
  private static final int MAXSB1MINVAL = -127;
  
  /**
   * Zero means no precision limit: parse then skips floatingPointRound, and the scale path uses
   * LNXPREC as its digit count.
   */
  private int precision = 0;
  private int scale = MAXSB1MINVAL;

  NumberColumn()
  {
    super();
    nind = true;  // everything starts NULL
    this.value = new NUMBER();
  }

  /**
   * Must be called before parse. Without a scale, the stored precision is treated as binary and
   * converted to decimal digits; for example, 126 becomes round(126 × 0.30103) = round(37.93) =
   * 38. A missing precision stays 0 through that conversion.
   */
  protected void setMetadata(Column cmd)
  {
    if (cmd.hasPrecision())
      this.precision = cmd.getPrecisionNum();
    if (cmd.hasScale())
      this.scale = cmd.getScale();
    else  // binary precision converted to decimal digits (log10(2))
      this.precision = Math.round(this.precision * 0.30103F);
  }

  int getType()
  {
    return ORATYPE;
  }

  void parse(InputField inpf, NLSContext nlsctx) throws OraLoaderException
  {
    byte[]     bytes = EMPTY_BYTES;

    try
    {
      switch (inpf.getType())
      {
      case NULL:
        nind = true;    // no need to do anything else, stay with EMPTY_BYTES
        return;
  
      case BYTE:
      case SHORT:
      case INTEGER:
      case LONG:
        // All integral kinds go through a long, so none of them loses digits.
        bytes = NUMBER.toBytes(inpf.getNumber().longValue());
        break;

      case FLOAT:
        float inpfloat = inpf.getFloat();
        if (Float.isNaN(inpfloat))
        { // can't handle these cases
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: NaN");
        }
        else if (inpfloat == Float.NEGATIVE_INFINITY)
        {
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: -Inf");
        }
        else if (inpfloat == Float.POSITIVE_INFINITY)
        {
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: Inf");
        }
        else
        {
          bytes = NUMBER.toBytes(inpfloat);
        }
        break;

      case DOUBLE:
        double inpdbl = inpf.getDouble();
        if (Double.isNaN(inpdbl))
        { // can't handle these cases
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: NaN");
        }
        else if (inpdbl == Double.NEGATIVE_INFINITY)
        {
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: -Inf");
        }
        else if (inpdbl == Double.POSITIVE_INFINITY)
        {
          throw new OraLoaderException(CODE.PARSE_ERROR,
              MSG.PARSE_ERROR_INPUT_DATA, "Invalid Number: Inf");
        }
        else
        {
          try
          {
            // Finite doubles can still fail to convert. Only the SQLException whose message equals
            // the fixed core message below is turned into zero; all others propagate to the outer
            // handler.
            bytes = NUMBER.toBytes(inpdbl);
          }
          catch (SQLException sqle)
          {
            if (0 == CoreException.getMessage((byte) 2).compareTo(sqle.getMessage()))
            { // value too small: store zero
              bytes = NUMBER.zero().shareBytes();
            }
            else
            {
              throw sqle;
            }
          }
        }
        break;

      case BOOLEAN:
        bytes = NUMBER.toBytes(inpf.getBoolean().booleanValue());
        break;

      case STRING:
        String inpval = inpf.getTrimmedString();  // trim surrounding whitespace
        if (0 == inpval.length())
        { // if the string is empty, don't parse to a number, do it as a null
          nind = true;
          return;
        }
        else
        {
          try
          {
            // The BigDecimal constructor throws NumberFormatException for text that is not a
            // decimal literal, and the outer catch turns that into a parse error.
            bytes = NUMBER.toBytes(new BigDecimal(inpval));
          }
          catch (SQLException sqle)
          {
            if (0 == CoreException.getMessage((byte) 2).compareTo(sqle.getMessage()))
            { // value too small: store zero
              bytes = NUMBER.zero().shareBytes();
            }
            else
            {
              throw sqle;
            }
          }
        }
        break;

      default:
        String errmsg = "NumberColumn unsupported input type " + inpf.getValue().getClass();
        LOG.error(errmsg);
        throw new OraLoaderException(CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                     MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                                     "NumberColumn",
                                     inpf.getValue().getClass());
      }

      // The bytes are attached to the value object first, because the overflow test and the
      // rounding or scaling steps below work on the NUMBER rather than on the byte array.
      this.value.setShareBytes(bytes);
      NUMBER numval = (NUMBER) this.value;
      
      if (numval.isInf())
      {
        throw new OraLoaderException(CODE.PARSE_ERROR,
                                     MSG.PARSE_ERROR_INPUT_DATA,
                                     "Invalid Number: Overflow");
      }

      // validate the NUMBER bytes
      if (!NUMBER.isValid(bytes))
        throw new OraLoaderException(CODE.PARSE_ERROR,
                                     MSG.PARSE_ERROR_INVALID_NUMBER);

      // With no scale, the value is rounded to precision significant digits, but only when a
      // precision was given.
      if (this.scale == MAXSB1MINVAL)
      {
        if (this.precision != 0) // but not if precision is the default - no change
          this.value = numval.floatingPointRound(this.precision);
      }
      else
      {
        boolean rndtozero[] = { false };
        // The first argument is precision minus scale, for example 5 - 2 = 3 for precision 5 and
        // scale 2, or LNXPREC when no precision is set. If the call sets rndtozero[0], the value
        // is rejected as exceeding the precision.
        this.value = numval.scale(this.precision != 0 ? this.precision - this.scale : LNXPREC,
                                  this.scale,
                                  rndtozero);
        if (rndtozero[0])
        {
          throw new OraLoaderException(CODE.PARSE_ERROR,
                                       MSG.PARSE_ERROR_EXCEEDS_PRECISION,
                                       "NumberColumn", "value");
        }
      }
      // Reached only when every check passed; the NULL and empty-string paths return earlier with
      // nind already true.
      nind = false;
    }
    catch (Exception e)
    {
      // An OraLoaderException passes through unchanged. Anything else, such as a rethrown
      // SQLException or a NumberFormatException from BigDecimal, is wrapped as PARSE_ERROR and
      // keeps the cause.
      if (e instanceof OraLoaderException)
      {
        throw (OraLoaderException) e;
      }
      else
      {
        // rethrow as OraLoaderException
        throw new OraLoaderException(CODE.PARSE_ERROR,
            e,
            MSG.PARSE_ERROR_INPUT_DATA,
            e.getMessage());
      }
    }
  }

  /**
   * A NULL column renders as the empty string, which mirrors parse mapping an empty trimmed string
   * to NULL.
   */
  public String getStringValue(NLSContext nlsctx)
  {
    if (nind)
    {
      return "";  // NULL
    }
    else
    {
      return ((NUMBER)this.value).stringValue();
    }
  }
}
