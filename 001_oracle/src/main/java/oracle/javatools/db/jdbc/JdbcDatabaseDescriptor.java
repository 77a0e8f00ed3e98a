/*
 * Describes the generic JDBC database model. Name length and data types use fixed defaults. Case
 * policy and identifier quoting are read lazily from the live connection's DatabaseMetaData, but
 * only when a database instance was supplied. A descriptor built from a class alone has no
 * connection, so those metadata getters return their defaults. getCasePolicy feeds validateName,
 * so name validation follows the case storage the driver reports. Data type lookups narrow to the
 * ANSI type set only when the registry classifies the described class as generic JDBC.
 */
package oracle.javatools.db.jdbc;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.javatools.db.BaseDatabaseDescriptor;
import oracle.javatools.db.DBLog;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DBObjectValidator;
import oracle.javatools.db.Database;
import oracle.javatools.db.InvalidNameException;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.ddl.DDLGenerator;
import oracle.javatools.db.property.PropertyInitializer;

/**
 * Defines the behaviour for the Generic JDBC model. This is generally default
 * behaviour.
 */
public class JdbcDatabaseDescriptor<T extends Database> extends BaseDatabaseDescriptor<T>
{
  /**
   * Upper bound returned for every object type by getMaxNameLength and enforced by validateName;
   * the type argument is ignored.
   */
  private static final int MAX_NAME_LENGTH = 500;

  /** Identifier quote string for Generic JDBC */
  private static final char QUOTE_IDENTIFIER = '"';

  /**
   * Cached driver quote string. Null means it has not been read yet or the read failed, so the
   * next call tries again.
   */
  private String _quoteIdent;
  /**
   * Cached case policy: -1 means unknown, otherwise 0 mixed, 1 lower and 2 upper, as set in
   * getCasePolicy. A failed read leaves -1, so the driver is asked again on the next call.
   */
  private int _casePolicy = -1;
  /**
   * Live database whose connection supplies the metadata. It stays null when the descriptor is
   * built from a class, which disables both metadata lookups.
   */
  private T _db;

  /**
   * Create the DatabaseDescriptor for a given database class.
   *
   * @param clz the database class (e.g. JdbcDatabase.class)
   * @see #getDatabaseClass()
   */
  public JdbcDatabaseDescriptor(Class<? extends T> clz)
  {
    super(clz);
  }

  /**
   * Create the DatabaseDescriptor for a given database.
   *
   * @param db the database - must not be null
   * @see #getDatabaseClass()
   */
  public JdbcDatabaseDescriptor(T db) {
    // Dereferences db before anything else, so a null db fails here with a NullPointerException.
    this((Class<? extends T>) db.getClass());
    _db = db;
  }

  @Override
  public int getCasePolicy()
  {
    // Asks the driver only while the policy is still unknown; after one successful read the cached
    // value is returned directly.
    if (_casePolicy < 0 && _db != null) {
      Connection c = _db.getConnection();
      if (c != null) {
        try {
          DatabaseMetaData dm = c.getMetaData();
          // Lower-case storage takes precedence: a driver reporting both lower and upper yields 1,
          // and one reporting neither yields 0 (mixed).
          boolean lower = dm.storesLowerCaseIdentifiers();
          dm.storesLowerCaseQuotedIdentifiers();
          dm.storesMixedCaseIdentifiers();
          dm.storesMixedCaseQuotedIdentifiers();
          boolean upper = dm.storesUpperCaseIdentifiers();
          dm.storesUpperCaseQuotedIdentifiers();
          // lower, upper or mixed case
          _casePolicy = lower ? 1 : (upper ? 2 : 0);
        } catch (SQLException e) {
          DBLog.getLogger().log(Level.WARNING, "couldn't get case policy for " + _db.getConnectionName(), e);
        }
      }
    }
    // Callers never see -1. With no database, no connection, or after an SQLException, the policy
    // is reported as mixed (0).
    return _casePolicy  < 0 ? 0 : _casePolicy;
  }

