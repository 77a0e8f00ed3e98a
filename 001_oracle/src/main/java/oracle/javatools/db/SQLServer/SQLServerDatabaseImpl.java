/*
 * Adapts the generic JDBC DDL database layer to SQL Server. The nested registerer builds the SQL
 * Server type catalogue (numeric, date, character, binary and miscellaneous types) and records
 * each type in the DataTypeRegistry under this class. Most types are mapped to an ANSI
 * counterpart, and synonym spellings resolve to the same type objects. The instance methods clean
 * up type names and default values read from metadata so they match that catalogue: lookups drop
 * an IDENTITY suffix, and defaults lose their parentheses. Failed deletes are checked for one
 * driver error code and turned into a cascade-required signal.
 */
package oracle.javatools.db.SQLServer;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.javatools.db.CascadeRequiredException;
import oracle.javatools.db.DBException;
import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.SystemObject;
import oracle.javatools.db.datatypes.BinaryDataType;
import oracle.javatools.db.datatypes.CharacterDataType;
import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeAttribute;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.NumericDataType;
import oracle.javatools.db.datatypes.PredefinedDataType;
import oracle.javatools.db.jdbc.JdbcDDLDatabase;

public class SQLServerDatabaseImpl extends JdbcDDLDatabase implements SQLServerDatabase {

  /**
   * Boxed values passed to the DECIMAL and NUMERIC constructors below; both types receive the same
   * two instances, so they share these settings.
   */
  private static Long LONG_18 = new Long(18);
  private static Long LONG_0 = new Long(0);

