/*
 * The lightweight (mobile) edition of this package's databases: its dictionary knows only a few
 * object types, each in a view of its own (ALL_TABLES, ALL_VIEWS, ALL_INDEXES, ALL_SEQUENCES,
 * ALL_SYNONYMS), so OracleDictionaryQueries lists them type by type. Its logical version is 1.
 */
package oracle.javatools.db.ora;

import java.sql.Connection;
import java.util.Arrays;

/**
 * A database of the lightweight edition.
 */
public class OracleLite extends BaseOracleDatabase {
  /** The schema object types the lightweight dictionary holds. */
  static final String[] OLITE_SCHEMA_OBJECT_TYPES = { "TABLE", "VIEW", "INDEX", "SEQUENCE", "SYNONYM" };

  OracleLite(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  /** True when the lightweight dictionary holds objects of the type. */
  static boolean isOLiteType(String type) {
    return Arrays.asList(OLITE_SCHEMA_OBJECT_TYPES).contains(type);
  }
}
