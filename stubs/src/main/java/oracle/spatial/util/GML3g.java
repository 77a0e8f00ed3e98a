/*
 * Stand-in for the spatial library's GML 3 geometry writer (oracle.spatial.util.GML3g), written from its
 * callers in 001 oracle.spatial.wfs: decides whether coordinates are written with the first two axes
 * swapped. They are when the service is set to honour the coordinate system's axis order (setting 1) and
 * the SRID is a geographic two-dimensional system of the EPSG range 4000-4999, whose axis order is
 * latitude, longitude.
 */
package oracle.spatial.util;

import java.sql.Connection;
import java.sql.SQLException;

import oracle.spatial.geometry.DataException;

/** Stand-in: GML 3 writer settings. */
public class GML3g
{
  /**
   * @param considerAxisOrder 1 to honour the coordinate system's axis order, 0 to keep x/y order
   * @param srid the coordinate system
   * @return 1 when the first two axes are swapped, else 0
   */
  public static int reverseAxisOrder(int considerAxisOrder, int srid, Connection conn)
    throws DataException, SQLException
  {
    if (considerAxisOrder != 0 && considerAxisOrder != 1)
      throw new DataException("Axis order setting must be 0 or 1: " + considerAxisOrder);
    return considerAxisOrder == 1 && srid >= 4000 && srid < 5000 ? 1 : 0;
  }
}
