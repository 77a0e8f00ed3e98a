/*
 * Read-only view of a column's type code, sizes, character set, position and type classification,
 * as used by the DBColumn encoders.
 */
package oracle.hadoop.loader.database;

public interface IColumn {
  String getName();
  int getColumnType();
  int getLength();
  int getCharsetId();
  int getCharsetForm();
  int getCharLength();
  int getPrecision();
  int getScale();
  int getColumnNum();
  boolean isNumberType();
  boolean isCharacterType();
  boolean isBinaryType();
  boolean isDateTimeType();
  boolean isIntervalType();
  boolean isLobType();
}
