/*
 * Builds rows for a table. Each column gets a converter and a slot index in column-number order,
 * callers may change the record key a column reads from, and each new row receives its own copy of
 * the name map.
 */
package oracle.hadoop.loader.database;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.hadoop.loader.database.TableRow.ColumnArg;

public class TableRowBuilder
{
  private final Map<String, ColumnArg> mapByName;
  private final DBContext dbContext;

  public TableRowBuilder(DBContext dbContext, ITable table)
  {
    this.dbContext = dbContext;
    mapByName = new LinkedHashMap<String, ColumnArg>(table.getColumnCnt());
    int idx = 0;
    for (IColumn col : table.getColumns())
    {
      DBColumn dbColumn = DBColumn.newDBColumn(dbContext, col);
      ColumnArg arg = new ColumnArg(dbColumn, idx);
      mapByName.put(col.getName(), arg);
      ++idx;
    }
  }

  public void setColumnAccessor(String name, String accessor)
  {
    ColumnArg arg = mapByName.get(name);
    if (null == arg)
      throw new IllegalArgumentException("Can't find column name " + name);
    arg.setAccessor(accessor);
  }

  public TableRow create()
  {
    // Only the map is copied; the ColumnArg objects, with their accessors and converters, are
    // shared by every row created, so a later setColumnAccessor also affects existing rows.
    Map<String, ColumnArg> map = new LinkedHashMap<String, ColumnArg>(mapByName);
    return new TableRow(dbContext, map);
  }

}
