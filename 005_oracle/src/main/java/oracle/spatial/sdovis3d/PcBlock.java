/*
 * One block of a point cloud read by the 3D viewer: its object and block id, its pyramid level and
 * its points, read from the block BLOB as numDims big-endian doubles per point.
 */
package oracle.spatial.sdovis3d;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.SQLException;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** Point cloud block. */
public class PcBlock
{
  public final int m_objId;
  public final int m_blkId;
  public final int m_level;
  public final double[] m_points;

  public PcBlock(int objId, int blkId, BLOB points, int numDims, DbTheme theme, int level)
    throws SQLException, IOException
  {
    m_objId = objId;
    m_blkId = blkId;
    m_level = level;
    int n = (int) (points.length() / 8);
    m_points = new double[n - n % numDims];
    try (DataInputStream in = new DataInputStream(points.getBinaryStream()))
    {
      for (int i = 0; i < m_points.length; i++)
        m_points[i] = in.readDouble();
    }
  }
}
