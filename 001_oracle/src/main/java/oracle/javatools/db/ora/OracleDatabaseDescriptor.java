/*
 * Describes the databases of this package: names are stored in upper case, and the logical
 * version OracleDictionaryQueries chooses its query variants by comes from the model's class
 * (1 for the lightweight edition, 80 for the Oracle8 level, the full edition's base level otherwise).
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DatabaseDescriptor;
import oracle.javatools.db.jdbc.JdbcDatabaseDescriptor;

/**
 * The rules of this package's databases.
 */
public class OracleDatabaseDescriptor<T extends OracleDatabase> extends JdbcDatabaseDescriptor<T> {
  /** Logical version of the lightweight edition. */
  static final int VERSION_LITE = 1;
  /** Logical version of the full edition's base level (before the version classes). */
  static final int VERSION_BASE = 73;
  /** Logical version of the Oracle8 level. */
  static final int VERSION_8 = 80;

  public OracleDatabaseDescriptor(Class<? extends T> clz) {
    super(clz);
  }

  @Override
  public int getDatabaseVersion() {
    if (OracleLite.class.isAssignableFrom(getDatabaseClass())) {
      return VERSION_LITE;
    }
    return Oracle8.class.isAssignableFrom(getDatabaseClass()) ? VERSION_8 : VERSION_BASE;
  }

  @Override
  public int getCasePolicy() {
    return DatabaseDescriptor.CASE_UPPER;
  }
}
