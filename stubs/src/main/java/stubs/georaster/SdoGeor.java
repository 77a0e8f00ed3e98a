/*
 * Part of the database stand-in (no counterpart of its own here): the raster package functions
 * that the raster viewer calls in SQL (SDO_GEOR.GETCELLVALUE, SDO_GEOR.GETID), run by H2 on the
 * raster object value of a row (type, extent, raster data table, raster id, metadata) through the
 * project's own raster library (004 oracle.spatial.georaster).
 */
package stubs.georaster;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.spatial.georaster.JGeoRaster;
import oracle.sql.NUMBER;

/**
 * Raster package functions of the database stand-in.
 */
public final class SdoGeor
{
  private SdoGeor()
  {
  }

  private static JGeoRaster raster(Connection conn, ResultSet geor) throws SQLException
  {
    if (geor == null || !geor.next())
      return null;
    try
    {
      return new JGeoRaster(conn, geor.getString(3), new NUMBER(geor.getLong(4)));
    }
    catch (Exception e)
    {
      throw new SQLException(e.getMessage(), e);
    }
  }

  /** The value of a cell (pyramid level, row, column, band), or null for no raster. */
  public static Double getCellValue(Connection conn, ResultSet geor, int level, long row, long column, int band)
    throws SQLException
  {
    JGeoRaster r = raster(conn, geor);
    return r == null ? null : r.getRasterObject().getCellValue(level, row, column, band);
  }

  /** The raster's user-given id; the stand-in's rasters carry none. */
  public static String getId(Connection conn, ResultSet geor)
  {
    return null;
  }
}
