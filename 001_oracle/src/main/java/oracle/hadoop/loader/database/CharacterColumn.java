/*
 * Turns an input field of almost any type into text and encodes it in the column's character set.
 * For blank-padded columns it then pads the result toward the column's byte length. getOraBytes
 * renders the input as a Java string, treats an empty result as null, checks the character limit,
 * encodes while replacing unmappable characters, checks the byte limit, and only then pads. Both
 * limits come from the column at construction, except that LOB columns get none. getStringValue
 * decodes stored bytes with the same character set.
 */
package oracle.hadoop.loader.database;

import java.util.Arrays;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.OraLoaderException;
import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.CharacterSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Character datatype (examples: chracter, varchar2, nationalcharacter, clob).
 *
 * This class provides padding to the target length of character columns. 
 *
 */
public class CharacterColumn extends DBColumn
{
  // Get instance of LOG
  private static Log LOG = LogFactory.getLog(CharacterColumn.class);

  /**
   * Built from the column's charset id; getOraBytes encodes with it and getStringValue decodes
   * with it, so both sides agree.
   */
  private final CharacterSet charset;
  private final boolean pad;
  private final byte[] padBytes;

  // max byte length of the column
  private final int maxByteLength;

  // max char length of the column
  private final int maxCharLength;

  protected CharacterColumn(DBContext metadata, IColumn column)
  {
    super(metadata, column);

    this.charset = CharacterSet.make(column.getCharsetId());

    // Only fixed length (blank padded) character columns are padded
    this.pad = column.getColumnType() == Enums.DB_TYPE_CHAR;
    // Padded columns take their pad sequence from the context for this column's charset form;
    // non-padded columns never read padBytes.
    if (this.pad)
    {
      this.padBytes = metadata.getPadBytes(column.getCharsetForm());
    }
    else
    {
      this.padBytes = this.nullValue();
    }

    // LOB columns have no length limit here: both limits become Integer.MAX_VALUE, so the checks
    // below never trigger for them.
    if (column.isLobType())
    {
      maxByteLength = Integer.MAX_VALUE;
      maxCharLength = Integer.MAX_VALUE;
    }
    else
    {
      maxByteLength = column.getLength();
      maxCharLength = column.getCharLength();
    }
  }

  public byte[] getOraBytes(final InputField input) throws OraLoaderException
  {
    byte[] oraBytes;

    try
    {
      int charLength;
      String charValue;

      switch (input.getType())
      {
        default:
          String error = "Character Column  unsupported input type " +
                         input.getValue().getClass();
          LOG.error(error);
          throw new OraLoaderException(
            OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
            OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, "CharacterColumn",
            input.getValue().getClass());
        // NULL returns early, so it is never checked against the limits or padded.
        case NULL:
          return this.nullValue();
        case STRING:
          charValue = input.getString();
          break;
        case BYTE:
        case SHORT:
        case INTEGER:
        case LONG:
        case FLOAT:
        case DOUBLE:
          charValue = input.getNumber().toString();
          break;
        // Dates and timestamps are parsed with the session calendar and rendered through
        // DateColumn and TimestampColumn formatting; the timestamp case also passes the input's
        // nanoseconds.
        case DATE:
          charValue = DateColumn.format(DateColumn.parse(input, dbContext.getSessionCalendar()), null).toString();
          break;
        case TIMESTAMP:
          charValue = TimestampColumn.format(DateColumn.parse(input, dbContext.getSessionCalendar()),
                                             input.getTimestamp().getNanos(), 9, null).toString();
          break;
        case BIGDECIMAL:
          charValue = input.getBigDecimal().toString();
          break;
        case BOOLEAN:
          charValue = input.getBoolean() ? "TRUE" : "FALSE";
          break;
        case BYTES:
          charValue = MiscUtils.toUpperHexString(input.getBytes());
          break;
      }

      // return null if empty
      charLength = charValue.codePointCount(0, charValue.length());
      // An empty string becomes null and is never padded. The character limit counts code points,
      // so a character outside the Basic Multilingual Plane counts as one.
      if (charLength == 0)
      {
        return this.nullValue();
      }
      // check char limit
      else if (charLength > maxCharLength)
      {
        String error = "Value exceeds char length limit(" + maxCharLength + ") actual(" + charLength + ")";
        LOG.error(error);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT, "char", maxCharLength, charLength);
      }

      // convert the value to Oracle bytes with substition for invalid characters
      oraBytes = charset.convertWithReplacement(charValue);

      // check byte limit
      int byteLength = oraBytes.length;
      // The byte limit can fail even when the character limit passes, because one character may
      // encode to several bytes; e.g. 5 three-byte characters give 15 bytes against a limit of 10.
      if (byteLength > maxByteLength)
      {
        String error = "Value exceeds byte length limit(" + maxByteLength + ") actual(" + byteLength + ")";
        LOG.error(error);
        throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
                                     OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT, "byte", maxByteLength, byteLength);
      }

      // check if this a char column that needs to be padded to the target length
      if (!pad)
      {
        return oraBytes;
      }

      // pad he bytes to the allocated byte legnth of the column
      int remainingCharLimit = maxCharLength - charLength;
      oraBytes = padToLength(oraBytes, maxByteLength, remainingCharLimit, padBytes);
    }
    catch (Exception e)
    {
      if (e instanceof OraLoaderException)
      {
        throw (OraLoaderException) e;
      }
      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR, e,
                                   OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA, e.getMessage());
    }

    return oraBytes;
  }

  @Override
  public String getStringValue(final byte[] oraBytes)
  {
    if (this.isNull(oraBytes))
    {
      return "";
    }

    // Decoding also substitutes for bad bytes, so malformed data cannot make an error message
    // fail.
    return charset.toStringWithReplacement(oraBytes, 0, oraBytes.length);
  }

  protected byte[] handleOverflow(byte[] bytes, Exception e) throws Exception
  {
    return null;
  }

  /**
   * Returns a copy of a byte array, right padded to given length.
   *
   * @param source the source byte array.
   * @param targetLength maximum length of generated byte array.
   * @param remainingCharLength limit of the number of padding elements.
   * @param padWithBytes contents used for padding, in order
   * @return copy of source, padded out to given length or to the padding element limit.
   */
  private static byte[] padToLength(byte[] source, int targetLength,
                                    int remainingCharLength, byte[] padWithBytes)
  {
    // return the source without padding
    if (source.length == targetLength)
    {
      // When no padding is needed, the same array is returned, not a copy.
      return source;
    }

    // padding bytes into the return byte array
    byte[] bytes = new byte[targetLength];

    // extract the original bytes
    System.arraycopy(source, 0, bytes, 0, source.length);

    int byteRemaining = targetLength - source.length;

    // add padding elements or 0 if the remainin pad element length is 0
    int padElementCount = (0 == padWithBytes.length) ? 0 : Math.min(byteRemaining / padWithBytes.length, remainingCharLength);

    // k is the write offset; it starts right after the source and advances by one pad sequence per
    // element.
    for (int i = 0, k = source.length; i < padElementCount; i++, k += padWithBytes.length)
    {
      System.arraycopy(padWithBytes, 0, bytes, k, padWithBytes.length);
    }

    // when the padding element limit ends the padding first, drop the unused tail
    if (padWithBytes.length > 0 && padElementCount < byteRemaining / padWithBytes.length)
    {
      return Arrays.copyOf(bytes, source.length + padElementCount * padWithBytes.length);
    }

    return bytes;
  }

}
