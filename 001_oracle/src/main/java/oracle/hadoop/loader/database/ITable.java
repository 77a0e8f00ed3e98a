/*
 * Describes a database table by schema, name and columns, and writes the table's metadata to a
 * given output stream.
 */
package oracle.hadoop.loader.database;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Collection;

public interface ITable
{
  public String getSchema();
  public String getName ();
  public int getColumnCnt();
  public Collection<IColumn> getColumns();
  public void getMetadata( OutputStream mdOs) throws IOException;
}
