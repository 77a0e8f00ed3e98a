/*
 * Stand-in for the spatial library's JDBC adapter (oracle.spatial.util), written from its callers in
 * 001 oracle.spatial.wfs, csw and ws: hands connections and collection values to the container's JDBC
 * extension set by initialize; with none set (a container that is neither of the two the listener
 * knows, such as the embedded one), it unwraps them as the database driver stand-in hands them out.
 */
package oracle.spatial.util;

import java.sql.Array;
import java.sql.Connection;
import java.sql.SQLException;

import oracle.jdbc.OracleConnection;
import oracle.sql.ARRAY;
import oracle.sql.CHAR;
import oracle.sql.Datum;
import oracle.sql.NUMBER;

/** Connection and collection unwrapping through the container's extension. */
public class JDBCAdapter
{
  private static JDBCExtensionInterface extension;

  /** Sets the container's extension (null: the driver's own values). */
  public static void initialize(JDBCExtensionInterface implementation)
  {
    extension = implementation;
  }

  /** The driver connection behind a pooled one. */
  public static OracleConnection getOracleConnection(Connection connection) throws SQLException
  {
    if (extension != null)
      return extension.getOracleConnection(connection);
    if (connection instanceof OracleConnection)
      return (OracleConnection) connection;
    return connection.unwrap(OracleConnection.class);
  }

  /** The elements of a collection value as driver values (text as CHAR, numbers as NUMBER). */
  public static Datum[] getOracleArray(Object object) throws SQLException
  {
    if (extension != null)
      return extension.getOracleArray(object);
    if (object instanceof ARRAY)
      return ((ARRAY) object).getOracleArray();
    Object a = object instanceof Array ? ((Array) object).getArray() : object;
    Object[] e = (Object[]) a;
    Datum[] d = new Datum[e.length];
    for (int i = 0; i < e.length; i++)
    {
      if (e[i] instanceof Datum)
        d[i] = (Datum) e[i];
      else if (e[i] instanceof Number)
        d[i] = new NUMBER(new java.math.BigDecimal(e[i].toString()));
      else if (e[i] != null)
        d[i] = new CHAR(e[i].toString(), CHAR.DEFAULT_CHARSET);
    }
    return d;
  }
}
