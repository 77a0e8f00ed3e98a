/*
 * Holds one VARCHAR2 column value as Oracle CHAR bytes plus a null flag, nind. parse turns each
 * input field into a string, encodes it in the column's character set and enforces the column's
 * character and byte limits. setMetadata must run before parse, because it fills in the charset id
 * and the limits; until then maxCharLength is 0, so any non-empty input fails the length check.
 * The constructor starts in the null state with empty bytes, setMetadata keeps those bytes but
 * switches the charset, and parse replaces the bytes and clears the null flag on success.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.hadoop.utils.MiscUtils;
import oracle.sql.CHAR;
import oracle.sql.CharacterSet;

class VarcharColumn extends DBColumn {
  /*
   * Oracle type number for VarcharColumn.
   */
  private final static int ORATYPE = 
    Enums.COL_TYPE.VARCHAR2.getDatabaseTypeNum();

  /*
   * Initial character set of the empty value (WE8DEC, id 2).
   */
  private static final CharacterSet WE8DEC = 
    CharacterSet.make(2);

  protected int charsetId;
  protected int maxByteLength;
  protected int maxCharLength;
  protected int charsetForm;

  /*
   * Create a Varchar object.
   */
  VarcharColumn() {
    // A new column reads as null until parse stores a value.
    nind = true;
    value = new CHAR(EMPTY_BYTES, WE8DEC);
  }

  @Override
  protected void setMetadata(Column column) {
    charsetId = column.getCharsetId();
    charsetForm = column.getCharsetForm();
    maxByteLength = column.getLength();
    // The byte limit comes from the column's length, and the character limit from its spare3
    // value.
    maxCharLength = column.getSpare3();
    CharacterSet cs = NLSContext.getCharacterSet(charsetId);
    // Rebuilds the CHAR around the existing bytes with the column's charset, or with
    // CHAR.DEFAULT_CHARSET when NLSContext does not know the id.
    value = new CHAR(value.shareBytes(), cs != null ? cs : CHAR.DEFAULT_CHARSET);
  }

  @Override
  int getType() {
    return ORATYPE;
  }

  /*
   * Parses and encodes scalar value (non-array) after checking for the 
   * maximum byte and character length limits. 
   * This is the default method.
   */
  @Override
  void parse(InputField field, NLSContext nls)
    throws OraLoaderException
  {
    parse(field, nls, false);
  }

  
  /*
   * Parses and encodes the value after checking for the 
   * maximum byte and character length limits. 
   * If pad is true, the encoded bytes are padded to the maximum
   * byte and character lengths.
   */
  void parse(InputField field, NLSContext nls, boolean pad)
    throws OraLoaderException
  {
    String input = "";

    try {

      // Set nind = true for NULL values and return
      switch (field.getType()) {
      case NULL:
        nind = true;
        return;
      case STRING:
        input = field.getString(); break;
      case BYTE:
      case SHORT:
      case INTEGER:
      case LONG:
      case FLOAT:
      case DOUBLE:
      case BOOLEAN:
        // handle numeric input types
        input = numberToString(field);
        break;
      case BYTES:
        // handle binary input data as upper case hex
        input = MiscUtils.toUpperHexString(field.getBytes());
        break;
      default:
        {
          String msg = "VarcharColumn  unsupported input type "
            + field.getValue().getClass();

          LOG.error(msg);
          throw new OraLoaderException(
             OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                                      OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2, 
                                      "VarcharColumn",
                                      field.getValue().getClass());
        }
      }

      // Set nind = true for empty strings and return
      int charLen = input.codePointCount(0, input.length());
      // An empty string is stored as null, just like a NULL field, so a non-null empty text value
      // is never kept.
      if (charLen == 0) {
        nind = true;
        return;
      }
      
      // Do not parse an invalid string larger than allowed
      if (charLen > maxCharLength) {
        // charLen counts code points; checking it before encoding rejects over-long input without
        // converting it.
        String msg = "Value exceeds char length limit("+maxCharLength+") actual("+charLen+")";

        LOG.error(msg);
        throw new OraLoaderException
          (OraLoaderException.CODE.PARSE_ERROR, 
           OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT,
           "char", 
           maxCharLength,
           charLen);
      }

      // Decode charset from id in constraint table
      CharacterSet cs = NLSContext.getCharacterSet(charsetId);
      if (cs == null) {
        String msg = 
          OraLoaderMessage.getString
            (OraLoaderMessage.MSG.PARSE_ERROR_INVALID_CHARSET_ID, charsetId);
        LOG.error(msg);
        throw new OraLoaderException 
          (OraLoaderException.CODE.PARSE_ERROR, 
           OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
           msg);
      }

      // Encode the string to bytes using specified encoding
      byte[] bytes = cs.convertWithReplacement(input);

      // Check the encoded byte length against the byte length limit
      int byteLen = bytes.length;
      // Both limits apply: with maxByteLength 10, a 5-character string whose encoding takes 12
      // bytes still fails here.
      if (byteLen > maxByteLength) {
      	String msg = "Value exceeds byte length limit("+maxByteLength+") actual("+byteLen+")";
      	LOG.error(msg);
        throw new OraLoaderException
          (OraLoaderException.CODE.PARSE_ERROR, 
           OraLoaderMessage.MSG.PARSE_ERROR_EXCEEDS_LIMIT,
           "byte", 
           maxByteLength,
           byteLen);
      }

      // Pad the output if pad is true
      if (pad) {
        // Padding uses the character count, both limits and the charset form, and it runs only
        // after both checks have passed.
        bytes = nls.padToLength(bytes, charLen, maxByteLength, maxCharLength, charsetForm);
        value.setShareBytes(bytes);
      } else
        value.setShareBytes(bytes);
      // The null flag is cleared only on success; on any failure, nind and value keep what they
      // held before the call.
      nind = false;
      return;

    } catch (Exception e) {
      // Let OraLoaderExceptions pass
      if (e instanceof OraLoaderException) throw (OraLoaderException)e;

      // OraLoaderExceptions pass through with their own codes. Any other exception, such as one
      // from field access or encoding, is wrapped as a PARSE_ERROR carrying its message.
      throw new OraLoaderException
        (OraLoaderException.CODE.PARSE_ERROR, e,
         OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
         e.getMessage());
    }
  }

  @Override
  public String getStringValue(NLSContext nls) {
    // A null value reads back as an empty string, which matches empty input being stored as null.
    return nind ? "" : ((CHAR)value).stringValue();
  }
}
