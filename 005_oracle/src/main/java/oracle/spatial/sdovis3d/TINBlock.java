/*
 * One block of a TIN read by the 3D viewer: its object and block id, the points and triangles
 * BLOBs, its resolution text and pyramid level, the highest pyramid level and its block table.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** TIN block. */
public class TINBlock
{
  public final int m_objId;
  public final int m_blkId;
  public final BLOB m_points;
  public final BLOB m_triangles;
  public final int m_numDims;
  public final String m_resolution;
  public final int m_level;
  public final int m_maxLevel;
  public final String m_blockTable;

  public TINBlock(int objId, int blkId, BLOB points, BLOB triangles, int numDims, DbTheme theme,
                  String resolution, int level, int maxLevel, String blockTable)
  {
    m_objId = objId;
    m_blkId = blkId;
    m_points = points;
    m_triangles = triangles;
    m_numDims = numDims;
    m_resolution = resolution;
    m_level = level;
    m_maxLevel = maxLevel;
    m_blockTable = blockTable;
  }
}
