/*
 * One pyramid level of a point cloud theme: the rows of the point cloud block table whose
 * PCBLK_MIN_RES is that level, keyed by OBJ_ID and BLK_ID, each read as a point cloud block from
 * its POINTS BLOB.
 */
package oracle.spatial.sdovis3d.db;

import java.util.Vector;

/** Point cloud blocks of one pyramid level. */
public class DbThemeOfPCsByPyramidLevel extends DbTheme
{
  private static final String[] PK_COLUMNS = {"OBJ_ID", "BLK_ID"};

  protected final int m_pyramidLevel;

  protected DbThemeOfPCsByPyramidLevel(DbThemeOfPCs parent, String blockTable, int pyramidLevel, int maxPyramidLevel)
  {
    super(parent.getName() + " level " + pyramidLevel, "SDO_PC_BLK", "POINTS", parent.m_localDataColumns,
          Integer.toString(parent.getTableSRID().m_srid), parent.getNumDims(), parent.m_definition);
    m_qualifiedBaseTable[1] = blockTable;
    m_pyramidLevel = pyramidLevel;
  }

  protected String[] determinePKColumns()
  {
    return PK_COLUMNS;
  }

  protected void specifyGeometryInQuery(Vector<String> selectTerms, Vector<String> fromTerms)
  {
    selectTerms.add("F.POINTS");
    selectTerms.add("F.PCBLK_MIN_RES");
    fromTerms.add("(select * from " + m_qualifiedBaseTable[0] + "." + m_qualifiedBaseTable[1]
                  + " where PCBLK_MIN_RES = " + m_pyramidLevel + ") F");
  }

  public int getGeometryColumnType()
  {
    return 2;
  }
}
