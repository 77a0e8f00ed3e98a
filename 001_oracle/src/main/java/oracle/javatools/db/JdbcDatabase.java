/*
 * A database model read through JDBC metadata. The ANSI constants name the standard data types
 * a database's own types are registered against.
 */
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataType;
import oracle.javatools.db.datatypes.DataTypeRegistry;
import oracle.javatools.db.datatypes.PredefinedDataType;

/**
 * A JDBC-metadata database model.
 */
public interface JdbcDatabase extends Database {
  String ANSI_CHARACTER = "CHARACTER";
  String ANSI_CHARACTER_VARYING = "CHARACTER VARYING";
  String ANSI_NATIONAL_CHARACTER = "NATIONAL CHARACTER";
  String ANSI_NATIONAL_CHARACTER_VARYING = "NATIONAL CHARACTER VARYING";
  String ANSI_NUMERIC = "NUMERIC";
  String ANSI_DECIMAL = "DECIMAL";
  String ANSI_INTEGER = "INTEGER";
  String ANSI_SMALLINT = "SMALLINT";
  String ANSI_FLOAT = "FLOAT";
  String ANSI_REAL = "REAL";
  String ANSI_DOUBLE_PRECISION = "DOUBLE PRECISION";
  String ANSI_DATE = "DATE";
  String ANSI_TIME = "TIME";
  String ANSI_TIMESTAMP = "TIMESTAMP";
  String ANSI_BLOB = "BLOB";
  String ANSI_CLOB = "CLOB";
  String ANSI_CHAR = "CHAR";
  String ANSI_CHAR_VARYING = "CHAR VARYING";
  String ANSI_VARCHAR = "VARCHAR";
  String ANSI_NCHAR = "NCHAR";
  String ANSI_NCHAR_VARYING = "NCHAR VARYING";
  String ANSI_NATIONAL_CHAR_VARYING = "NATIONAL CHAR VARYING";
  String ANSI_INT = "INT";
  String ANSI_BIGINT = "BIGINT";
  String ANSI_BIT = "BIT";
  String ANSI_BIT_VARYING = "BIT VARYING";

  /** True when the driver's catalogs stand for schemas. */
  boolean catalogIsSchema();

  /** The data type name as the model knows it, from the name the driver reports (trimmed, upper case). */
  default String normaliseDataTypeName(String dmdDataTypeName) {
    return dmdDataTypeName == null ? null : dmdDataTypeName.trim().toUpperCase();
  }

  /**
   * The registered data type of that name for this database's class, registered as a plain type
   * when the database does not register it.
   */
  default DataType getOrCreateDataType(String typeName) {
    synchronized (this) {
      DataTypeRegistry registry = DataTypeRegistry.getInstance();
      DataType dt = registry.findDataType(getClass(), typeName);
      if (dt == null) {
        dt = new PredefinedDataType(0xFFFF, typeName);
        registry.registerDataType(dt, getClass());
      }
      return dt;
    }
  }

  /** A column default as the model writes it, from the text the driver reports (trimmed). */
  default String normaliseDefaultValue(DataType dataType, String defaultValue) {
    return defaultValue == null ? null : defaultValue.trim();
  }
}
