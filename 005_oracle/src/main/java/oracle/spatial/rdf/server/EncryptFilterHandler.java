/*
 * Generates SQL for SPARQL hash filter functions: it hashes the argument's string value with
 * STANDARD_HASH, using the algorithm named by attr, and lowercases the result.
 */
package oracle.spatial.rdf.server;

import java.util.List;

/**
 * Filter handler for various hash algorithms such as
 * MD5, SHA1, SHA256, SHA384, SHA512
 *
 */
public class EncryptFilterHandler implements FilterFuncHandler {

  public static final String MD5_FUNC = "MD5";
  public static final String SHA1_FUNC = "SHA1";
  public static final String SHA256_FUNC = "SHA256";
  public static final String SHA384_FUNC = "SHA384";
  public static final String SHA512_FUNC = "SHA512";

  public static final String HASH_OP = "STANDARD_HASH";
  private static final String REP_FUNC = "sem_apis.getV$StringVal";

  public EncryptFilterHandler() {
  }

  @Override
  public String genSQL(List<String[]> exprs, String attr, String attr2)
          throws RDFException {
    // Uses only the first expression, whose elements 1 to 5 are passed to getV$StringVal twice;
    // NVL2 yields NULL when that string value is NULL and the hash otherwise.
    String sql = "NVL2(" + REP_FUNC + "(" +
            exprs.get(0)[1] +
            ", " + exprs.get(0)[2] + " ," +
            exprs.get(0)[3] + "," +
            exprs.get(0)[4] +
            ", " + exprs.get(0)[5] + "), " +
            "NLS_LOWER (" + HASH_OP + "(" +
            REP_FUNC + "(" +
            exprs.get(0)[1] +
            ", " + exprs.get(0)[2] + " ," +
            exprs.get(0)[3] + "," +
            exprs.get(0)[4] +
            ", " + exprs.get(0)[5] + "), " +
            "'" + attr + "')),NULL)";
    return sql;
  }

}
