/*
 * Converts one input field into the bytes stored in a binary column and turns stored bytes back
 * into text. getOraBytes picks a conversion from the input's runtime type. Byte arrays are copied,
 * strings are read as hex, and booleans and fixed-width numbers are written as the big-endian
 * bytes of their bit pattern. Any failure other than an OraLoaderException is wrapped as a parse
 * error, and the result is then checked against maxLength, which the constructor takes from the
 * column only when it is RAW.
 */
package oracle.hadoop.loader.database;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.RAW;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Binary column, supports raw data type
 */
public class BinaryColumn extends DBColumn
{
  // Get instance of LOG
  private final static Log LOG = LogFactory.getLog(BinaryColumn.class);

  /**
   * Largest byte count getOraBytes accepts; fixed at construction and checked after every
   * conversion, the null case included.
   */
  private final int maxLength;

  protected BinaryColumn(DBContext metadata, IColumn column)
  {
    super(metadata, column);
    // Only a RAW column has a declared length to enforce here; any other column type gets
    // Integer.MAX_VALUE, so the final length check in getOraBytes can never fail for it.
    if (column.getColumnType() == Enums.COL_TYPE.RAW.getDatabaseTypeNum())
    {
      maxLength = column.getLength();
    }
    else
    {
      maxLength = Integer.MAX_VALUE;
    }

  }

  @Override
  byte[] getOraBytes(final InputField input) throws OraLoaderException
  {
    byte[] oraBytes;

    try
    {
      switch (input.getType())
      {
        // Input types without a case below land here; the error is logged and thrown, and the
        // catch block rethrows it unchanged so its unsupported-type code survives.
        default:
          String error = "BinaryColumn unsupported input type " +
                         input.getValue().getClass();
          LOG.error(error);
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
            OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, "BinaryColumn",
            input.getValue().getClass());

        case NULL:
          oraBytes = this.nullValue();
          break;

        case BYTES:
          oraBytes = this.copyValue(input.getBytes());
          break;

        case STRING:
          oraBytes = MiscUtils.hexStringToByte(input.getString());
          break;

        case BOOLEAN:
          oraBytes = new byte[] { input.getBoolean() ? (byte) 1 : (byte) 0 };
          break;

        case BYTE:
          oraBytes = new byte[] { input.getByte() };
          break;

        // Big-endian: the high byte goes first, so a short of 0x1234 becomes {0x12, 0x34}.
        case SHORT:  // short
          oraBytes = new byte[2];
          short sValue = input.getShort();
          oraBytes[0] = (byte) ((sValue >>> 8) & 0xFF);
          oraBytes[1] = (byte) ((sValue >>> 0) & 0xFF);
          break;

        // Same big-endian layout over four bytes, so 258 becomes {0, 0, 1, 2}.
        case INTEGER:
          oraBytes = new byte[4];
          int iValue = input.getInteger();
          oraBytes[0] = (byte) ((iValue >>> 24) & 0xFF);
          oraBytes[1] = (byte) ((iValue >>> 16) & 0xFF);
          oraBytes[2] = (byte) ((iValue >>> 8) & 0xFF);
          oraBytes[3] = (byte) ((iValue >>> 0) & 0xFF);
          break;

        case LONG: //long
          oraBytes = new byte[8];
          long lValue = input.getLong();
          oraBytes[0] = (byte) ((lValue >>> 56) & 0xFF);
          oraBytes[1] = (byte) ((lValue >>> 48) & 0xFF);
          oraBytes[2] = (byte) ((lValue >>> 40) & 0xFF);
          oraBytes[3] = (byte) ((lValue >>> 32) & 0xFF);
          oraBytes[4] = (byte) ((lValue >>> 24) & 0xFF);
          oraBytes[5] = (byte) ((lValue >>> 16) & 0xFF);
          oraBytes[6] = (byte) ((lValue >>> 8) & 0xFF);
          oraBytes[7] = (byte) ((lValue) & 0xFF);
          break;

        // The float is stored as its IEEE 754 bit pattern, not as text, so 1.0f becomes {0x3F,
        // 0x80, 0, 0}.
        case FLOAT:
          oraBytes = new byte[4];
          int fValue = Float.floatToIntBits(input.getFloat());
          oraBytes[0] = (byte) ((fValue >>> 24) & 0xFF);
          oraBytes[1] = (byte) ((fValue >>> 16) & 0xFF);
          oraBytes[2] = (byte) ((fValue >>> 8) & 0xFF);
          oraBytes[3] = (byte) ((fValue >>> 0) & 0xFF);
          break;

        // Same as FLOAT with the 64-bit pattern, so 1.0 becomes {0x3F, 0xF0, 0, 0, 0, 0, 0, 0}.
        case DOUBLE:
          oraBytes = new byte[8];

          long dValue = Double.doubleToLongBits(input.getDouble());
          oraBytes[0] = (byte) ((dValue >>> 56) & 0xFF);
          oraBytes[1] = (byte) ((dValue >>> 48) & 0xFF);
          oraBytes[2] = (byte) ((dValue >>> 40) & 0xFF);
          oraBytes[3] = (byte) ((dValue >>> 32) & 0xFF);
          oraBytes[4] = (byte) ((dValue >>> 24) & 0xFF);
          oraBytes[5] = (byte) ((dValue >>> 16) & 0xFF);
          oraBytes[6] = (byte) ((dValue >>> 8) & 0xFF);
          oraBytes[7] = (byte) ((dValue) & 0xFF);
          break;
      }
    }
    catch (Exception e)
    {
      // OraLoaderExceptions from the switch pass through as thrown; anything else, such as a
      // failure inside hexStringToByte, becomes a PARSE_ERROR carrying the cause.
      if (e instanceof OraLoaderException)
      {
        throw (OraLoaderException) e;
      }
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }

    // Runs outside the try, so an oversize value keeps its constraint code; e.g. a LONG (8 bytes)
    // into a RAW of length 4 fails with limit 4 and actual 8.
    if (oraBytes.length > maxLength)
    {
      throw new OraLoaderException(
        OraLoaderException.CODE.PARSE_ERROR_CONSTRAINT,
        OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT, "RAW", maxLength, oraBytes.length);
    }

    return oraBytes;
  }

  @Override
  String getStringValue(byte[] oraBytes)
  {
    // Null bytes give an empty string instead of being handed to RAW.
    if (this.isNull(oraBytes))
    {
      return "";
    }

    return (new RAW(oraBytes)).stringValue();
  }

  @Override
  protected byte[] handleOverflow(byte[] bytes, Exception e) throws Exception
  {
    return null;
  }
}
