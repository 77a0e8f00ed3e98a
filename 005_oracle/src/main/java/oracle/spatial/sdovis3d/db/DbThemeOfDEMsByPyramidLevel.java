/*
 * One pyramid level of a DEM theme: the rows of the raster block table whose PYRAMIDLEVEL is that
 * level, keyed by RASTERID, BANDBLOCKNUMBER, ROWBLOCKNUMBER and COLUMNBLOCKNUMBER (so the row and
 * column block numbers are the third and fourth columns), each read as a DEM block from its
 * RASTERBLOCK BLOB, its BLOCKMBR ordinates and its level.
 */
package oracle.spatial.sdovis3d.db;

import java.util.Vector;

/** DEM blocks of one pyramid level. */
public class DbThemeOfDEMsByPyramidLevel extends DbTheme
{
  private static final String[] PK_COLUMNS = {"RASTERID", "BANDBLOCKNUMBER", "ROWBLOCKNUMBER", "COLUMNBLOCKNUMBER"};

  protected final int m_pyramidLevel;

  protected DbThemeOfDEMsByPyramidLevel(DbTheme parent, String blockTable, int pyramidLevel)
  {
    super(parent.getName() + " level " + pyramidLevel, "SDO_RASTER", "RASTERBLOCK", parent.m_localDataColumns,
          Integer.toString(parent.getTableSRID().m_srid), 3, parent.m_definition);
    m_qualifiedBaseTable[1] = blockTable;
    m_pyramidLevel = pyramidLevel;
  }

  protected String[] determinePKColumns()
  {
    return PK_COLUMNS;
  }

  protected void specifyGeometryInQuery(Vector<String> selectTerms, Vector<String> fromTerms)
  {
    selectTerms.add("F.RASTERBLOCK");
    selectTerms.add("F.BLOCKMBR");
    selectTerms.add("F.PYRAMIDLEVEL");
    fromTerms.add("(select * from " + m_qualifiedBaseTable[0] + "." + m_qualifiedBaseTable[1]
                  + " where PYRAMIDLEVEL = " + m_pyramidLevel + ") F");
  }

  public int getGeometryColumnType()
  {
    return 4;
  }
}