  @Override
  public String getIdentifierQuoteString()
  {
    if (_db != null && _quoteIdent == null) {
      Connection c = _db.getConnection();
      if (c != null) {
        try {
          DatabaseMetaData dm = c.getMetaData();
          // Per JDBC, a driver that does not support quoting returns a single space, which is
          // cached and returned as is.
          _quoteIdent = dm.getIdentifierQuoteString();
        } catch (SQLException e) {
          DBLog.getLogger().log(Level.WARNING, "couldn't get quote string for " + _db.getConnectionName(), e);
        }
      }
    }
    // Falls back to a double quote when there is no database or no connection, or when the
    // metadata call failed.
    return _quoteIdent == null ? String.valueOf(QUOTE_IDENTIFIER) : _quoteIdent;
  }

  @Override
  public int getMaxNameLength(String type)
  {
    return MAX_NAME_LENGTH;
  }

  @Override
  public void validateName(String type, String name)
    throws InvalidNameException
  {
    // Always validates against the double-quote character and the 500 limit rather than the
    // driver's quote string. It does use the live case policy, e.g. 1 when the driver stores
    // lower-case identifiers.
    validateIdentifier(name, QUOTE_IDENTIFIER, MAX_NAME_LENGTH, null, true, null, getCasePolicy());
  }

  /**
   * Get custom validators installed for this database type .
   * @param provider the database provider, must not be null
   * @return the validator map
   */
  @Override
  public Map<String, DBObjectValidator> getValidators(DBObjectProvider provider)
  {
    Map<String, DBObjectValidator> v = super.getValidators(provider);
    // Overwrites any COLUMN validator from the base map and keeps the other entries.
    v.put("COLUMN", new JdbcColumnValidator(provider));
    return v;
  }

  @Override
  public DDLGenerator getDDLGenerator(DBObjectProvider provider)
  {
    return new JdbcDDLGenerator(provider);
  }

  @Override
  public boolean isCompatibleUpgrade(Class<? extends Database> dbClz, Class<? extends Database> testClz)
  {
    // The generic JDBC class is never a compatible upgrade; every other class defers to the base
    // rule.
    if (DataTypeRegistry.isGenericJdbcClass(dbClz)) return false;
    return super.isCompatibleUpgrade(dbClz, testClz);
  }

  /**
   * Get the supported data types.
   *
   * @return the data types. For the generic JDBC model this returns only
   *         ANSI SQL types.
   */
  @Override
  public Collection<DataType> listSupportedDataTypes()
  {
    // The check is on the described database class. Only a generic JDBC class narrows the list to
    // ANSI types; any other class gets the base list.
    if (DataTypeRegistry.isGenericJdbcClass(getDatabaseClass()))
      return Arrays.asList(DataTypeRegistry.getInstance().getAnsiTypes());
    return super.listSupportedDataTypes();
  }

  /**
   * Return the data type with a given name.
   *
   * @param typeName type name - should not be null
   * @return the data type, or null if the name is not found. For the generic
   *         JDBC model this returns only ANSI SQL types.
   * @see #listSupportedDataTypes
   */
  @Override
  public DataType getDataType(String typeName)
  {
    // Mirrors listSupportedDataTypes so lookups and listings agree; in the generic case a non-ANSI
    // name returns null.
    if (DataTypeRegistry.isGenericJdbcClass(getDatabaseClass()))
      return DataTypeRegistry.getInstance().findAnsiType(typeName);
    return super.getDataType(typeName);
  }

  /**
   * @see oracle.javatools.db.DatabaseDescriptor#getDatabaseType()
   */
  @Override
  public String getDatabaseType()
  {
    return "Generic JDBC";
  }

  /**
   * @see oracle.javatools.db.DatabaseDescriptor#getDatabaseVersion()
   */
  @Override
  public int getDatabaseVersion()
  {
    return 0;
  }

  /**
   * For Generic JDBC, we have nothing to do.
   *
   * @see oracle.javatools.db.DatabaseDescriptor#getExternalPropertyDefaulters(oracle.javatools.db.DBObjectProvider)
   */
  @Override
  public List<PropertyInitializer> getExternalPropertyDefaulters(DBObjectProvider provider)
  {
    // Callers receive null rather than an empty list.
    return null;
  }
}
