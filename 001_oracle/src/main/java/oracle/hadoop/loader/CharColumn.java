/*
 * A VarcharColumn that reports the CHAR database type number and parses through the inherited
 * three-argument parse with its flag set to true.
 */
package oracle.hadoop.loader;

import oracle.hadoop.loader.metadata.Enums;
import oracle.hadoop.loader.metadata.NLSContext;

final class CharColumn extends VarcharColumn
{
  private static final int ORATYPE =
          Enums.COL_TYPE.CHAR.getDatabaseTypeNum();

  @Override
  int getType()
  {
    return ORATYPE;
  }

  @Override
  void parse(InputField o, NLSContext nls) throws OraLoaderException
  {
    parse(o, nls, true);
  } // parse
}
