/*
 * Collects column definitions for one table under a schema and name, and produces a table from
 * them. Each add method gives its column the next ordinal, starting at 1, builds the column
 * through ColumnImpl with the shared DBContext, and returns the builder so calls can be chained.
 * Column names must be unique and non-null. create copies the current columns into a new table,
 * which orders them by ordinal rather than by map order.
 */
package oracle.hadoop.loader.database;

import java.util.Hashtable;
import java.util.Map;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableBuilder
{
  private static final Log LOG = LogFactory.getLog(TableBuilder.class);

  private final DBContext dbContext;

  private String schema;

  private String name;

  // Use a hash map for O(1) reverse lookups of column names.
  private final Map<String, IColumn> mapColumns;

  // Column ordinals start at 1.
  private int colIdx = 0;

  public TableBuilder(DBContext dbContext, String schema, String name)
  {
    // All three values are required, so a null one fails here rather than later while building
    // columns or metadata.
    if (null == dbContext || null == schema || null == name)
      throw new NullPointerException();
    this.dbContext = dbContext;
    this.schema = schema;
    this.name = name;
    // Hashtable throws NullPointerException for a null key, so a null column name fails in
    // addToMap and never enters the map.
    mapColumns = new Hashtable(); // No nulls allowed.
  }

  private void addToMap(String colName, IColumn col)
  {
    // Names are matched exactly, so names that differ only by case count as different columns.
    if (mapColumns.containsKey(colName))
      throw new IllegalArgumentException("Column " + colName + " is already defined");
    mapColumns.put(colName, col);
  }

  // Adds a column with all of its attributes given explicitly.
  public TableBuilder addColumn(String colName, int colType, int length, int charsetForm, int charLength, int precision, int scale, int charsetId)
  {
    // The ordinal is incremented before the column is built, so the first column added gets 1 and
    // the next gets 2. Arguments reach ColumnImpl in its own order (length, scale, charsetId,
    // charsetForm, charLength, precision), which differs from this method's parameter order.
    addToMap(colName, new ColumnImpl(++colIdx, colName, colType, length, scale, charsetId, charsetForm, charLength, precision));
    return this;
  }

  public TableBuilder addChar(String colName, int length)
  {
    addToMap(colName, ColumnImpl.newCHAR(dbContext, ++colIdx, colName, length));
    return this;
  }

  public TableBuilder addNChar(String colName, int length)
  {
    addToMap(colName, ColumnImpl.newNCHAR(dbContext, ++colIdx, colName, length));
    return this;
  }

  public TableBuilder addVarchar2(String colName, int length)
  {
    addToMap(colName, ColumnImpl.newVARCHAR2(dbContext, ++colIdx, colName, length));
    return this;
  }

  public TableBuilder addNVarchar2(String colName, int length)
  {
    addToMap(colName, ColumnImpl.newNVARCHAR2(dbContext, ++colIdx, colName, length));
    return this;
  }

  public TableBuilder addRaw(String colName, int length)
  {
    addToMap(colName, ColumnImpl.newRAW(dbContext, ++colIdx, colName, length));
    return this;
  }

  public TableBuilder addNumber(String colName)
  {
    // The NUMBER overloads differ only in which of precision and scale they pass on; what a
    // missing one becomes is decided in ColumnImpl.newNUMBER.
    addToMap(colName, ColumnImpl.newNUMBER(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addNumber(String colName, int precision)
  {
    addToMap(colName, ColumnImpl.newNUMBER(dbContext, ++colIdx, colName, precision));
    return this;
  }

  public TableBuilder addNumber(String colName, int precision, int scale)
  {
    addToMap(colName, ColumnImpl.newNUMBER(dbContext, ++colIdx, colName, precision, scale));
    return this;
  }

  public TableBuilder addBinaryFloat(String colName)
  {
    addToMap(colName, ColumnImpl.newBINARY_FLOAT(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addBinaryDouble(String colName)
  {
    addToMap(colName, ColumnImpl.newBINARY_DOUBLE(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addIntervalYM(String colName)
  {
    addToMap(colName, ColumnImpl.newINTERVALYM(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addIntervalYM(String colName, int precision)
  {
    addToMap(colName, ColumnImpl.newINTERVALYM(dbContext, ++colIdx, colName, precision));
    return this;
  }

  public TableBuilder addIntervalDS(String colName)
  {
    addToMap(colName, ColumnImpl.newINTERVALDS(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addIntervalDS(String colName, int dayPrecision, int secondPrecision)
  {
    addToMap(colName, ColumnImpl.newINTERVALDS(dbContext, ++colIdx, colName, dayPrecision, secondPrecision));
    return this;
  }

  public TableBuilder addDate(String colName)
  {
    addToMap(colName, ColumnImpl.newDATE(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addTimestamp(String colName)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMP(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addTimestamp(String colName, int precision)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMP(dbContext, ++colIdx, colName, precision));
    return this;
  }

  public TableBuilder addTimestampTimezone(String colName)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMPTZ(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addTimestampTimezone(String colName, int precision)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMPTZ(dbContext, ++colIdx, colName, precision));
    return this;
  }

  public TableBuilder addTimestampLocalTimezone(String colName)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMPLTZ(dbContext, ++colIdx, colName));
    return this;
  }

  public TableBuilder addTimestampLocalTimezone(String colName, int precision)
  {
    addToMap(colName, ColumnImpl.newTIMESTAMPLTZ(dbContext, ++colIdx, colName, precision));
    return this;
  }

  // Create a new table from the columns added so far.
  public ITable create()
  {
    // Hashtable values come back in no set order, which is why TableImpl sorts by column number.
    // The table copies this collection, so columns added afterwards do not change tables already
    // created.
    return new TableImpl(dbContext, schema, name, mapColumns.values());
  }

}
