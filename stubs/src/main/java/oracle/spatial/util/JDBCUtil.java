/*
 * Stand-in for the spatial library's JDBC helpers (oracle.spatial.util), written from the callers
 * in 005 oracle.spatial.sdovis3d.db: reads an object column as a STRUCT and a BLOB column as a
 * BLOB from a result set of the database stand-in. The stand-in keeps object values as H2 ROW
 * values, which JDBC hands out as one-row result sets; nested rows become nested STRUCTs.
 */
package oracle.spatial.util;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Struct;

import oracle.jdbc.OracleResultSet;
import oracle.sql.BLOB;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

/** Column readers for object and BLOB values. */
public class JDBCUtil
{
  /** The object value of a column as a STRUCT, or null for SQL NULL. */
  public static STRUCT getOracleSTRUCT(ResultSet rs, int col) throws SQLException
  {
    Connection conn = rs.getStatement() == null ? null : rs.getStatement().getConnection();
    return toSTRUCT(rs.getObject(col), conn);
  }

  private static STRUCT toSTRUCT(Object o, Connection conn) throws SQLException
  {
    if (o == null || o instanceof STRUCT)
      return (STRUCT) o;
    if (o instanceof Struct)
      return new STRUCT(new StructDescriptor(((Struct) o).getSQLTypeName(), conn), conn, ((Struct) o).getAttributes());
    ResultSet row = (ResultSet) o;
    if (!row.next())
      return null;
    Object[] attrs = new Object[row.getMetaData().getColumnCount()];
    for (int i = 0; i < attrs.length; i++)
    {
      Object a = row.getObject(i + 1);
      attrs[i] = a instanceof ResultSet || a instanceof Struct ? toSTRUCT(a, conn) : a;
    }
    return new STRUCT(new StructDescriptor("MDSYS.SDO_GEOMETRY", conn), conn, attrs);
  }

  /** The BLOB value of a column, or null for SQL NULL. */
  public static BLOB safeCastBLOB(ResultSet rs, int col) throws SQLException
  {
    return ((OracleResultSet) rs).getBLOB(col);
  }
}
