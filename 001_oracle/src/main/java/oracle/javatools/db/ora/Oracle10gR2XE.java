/*
 * The Oracle 10g Release 2 express edition level of this package's database hierarchy: the free edition, whose dictionary lists public synonyms differently (OracleDictionaryQueries tests version 101).
 * The constructor only passes its arguments up the chain.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

/**
 * The Oracle 10g Release 2 express edition database implementation.
 */
public class Oracle10gR2XE extends Oracle10gR2 {
  /**
   * Constructs an Oracle10gR2XE implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle10gR2XE(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }
}
