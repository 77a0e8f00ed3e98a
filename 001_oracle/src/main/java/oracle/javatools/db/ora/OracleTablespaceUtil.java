/*
 * Makes the identifiers by which tables, partitions and LOB segments refer to the tablespace they
 * are stored in.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.NameBasedID;
import oracle.javatools.db.Tablespace;

/**
 * Tablespace helpers.
 */
public final class OracleTablespaceUtil {
  private OracleTablespaceUtil() {
  }

  /** The ID of the named tablespace of the database (tablespaces belong to no schema). */
  public static DBObjectID getTablespaceID(BaseOracleDatabase db, String tablespaceName) {
    return new NameBasedID(Tablespace.TYPE, null, tablespaceName, db);
  }
}
