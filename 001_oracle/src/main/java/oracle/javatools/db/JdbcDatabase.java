/*
 * A database model read through JDBC metadata. The ANSI constants name the standard data types
 * a database's own types are registered against.
 */
package oracle.javatools.db;

import oracle.javatools.db.datatypes.DataType;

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

  /** The data type name as the model knows it, from the name the driver reports. */
  String normaliseDataTypeName(String dmdDataTypeName);

  /** The registered data type of that name, made when the database does not register it. */
  DataType getOrCreateDataType(String typeName);

  /** A column default as the model writes it, from the text the driver reports. */
  String normaliseDefaultValue(DataType dataType, String defaultValue);
}
