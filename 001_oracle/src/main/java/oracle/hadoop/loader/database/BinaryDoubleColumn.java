/*
 * Converts an input field of any numeric, string, decimal or boolean type into the database's
 * BINARY_DOUBLE bytes, and decodes such bytes back to text for error messages. Every accepted case
 * first reduces the input to a Java double and then lets BINARY_DOUBLE build the bytes. Failures
 * other than OraLoaderException are wrapped as parse errors, and no length limit is checked.
 */
package oracle.hadoop.loader.database;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.sql.BINARY_DOUBLE;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Column handler for BINARY_DOUBLE columns.
 */
public class BinaryDoubleColumn extends DBColumn
{
  // Get instance of LOG
  private final static Log LOG =
    LogFactory.getLog(BinaryDoubleColumn.class);

  protected BinaryDoubleColumn(DBContext metadata, IColumn column)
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
          String error = "BinaryDoubleColumn  unsupported input type " +
                         input.getValue().getClass();
          LOG.error(error);

          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
            OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
            "BinaryDoubleColumn", input.getValue().getClass());

        case NULL:
          oraBytes = this.nullValue();
          break;

        // All primitive numeric inputs go through Number.doubleValue, so a long above 2^53 is
        // rounded; e.g. 9007199254740993 becomes 9007199254740992.
        case BYTE:
        case SHORT:
        case INTEGER:
        case LONG:
        case FLOAT:
        case DOUBLE:
          Double doubleValue = input.getNumber().doubleValue();
          BINARY_DOUBLE binaryDouble = new BINARY_DOUBLE(doubleValue);
          oraBytes = binaryDouble.shareBytes();
          break;

        // The text is trimmed first, so " 2.5 " parses; non-numeric text throws
        // NumberFormatException, which the catch block turns into PARSE_ERROR_INPUT_DATA.
        case STRING:
          doubleValue = Double.parseDouble(input.getTrimmedString());
          binaryDouble = new BINARY_DOUBLE(doubleValue);
          oraBytes = binaryDouble.shareBytes();
          break;

        case BIGDECIMAL:
          doubleValue = input.getBigDecimal().doubleValue();
          binaryDouble = new BINARY_DOUBLE(doubleValue);
          oraBytes = binaryDouble.shareBytes();
          break;

        // Booleans map to 1.0 and 0.0.
        case BOOLEAN:
          doubleValue = input.getBoolean() ? 1.0 : 0.0;
          binaryDouble = new BINARY_DOUBLE(doubleValue);
          oraBytes = binaryDouble.shareBytes();
          break;
      }

    }
    catch (Exception e)
    {
      // Rethrowing OraLoaderException as is keeps the unsupported-type code from the default case
      // instead of rewrapping it as a generic parse error.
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
   * @return binary double as string
   */
  String getStringValue(byte[] oraBytes)
  {
    // Null bytes yield an empty string instead of being decoded.
    if (isNull(oraBytes))
    {
      return "";
    }

    BINARY_DOUBLE buf = new BINARY_DOUBLE(oraBytes);
    return (buf.stringValue());
  }

  protected byte[] handleOverflow(byte[] bytes, Exception e) throws Exception
  {
    return null;
  }

}
