/*
 * One block of a DEM read by the 3D viewer. The renderer stand-in draws no DEM blocks and nothing
 * else reads them, so the values a block is made with are not kept.
 */
package oracle.spatial.sdovis3d;

import java.sql.Array;
import java.util.Hashtable;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** DEM block. */
public class DEMBlock
{
  public DEMBlock(int objId, int blkId, BLOB heights, int numDims, DbTheme theme, Array ordinates, int level,
                  int rowBlock, int columnBlock, int step, int firstLevel, int maxLevel, Hashtable textureMap)
  {
  }
}
