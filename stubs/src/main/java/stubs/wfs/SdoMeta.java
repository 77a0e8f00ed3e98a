/*
 * Part of the database stand-in (no counterpart in the project): the geometry metadata procedure
 * (MDSYS.SDO_META.CHANGE_ALL_SDO_GEOM_METADATA) and the dimension constructors (MDSYS.SDO_DIM_ELEMENT,
 * SDO_DIM_ARRAY) as H2 functions, written from the blocks of the document-based publishers (001
 * oracle.spatial.wfs.PublishFeatureType, oracle.spatial.csw.CSWAdmin). The stand-in's metadata table keeps the
 * owner, table, column and SRID of a geometry column; the dimensions are checked and not kept.
 */
package stubs.wfs;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/** The geometry metadata procedure and its dimension values. */
public class SdoMeta
{
  /** One dimension: name, lower and upper bound, tolerance (as text). */
  public static String dimElement(String name, double lb, double ub, double tolerance)
  {
    return name + "," + lb + "," + ub + "," + tolerance;
  }

  /** The dimensions of a geometry column. */
  public static String[] dimArray(String... dims)
  {
    return dims;
  }

  /** Sets (replaces) the metadata of a geometry column. */
  public static void changeAllSdoGeomMetadata(Connection c, String owner, String table, String column,
    String[] dims, Integer srid) throws SQLException
  {
    if (dims == null || dims.length == 0)
      throw new SQLException("ORA-13223: no dimensions for " + table + "." + column);
    try (PreparedStatement p = c.prepareStatement("merge into MDSYS.SDO_GEOM_METADATA_TABLE " +
        "key (SDO_OWNER, SDO_TABLE_NAME, SDO_COLUMN_NAME) values (?, ?, ?, ?)"))
    {
      p.setString(1, owner.toUpperCase(java.util.Locale.ROOT));
      p.setString(2, table.toUpperCase(java.util.Locale.ROOT));
      p.setString(3, column.toUpperCase(java.util.Locale.ROOT));
      if (srid == null)
        p.setNull(4, java.sql.Types.NUMERIC);
      else
        p.setInt(4, srid);
      p.execute();
    }
  }
}
