/*
 * A foreign key named in a theme's definition: the table it points at and that table's key
 * columns, e.g. the texture table and its id column that a theme's texture id columns refer to
 * (read by the 3D streaming servlet's texture request, oracle.spatial.ws.stream3d.DoGetBase2).
 */
package oracle.spatial.sdovis3d.db;

/** A foreign key: target table and target columns. */
public class ForeignKey
{
  private final String targetTable;
  private final String[] targetColumns;

  public ForeignKey(String targetTable, String[] targetColumns)
  {
    this.targetTable = targetTable;
    this.targetColumns = targetColumns;
  }

  /** The table the key points at. */
  public String getTargetTable()
  {
    return targetTable;
  }

  /** The key columns of the target table, in key order. */
  public String[] getTargetColumns()
  {
    return targetColumns;
  }
}
