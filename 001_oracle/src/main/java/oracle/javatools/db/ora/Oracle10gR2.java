/*
 * The Oracle 10g Release 2 level of this package's database hierarchy: the level of the express edition (Oracle10gR2XE) and of 11g; its dictionary adds the compression of tables, which the table builder reads from this version.
 * The constructor only passes its arguments up the chain.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;

/**
 * The Oracle 10g Release 2 database implementation.
 */
public class Oracle10gR2 extends Oracle10g {
  /**
   * Constructs an Oracle10gR2 implementation.
   * @param connStore The connection providerId
   * @param connName The connection profileId
   * @param conn The connection
   */
  Oracle10gR2(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }
}
