/*
 * Finds the descriptor (the rules: types, DDL, validators) of a database model class among the
 * factories that have registered their model classes.
 */
package oracle.javatools.db;

/**
 * Access to the descriptors of the registered database model classes.
 */
public final class DatabaseFactory {
  private DatabaseFactory() {
  }

  /** The descriptor of the model class, or null when no factory has registered it. */
  public static DatabaseDescriptor getDatabaseDescriptor(Class<? extends Database> databaseClass) {
    return BaseDatabaseCreator.findDescriptor(databaseClass);
  }
}
