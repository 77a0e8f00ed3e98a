/*
 * The Oracle 10g level of this package's database hierarchy: adds nothing to the builders of 9i Release 2; it is the level whose dictionary marks dropped objects (the recycle bin), which OracleDictionaryQueries reads from version 100.
 * The constructor only passes its arguments up the chain.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

/**
 * The Oracle 10g database implementation.
 */
public class Oracle10g extends Oracle9iR2 {
  /**
   * Constructs an Oracle10g implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle10g(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }
}
