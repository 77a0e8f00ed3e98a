/*
 * One block of a TIN read by the 3D viewer. The renderer stand-in draws no TIN blocks and nothing
 * else reads them, so the values a block is made with are not kept.
 */
package oracle.spatial.sdovis3d;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** TIN block. */
public class TINBlock
{
  public TINBlock(int objId, int blkId, BLOB points, BLOB triangles, int numDims, DbTheme theme,
                  String resolution, int level, int maxLevel, String blockTable)
  {
  }
}
