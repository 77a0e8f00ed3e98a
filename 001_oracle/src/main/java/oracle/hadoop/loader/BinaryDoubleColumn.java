/*
 * Converts one input field into a BINARY_DOUBLE database column value and renders it back as text.
 * parse writes the inherited nind and value fields according to the field's type, and
 * getStringValue reads them. Null input only sets nind. Double, string and boolean input each
 * become a new BINARY_DOUBLE. Any other type, or any exception raised during conversion, ends as
 * an OraLoaderException.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.BINARY_DOUBLE;

final class BinaryDoubleColumn extends DBColumn
{
  private static final int ORATYPE =
          Enums.COL_TYPE.BINARY_DOUBLE.getDatabaseTypeNum();

  BinaryDoubleColumn()
  {
    super();
    // Starts as null, so a column that has not been parsed yet renders as an empty string. The
    // empty BINARY_DOUBLE gives value a non-null object of the expected class.
    nind = true;
    value = new BINARY_DOUBLE();
  }

  /**
   * The Column metadata is not used by this type.
   */
  @Override
  protected void setMetadata(Column col)
  {
  }

  @Override
  int getType()
  {
    return ORATYPE;
  }

  @Override
  void parse(InputField o, NLSContext nls) throws OraLoaderException
  {
    try
    {
      switch (o.getType())
      {
        case NULL:
          // Only the flag changes, so value keeps whatever the last parse stored. getStringValue
          // never reads it while nind is true.
          nind = true;
          break;
        case DOUBLE:
        {
          Double v = o.getDouble();

          value = new BINARY_DOUBLE(v);
          nind = false;
          break;
        }
        case STRING:
        {
          // Surrounding blanks are trimmed first, so " 2.5 " parses as 2.5. Text that is not
          // numeric throws NumberFormatException, which the catch below wraps as PARSE_ERROR.
          Double v = Double.parseDouble(o.getTrimmedString());

          value = new BINARY_DOUBLE(v);
          nind = false;
          break;
        }
        case BOOLEAN:
        {
          // true becomes 1.0 and false becomes 0.0.
          double v = o.getBoolean() ? 1 : 0;

          value = new BINARY_DOUBLE(v);
          nind = false;
          break;
        }
        default:
        {
          String msg = "BinaryDoubleColumn  unsupported input type " +
                  o.getValue().getClass();

          LOG.error(msg);
          throw new OraLoaderException(
                  OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                  OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                  "BinaryDoubleColumn",
                  o.getValue().getClass());
        }
      }
    }
    catch (Exception ex)
    {
      // The unsupported-type error is rethrown as is, so it keeps its own code rather than being
      // rewrapped as a generic PARSE_ERROR.
      if (ex instanceof OraLoaderException)
        throw (OraLoaderException) ex;

      throw new OraLoaderException(OraLoaderException.CODE.PARSE_ERROR,
              ex,
              OraLoaderMessage.MSG.PARSE_ERROR_INPUT_DATA,
              ex.getMessage());
    }
  }

  @Override
  public String getStringValue(NLSContext nls)
  {
    return nind ? "" : ((BINARY_DOUBLE) value).stringValue();
  }
}
