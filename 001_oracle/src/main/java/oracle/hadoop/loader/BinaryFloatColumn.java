/*
 * Converts one input field into a BINARY_FLOAT database column value and renders it back as text.
 * parse sets the inherited nind and value fields from the field's type, and getStringValue reads
 * them. Float, string and boolean input become a BINARY_FLOAT. Null input marks the column null,
 * and other types are rejected with an OraLoaderException.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.messages.OraLoaderMessage;
import oracle.hadoop.loader.metadata.Column;
import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;
import oracle.sql.BINARY_FLOAT;

final class BinaryFloatColumn extends DBColumn
{
  private static final int ORATYPE =
          Enums.COL_TYPE.BINARY_FLOAT.getDatabaseTypeNum();

  BinaryFloatColumn()
  {
    super();
    // Starts as null until parse succeeds on non-null input, so an unparsed column renders as an
    // empty string.
    nind = true;
    value = new BINARY_FLOAT();
  }

  /**
   * This type takes nothing from the Column metadata.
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
          nind = true;
          break;
        // Only FLOAT fields are accepted here; a DOUBLE input field falls to the default branch
        // and is rejected.
        case FLOAT:
        {
          Float v = o.getFloat();

          value = new BINARY_FLOAT(v);
          nind = false;
          break;
        }
        case STRING:
        {
          // The text is trimmed, then Float.parseFloat is applied, so " 1e3 " gives 1000.0. Text
          // that is not a float number throws, and the catch turns that into PARSE_ERROR.
          Float v = Float.parseFloat(o.getTrimmedString());

          value = new BINARY_FLOAT(v);
          nind = false;
          break;
        }

        case BOOLEAN:
        {
          // A boolean maps to 1.0f when true and 0.0f when false.
          float v = o.getBoolean() ? 1 : 0;

          value = new BINARY_FLOAT(v);
          nind = false;
          break;
        }
        default:
        {
          String msg = "BinaryFloatColumn  unsupported input type " + o.
                  getValue().getClass();

          LOG.error(msg);
          throw new OraLoaderException(
                  OraLoaderException.CODE.PARSE_ERROR_UNSUPPORTED_TYPE,
                  OraLoaderMessage.MSG.PARSE_ERROR_UNSUPPORTED_INPUT_TYPE_2,
                  "BinaryFloatColumn",
                  o.getValue().getClass());
        }
      }
    }
    catch (Exception ex)
    {
      // OraLoaderException from the default branch passes through untouched. Everything else is
      // wrapped with the original as cause and its message as the message argument.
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
    return nind ? "" : ((BINARY_FLOAT) value).stringValue();
  }
}
