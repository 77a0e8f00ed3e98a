/*
 * One block of a point cloud read by the 3D viewer. The renderer stand-in draws no point-cloud
 * blocks and nothing else reads them, so the block's points are not read and its values not kept.
 */
package oracle.spatial.sdovis3d;

import java.io.IOException;
import java.sql.SQLException;

import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.sql.BLOB;

/** Point cloud block. */
public class PcBlock
{
  public PcBlock(int objId, int blkId, BLOB points, int numDims, DbTheme theme, int level)
    throws SQLException, IOException
  {
  }
}
