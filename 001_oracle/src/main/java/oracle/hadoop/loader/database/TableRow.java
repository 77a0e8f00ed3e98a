/*
 * Holds one row as the Oracle byte values of a table's columns, each slot filled by that column's
 * DBColumn converter. A name map built by TableRowBuilder gives each column its slot index, its
 * converter and the accessor used to read its field from an input record. Values are set one by
 * one or from a whole record. They are read back as raw bytes, as null checks or as text.
 */
package oracle.hadoop.loader.database;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import oracle.hadoop.loader.InputField;
import oracle.hadoop.loader.InputRecord;
import oracle.hadoop.loader.OraLoaderException;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TableRow
{
  private static final Log LOG = LogFactory.getLog(TableRow.class);

  private final DBContext dbContext;

  private final Map<String, ColumnArg> mapByName;
  private final byte[][] values;

  static class ColumnArg
  {
    /**
     * Slot of this column in values, counted from 0 in column-number order.
     */
    final int colIdx;
    final DBColumn dbColumn;
    String accessor;

    ColumnArg(DBColumn dbColumn, int colIdx)
    {
      this.dbColumn = dbColumn;
      this.colIdx = colIdx;
      // The accessor defaults to the column name in lower case; TableRowBuilder can replace it.
      this.accessor = dbColumn.getColumn().getName().toLowerCase();
    }

    int getColIdx()
    {
      return colIdx;
    }

    DBColumn getParser()
    {
      return dbColumn;
    }

    void setAccessor(String newVal)
    {
      accessor = newVal;
    }

    String getAccessor()
    {
      return accessor;
    }

  }

  TableRow(DBContext dbContext, Map<String, ColumnArg> mapByName)
  {
    this.dbContext = dbContext;
    this.mapByName = mapByName;

    // One slot per mapped column; a slot stays null until a value is set for it.
    values = new byte[mapByName.size()][];
  }

  public void setColumnValue(String name, InputField input) throws OraLoaderException
  {
    // The name must be a key of the map; an unknown name leaves arg null and the call fails with
    // NullPointerException.
    ColumnArg arg = mapByName.get(name);
    int colIdx = arg.getColIdx();
    values[colIdx] = arg.getParser().getOraBytes(input);
  }

  public void setColumnValues(InputRecord data) throws OraLoaderException
  {
    Iterator iter = mapByName.entrySet().iterator();
    while(iter.hasNext())
    {
      Entry<String, ColumnArg> entry = (Entry<String, ColumnArg>)iter.next();
      ColumnArg arg = entry.getValue();
      // Each column reads its field from the record by accessor, not by column name. A failed
      // conversion stops the loop, and columns already converted in this call keep their new
      // values.
      InputField input = data.get(arg.getAccessor());
      int colIdx = arg.getColIdx();
      values[colIdx] = arg.getParser().getOraBytes(input);
    }
  }

  public byte[][] getOraColumns()
  {
    // Returns the live array, so changes by the caller show in this row, and later sets change
    // what the caller holds.
    return values;
  }

  /**
   * Gets the Oracle DB internal representation of a SQL column value
   * in the specified column. Useful for implementing dedicated processors.
   * Does not make a copy of the underlying array.
   * @param col column name
   * @return Oracle DB internal representation of the value
   */
  public byte[] getBytes(String col)
  {
    return values[mapByName.get(col).getColIdx()];
  }

  /**
   * Is the column value a SQL null?
   * Useful for implementing dedicated processors.
   * @param col column name
   * @return true if the column value is a SQL null, false otherwise
   */
  public boolean isNull(String col)
  {
    byte[] val = getBytes(col);
    // A missing value and a zero-length one both count as SQL null.
    return val == null || val.length == 0;
  }

  /**
   * Gets a text representation of the column in JDBC-compatible format.
   * Note that comparing the text representation of a column is only
   * valid for standard SQL types due to variances in Oracle internal
   * type formats.
   * Useful for implementing dedicated processors.
   * @param col column name
   * @return text representation of the column compatible with JDBC.
   */
  public String getStringValue(String col)
  {
    ColumnArg arg = mapByName.get(col);
    byte[] val = values[arg.getColIdx()];
    return arg.getParser().getStringValue(val);
  }

}
