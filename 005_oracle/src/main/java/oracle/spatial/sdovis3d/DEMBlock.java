/*
 * One block of a DEM read by the 3D viewer: its object and block id, the heights BLOB, the block's
 * ordinates, pyramid level, row and column block numbers, the cell step (2 to the level), the
 * first level read, the highest level and the theme's texture map.
 */
package oracle.spatial.sdovis3d;

import java.sql.Array;
import java.util.Hashtable;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** DEM block. */
public class DEMBlock
{
  public final int m_objId;
  public final int m_blkId;
  public final BLOB m_heights;
  public final int m_numDims;
  public final Array m_ordinates;
  public final int m_level;
  public final int m_rowBlock;
  public final int m_columnBlock;
  public final int m_step;
  public final int m_firstLevel;
  public final int m_maxLevel;
  public final Hashtable m_textureMap;

  public DEMBlock(int objId, int blkId, BLOB heights, int numDims, DbTheme theme, Array ordinates, int level,
                  int rowBlock, int columnBlock, int step, int firstLevel, int maxLevel, Hashtable textureMap)
  {
    m_objId = objId;
    m_blkId = blkId;
    m_heights = heights;
    m_numDims = numDims;
    m_ordinates = ordinates;
    m_level = level;
    m_rowBlock = rowBlock;
    m_columnBlock = columnBlock;
    m_step = step;
    m_firstLevel = firstLevel;
    m_maxLevel = maxLevel;
    m_textureMap = textureMap;
  }
}
