/*
 * Describes the databases of this package: names are stored in upper case, and the logical
 * version OracleDictionaryQueries chooses its query variants by comes from the model's class
 * (1 for the lightweight edition, 80 for the Oracle8 level, 81 for 8i, 91 and 92 for 9i and its
 * second release, 100 and 102 for 10g and its second release, 101 for the express edition, 110
 * and 112 for 11g and its second release, the full edition's base level otherwise). Its DDL
 * generator writes the statements of the level's DDL bundles.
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

  /** The version levels, highest first, with their logical versions. */
  private static final Object[][] LEVELS = {
    { Oracle11gR2.class, 112 }, { Oracle11g.class, 110 }, { Oracle10gR2XE.class, 101 }, { Oracle10gR2.class, 102 }, { Oracle10g.class, 100 }, { Oracle9iR2.class, 92 },
    { Oracle9i.class, 91 }, { Oracle8i.class, 81 }, { Oracle8.class, VERSION_8 }, { OracleLite.class, VERSION_LITE } };

  @Override
  public int getDatabaseVersion() {
    for (Object[] level : LEVELS) {
      if (((Class) level[0]).isAssignableFrom(getDatabaseClass())) {
        return (Integer) level[1];
      }
    }
    return VERSION_BASE;
  }

  @Override
  public oracle.javatools.db.ddl.DDLGenerator getDDLGenerator(oracle.javatools.db.DBObjectProvider pro) {
    return new oracle.javatools.db.ora.ddl.OracleDDLGenerator(pro, getDatabaseClass());
  }

  /** The table builder reads the storage of XMLType columns from the 11g level on. */
  @Override
  public boolean supportsFeature(String feature) {
    if ("XMLTYPE COLUMN STORAGE PROPERTIES".equals(feature)) {
      return getDatabaseVersion() >= 110;
    }
    return super.supportsFeature(feature);
  }

  @Override
  public int getCasePolicy() {
    return DatabaseDescriptor.CASE_UPPER;
  }
}