  /**
   * Fills the given registry on each call with freshly built type objects, and keys every
   * registration and synonym on SQLServerDatabaseImpl.class.
   */
  static class Registerer extends DataTypeRegistry.Registerer {
    @Override
    public void registerDataTypes(DataTypeRegistry dtr) {
      // One attribute instance is shared by all integer and exact-numeric types; it fills the
      // "<identity>" placeholder in their format strings, where the keyword IDENTITY may appear.
      DataTypeAttribute IDENTITY = new DataTypeAttribute("identity",
                                                         171,
                                                         new String[] {"IDENTITY"},
                                                         null,
                                                         false,
                                                         false);
      DataType SQLSERVER_BIGINT = new NumericDataType(65535, "BIGINT", "BIGINT[ <identity>]", new DataTypeAttribute[] {IDENTITY},NumericDataType.MIN_MAX_BIGINT);
      DataType SQLSERVER_INT = new NumericDataType(65535, "INT", "INT[ <identity>]", new DataTypeAttribute[] {IDENTITY},NumericDataType.MIN_MAX_INT);
      DataType SQLSERVER_SMALLINT = new NumericDataType(65535, "SMALLINT", "SMALLINT[ <identity>]", new DataTypeAttribute[] {IDENTITY},NumericDataType.MIN_MAX_SMALLINT);
      // TINYINT takes the unsigned tinyint range, unlike BIGINT, INT and SMALLINT, which use their
      // signed ranges.
      DataType SQLSERVER_TINYINT = new NumericDataType(65535, "TINYINT", "TINYINT[ <identity>]", new DataTypeAttribute[] {IDENTITY},NumericDataType.MIN_MAX_UNSIGNED_TINYINT);
      DataType SQLSERVER_BIT = new NumericDataType(65535, "BIT",NumericDataType.MIN_MAX_BIT);
      // DECIMAL and NUMERIC are built from identical arguments: 1 and 38 bound the precision with
      // LONG_18 supplied alongside, 0 and LONG_0 sit on the scale side, and IDENTITY is allowed,
      // as the format "DECIMAL[(<precision>[, <scale>])][ <identity>]" shows.
      DataType SQLSERVER_DECIMAL = new NumericDataType(65535, "DECIMAL", "DECIMAL[(<precision>[, <scale>])][ <identity>]", 1L, 38L, LONG_18, false, 0L, null, LONG_0, false, new DataTypeAttribute[] {IDENTITY},null);
      DataType SQLSERVER_NUMERIC = new NumericDataType(65535, "NUMERIC", "NUMERIC[(<precision>[, <scale>])][ <identity>]", 1L, 38L, LONG_18, false, 0L, null, LONG_0, false, new DataTypeAttribute[] {IDENTITY},null);
      // FLOAT accepts a precision from 1 through 53 with null in the default slot, and carries its
      // own min/max value pair instead of a predefined range constant.
      DataType SQLSERVER_FLOAT = new NumericDataType(65535, "FLOAT", "FLOAT[(<precision>)]", 1L, 53L, null, false, null, new NumericDataType.MinMaxValue("2.23E-308","1.79E+308", 2));
      DataType SQLSERVER_REAL = new NumericDataType(65535, "REAL",new NumericDataType.MinMaxValue("1.18E-38","3.40E+38",2));
      DataType SQLSERVER_MONEY = new NumericDataType(65535, "MONEY",NumericDataType.MIN_MAX_MONEY);
      DataType SQLSERVER_SMALLMONEY = new NumericDataType(65535, "SMALLMONEY",NumericDataType.MIN_MAX_SMALLMONEY);
      
      DataType SQLSERVER_DATETIME = new PredefinedDataType(65535, "DATETIME");
      DataType SQLSERVER_SMALLDATETIME = new PredefinedDataType(65535, "SMALLDATETIME");

      DataType SQLSERVER_CHAR = new CharacterDataType(65535, "CHAR", "CHAR[(<size>)]", 1L, 8000L, 1L, false, null);
      DataType SQLSERVER_VARCHAR = new CharacterDataType(65535, "VARCHAR", "VARCHAR[(<size>)]", 1L, 8000L, 1L, false, null);
      DataType SQLSERVER_NCHAR = new CharacterDataType(65535, "NCHAR", "NCHAR[(<size>)]", 1L, 4000L, 1L, false, null);
      DataType SQLSERVER_NVARCHAR = new CharacterDataType(65535, "NVARCHAR", "NVARCHAR[(<size>)]", 1L, 4000L, 1L, false, null);
      DataType SQLSERVER_TEXT = new CharacterDataType(65535, "TEXT", 1L, (long) Integer.MAX_VALUE);
      // Integer.MAX_VALUE / 2 is integer division done before the cast, so NTEXT's upper bound is
      // 1073741823, while TEXT and IMAGE get 2147483647.
      DataType SQLSERVER_NTEXT = new CharacterDataType(65535, "NTEXT", 1L, (long) Integer.MAX_VALUE /2);

      DataType SQLSERVER_BINARY = new BinaryDataType(65535, "BINARY", "BINARY[(<size>)]", 1L, 8000L, 1L, false, null);
      DataType SQLSERVER_VARBINARY = new BinaryDataType(65535, "VARBINARY", "VARBINARY[(<size>)]", 1L, 8000L, 1L, false, null);
      DataType SQLSERVER_IMAGE = new BinaryDataType(65535, "IMAGE", 1L, (long) Integer.MAX_VALUE);

      new PredefinedDataType(65534, "CURSOR");
      DataType SQLSERVER_SQLVARIANT = new PredefinedDataType(65535, "SQL_VARIANT");
      DataType SQLSERVER_SYSNAME = new PredefinedDataType(65535, "SYSNAME");
      new PredefinedDataType(65534, "TABLE");
      DataType SQLSERVER_UNIQUEIDENTIFIER = new PredefinedDataType(65535, "UNIQUEIDENTIFIER");
      DataType SQLSERVER_TIMESTAMP = new PredefinedDataType(65535, "TIMESTAMP");
      
      // Each native type is tied to an ANSI type. Several native types can share one ANSI target:
      // TINYINT and BIT both go to ANSI_SMALLINT, and MONEY and SMALLMONEY both go to
      // ANSI_DECIMAL.
      dtr.registerDataType(SQLSERVER_BIGINT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_BIGINT);
      dtr.registerDataType(SQLSERVER_INT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_INT);
      dtr.registerDataType(SQLSERVER_SMALLINT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
      dtr.registerDataType(SQLSERVER_TINYINT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
      dtr.registerDataType(SQLSERVER_BIT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_SMALLINT);
      dtr.registerDataType(SQLSERVER_DECIMAL, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);
      dtr.registerDataType(SQLSERVER_NUMERIC, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_NUMERIC);
      dtr.registerDataType(SQLSERVER_FLOAT, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_FLOAT);
      dtr.registerDataType(SQLSERVER_REAL, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_REAL);
      dtr.registerDataType(SQLSERVER_MONEY, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);
      dtr.registerDataType(SQLSERVER_SMALLMONEY, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_DECIMAL);

      dtr.registerDataType(SQLSERVER_DATETIME, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);
      dtr.registerDataType(SQLSERVER_SMALLDATETIME, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_TIMESTAMP);
      
      dtr.registerDataType(SQLSERVER_CHAR, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_CHAR);
      dtr.registerDataType(SQLSERVER_VARCHAR, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_VARCHAR);
      dtr.registerDataType(SQLSERVER_NCHAR, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_NCHAR);
      dtr.registerDataType(SQLSERVER_NVARCHAR, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_NATIONAL_CHAR_VARYING);
      // Binary types map to ANSI bit types: fixed BINARY to ANSI_BIT and VARBINARY to
      // ANSI_BIT_VARYING.
      dtr.registerDataType(SQLSERVER_BINARY, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_BIT);
      dtr.registerDataType(SQLSERVER_VARBINARY, SQLServerDatabaseImpl.class, JdbcDatabase.ANSI_BIT_VARYING);
      // These registrations name no ANSI type, so TEXT, NTEXT, IMAGE, SQL_VARIANT, SYSNAME,
      // TIMESTAMP and UNIQUEIDENTIFIER have no ANSI counterpart in the registry.
      dtr.registerDataType(SQLSERVER_TEXT, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_NTEXT, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_IMAGE, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_SQLVARIANT, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_SYSNAME, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_TIMESTAMP, SQLServerDatabaseImpl.class);
      dtr.registerDataType(SQLSERVER_UNIQUEIDENTIFIER, SQLServerDatabaseImpl.class);

      // Synonyms
      dtr.registerSynonym("BINARY VARYING", SQLSERVER_VARBINARY,
                          SQLServerDatabaseImpl.class);
      // Synonyms point at the type objects built above rather than new ones; for example,
      // "CHARACTER VARYING" and "CHAR VARYING" both resolve to the same VARCHAR instance.
      dtr.registerSynonym("CHAR VARYING", SQLSERVER_VARCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("CHARACTER", SQLSERVER_CHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("CHARACTER VARYING", SQLSERVER_VARCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("DEC", SQLSERVER_DECIMAL,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("INTEGER", SQLSERVER_INT,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHAR", SQLSERVER_NCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHARACTER", SQLSERVER_NCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHAR VARYING", SQLSERVER_NVARCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("NATIONAL CHARACTER VARYING", SQLSERVER_NVARCHAR,
                          SQLServerDatabaseImpl.class);
      dtr.registerSynonym("NATIONAL TEXT", SQLSERVER_NTEXT,
                          SQLServerDatabaseImpl.class);
      // ROWVERSION resolves to the TIMESTAMP type object.
      dtr.registerSynonym("ROWVERSION", SQLSERVER_TIMESTAMP,
                          SQLServerDatabaseImpl.class);


    }
  }

  /**
   * Passes the connection store, name and live connection straight to the superclass; this class
   * keeps no state of its own.
   */
  public SQLServerDatabaseImpl(String connStore, String connName,
                               Connection conn) {
    super(connStore, connName, conn);
  }

  /**
   * The name is trimmed and upper-cased before " IDENTITY" is removed, so the match is
   * case-insensitive; for example, " int identity " becomes "INT". typeName must be non-null.
   */
  public DataType getOrCreateDataType(String typeName) {
    return super.getOrCreateDataType(typeName.trim().toUpperCase().replaceAll(" IDENTITY", ""));
  }
  
  /**
   * Answers false, so catalogues and schemas are treated as distinct for SQL Server connections.
   */
  public boolean catalogIsSchema() {
    return false;
  }

  /**
   * {@inheritDoc}
   */
  public String normaliseDataTypeName(String dmdDataTypeName) {
    // SQL Server DMD data types sometimes tack on an extraneous '()'.
    return dmdDataTypeName.replaceAll("\\(\\)", "");
  }

  /**
   * {@inheritDoc}
   */
  public String normaliseDefaultValue(DataType dataType, String defaultValue) {
    // Removes every opening and then every closing parenthesis anywhere in the text; for example,
    // "((0))" becomes "0" and "(getdate())" becomes "getdate". defaultValue must be non-null, and
    // the dataType argument is not consulted.
    defaultValue = defaultValue.replaceAll("\\(", "");
    defaultValue = defaultValue.replaceAll("\\)", "");
    return defaultValue;
  }

  @Override
  protected void processDeleteException(DBException dbe, SystemObject obj) throws DBException {
    // Only the direct cause is inspected. An exception nested deeper than one level is not
    // examined and falls through to the rethrow below.
    Throwable cause = dbe.getCause();
    if (cause instanceof SQLException) {
      int code = ((SQLException) cause).getErrorCode();
      // A SQLException cause with error code 3726 becomes a CascadeRequiredException that carries
      // the object being deleted and the driver's message.
      if (code == 3726) {
        throw new CascadeRequiredException(obj, ((SQLException) cause).getMessage());
      }
    }
    // Any other case, including a null cause, a cause of another type, or another error code,
    // rethrows the original exception unchanged, so the method never returns normally.
    throw dbe;
  }

}
