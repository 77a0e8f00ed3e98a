/*
 * The Oracle 11g Release 2 level of this package's database hierarchy: the highest level of this package, the level of the database stand-in's release.
 * The constructor only passes its arguments up the chain.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

/**
 * The Oracle 11g Release 2 database implementation.
 */
public class Oracle11gR2 extends Oracle11g {
  /**
   * Constructs an Oracle11gR2 implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle11gR2(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }
}
