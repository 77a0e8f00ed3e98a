/*
 * Converts an input field into the database's BINARY_FLOAT bytes and decodes such bytes back to
 * text for error messages. Each accepted input is first narrowed to a Java float, so any precision
 * beyond a float's is dropped before BINARY_FLOAT builds the bytes. Failures other than
 * OraLoaderException are wrapped as parse errors, and no length limit applies.
 */
package oracle.hadoop.loader.database;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.sql.BINARY_FLOAT;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Column handler for BINARY_FLOAT columns.
 */
public class BinaryFloatColumn extends DBColumn
{
  // Get instance of LOG
  private final static Log LOG =
    LogFactory.getLog(BinaryFloatColumn.class);

  protected BinaryFloatColumn(DBContext metadata, IColumn column)
  {
    super(metadata, column);
  }

  byte[] getOraBytes(final InputField input) throws OraLoaderException
  {
    byte[] oraBytes;
    try
    {
      switch (input.getType())
      {
        default:
          String error = "BinaryFloatColumn  unsupported input type " +
                         input.getValue().getClass();
          LOG.error(error);
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
            OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, "BinaryFloatColumn",
            input.getValue().getClass());

        case NULL:
          oraBytes = this.nullValue();
          break;

        // Number.floatValue keeps only 24 bits of mantissa: an INTEGER of 16777217 becomes
        // 16777216.0f, and a DOUBLE beyond the float range becomes infinity.
        case BYTE:
        case SHORT:
        case INTEGER:
        case LONG:
        case FLOAT:
        case DOUBLE:
          Float floatValue = input.getNumber().floatValue();
          BINARY_FLOAT binaryFloat = new BINARY_FLOAT(floatValue);
          oraBytes = binaryFloat.shareBytes();
          break;

        // Parsed with Float.parseFloat after trimming, so "1e40" becomes infinity rather than
        // failing, while non-numeric text ends as a PARSE_ERROR.
        case STRING:
          floatValue = Float.parseFloat(input.getTrimmedString());
          binaryFloat = new BINARY_FLOAT(floatValue);
          oraBytes = binaryFloat.shareBytes();
          break;

        // BigDecimal.floatValue also rounds to the nearest float and gives infinity when the value
        // is out of range.
        case BIGDECIMAL:
          floatValue = input.getBigDecimal().floatValue();
          binaryFloat = new BINARY_FLOAT(floatValue);
          oraBytes = binaryFloat.shareBytes();
          break;

        case BOOLEAN:
          // Booleans map to 1.0f and 0.0f.
          floatValue = input.getBoolean() ? (float) 1.0 : (float) 0.0;
          binaryFloat = new BINARY_FLOAT(floatValue);
          oraBytes = binaryFloat.shareBytes();
          break;
      }
    }
    catch (Exception e)
    {
      // Passing OraLoaderException through untouched keeps the unsupported-type code from the
      // default case.
      if (e instanceof OraLoaderException)
      {
        throw (OraLoaderException) e;
      }
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }

    return oraBytes;
  }

  /**
   * Returns value as string suitable for error message.
   * @param oraBytes
   * @return binary float as string
   */
  String getStringValue(byte[] oraBytes)
  {
    if (isNull(oraBytes))
    {
      return "";
    }

    // get value and return string value
    BINARY_FLOAT buf = new BINARY_FLOAT(oraBytes);
    return (buf.stringValue());
  }

  protected byte[] handleOverflow(byte[] bytes, Exception e) throws Exception
  {
    return null;
  }

}
