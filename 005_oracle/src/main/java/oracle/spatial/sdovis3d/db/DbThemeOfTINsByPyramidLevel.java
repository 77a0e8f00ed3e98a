/*
 * One pyramid level of a TIN theme: the rows of the TIN block table whose PCBLK_MIN_RES is that
 * level, keyed by OBJ_ID and BLK_ID, each read as a TIN block from its TRIANGLES and POINTS BLOBs
 * and its level.
 */
package oracle.spatial.sdovis3d.db;

import java.util.Vector;

/** TIN blocks of one pyramid level. */
public class DbThemeOfTINsByPyramidLevel extends DbTheme
{
  private static final String[] PK_COLUMNS = {"OBJ_ID", "BLK_ID"};

  protected final int m_pyramidLevel;

  protected DbThemeOfTINsByPyramidLevel(DbThemeOfTINs parent, String blockTable, int pyramidLevel, int maxPyramidLevel)
  {
    super(parent.getName() + " level " + pyramidLevel, "SDO_TIN_BLK", "POINTS", parent.m_localDataColumns,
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
    selectTerms.add("F.TRIANGLES");
    selectTerms.add("F.POINTS");
    selectTerms.add("F.PCBLK_MIN_RES");
    selectTerms.add("F.PCBLK_MIN_RES");
    fromTerms.add("(select * from " + m_qualifiedBaseTable[0] + "." + m_qualifiedBaseTable[1]
                  + " where PCBLK_MIN_RES = " + m_pyramidLevel + ") F");
  }

  public int getGeometryColumnType()
  {
    return 3;
  }
}
