/*
 * Exposes a TIN table in the database as a theme that is split into one logical TIN block theme
 * per pyramid level. The constructor first finds the single TIN block table that the theme table
 * refers to. It then reads the highest pyramid level from that block table and creates one
 * DbThemeOfTINsByPyramidLevel per level. specifyGeometryInQuery supplies the geometry and triangle
 * columns and the FROM entry for queries on the theme.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.sdovis3d.Vis3dXPaths;
import oracle.spatial.util.Logger;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;

import org.w3c.dom.Node;

/**
 * Theme of TINs stored in Oracle Spatial, with one logical TIN Block theme
 * per pyramid level.
 */
public class DbThemeOfTINs extends DbTheme
{
  /////////////////////////   C O N S T R U C T O R S   ///////////////////////

  protected DbThemeOfTINs(String name,
                          String geomtype,
                          String geomcol,
                          String[] attrcols,
                          String srid,
                          int ndims,
                          XMLDocument doc)
  {
    super(name, geomtype, geomcol, attrcols, srid, ndims, doc);

    try
    {
      // Order matters here: createLogicalTINBlockThemes queries m_TINblockTableName through
      // getMaxPyramidLevel, so the name must be assigned first.
      m_TINblockTableName = getTINBlockTable();
      m_TINBlockThemes = createLogicalTINBlockThemes();
    }
    catch (SQLException sqle)
    {
      throw new RuntimeException(sqle);
    }
  }

  public Vector<DbThemeOfTINsByPyramidLevel> getTINBlockThemes()
  {
    return m_TINBlockThemes;
  }

  /**
   * Get name of the TIN Block table referenced by the base table.
   */
  public String getTINBlockTable() throws SQLException
  {
    // The query reads the BLK_TABLE attribute of a column named tin in the table from
    // getBaseTable. DISTINCT collapses rows that share one block table to a single result row.
    String query = "select distinct a.tin.BLK_TABLE from " + getBaseTable() + " a";
    OracleStatement stmt =
              (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
    OracleResultSet rset = (OracleResultSet) stmt.executeQuery(query);
    if(rset.next())
    {
      String tinBlockTable = rset.getString(1);
      // If rows refer to different block tables, a second distinct row exists and this exception
      // is thrown. An empty theme table reaches the exception after the if block instead.
      if(rset.next())
      {
        rset.close();
        stmt.close();
        throw new RuntimeException("A TIN table can only refer to a single TIN Block table.");
      }

      rset.close();
      stmt.close();
      return tinBlockTable;
    }
    rset.close();
    stmt.close();
    throw new RuntimeException("A TIN table must refer to a TIN Block table.");
  }

  /**
   * Reads the theme table name from the theme definition.
   */
  public String getBaseTable()
  {
    String xpath =
        "/vis3d:theme3d/vis3d:typeSpecificMD/vis3d:SDO/@themeTable";
    Node node = null;
    try
    {
      node = ((XMLElement)m_definition.getDocumentElement()).
                    selectSingleNode(xpath, Vis3dXPaths.Vis3dResolver.RESOLVER);
      return node.getNodeValue();
    }
    catch (Exception xe)
    {
      throw new RuntimeException(xe);
    }
  }

  /** name of base TIN Block table */
  protected final String m_TINblockTableName;

  /**
   * Holds the themes in descending level order, as built by createLogicalTINBlockThemes.
   */
  protected final Vector<DbThemeOfTINsByPyramidLevel> m_TINBlockThemes;
  
  private static final Logger logger = Logger.
          getLogger("oracle.spatial.sdovis3d.db.DbThemeOfTINs");

  public int getMaxPyramidLevel() throws SQLException
  {
    // Reads the PCBLK_MIN_RES column of the TIN block table. An empty table gives a NULL maximum,
    // which getInt returns as 0, so no level themes are created.
    String query = "select max(PCBLK_MIN_RES) from " + m_TINblockTableName;
    OracleStatement stmt =
              (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
    OracleResultSet rset = (OracleResultSet) stmt.executeQuery(query);
    if (rset.next())
    {
      int ret = rset.getInt(1);
      rset.close();
      stmt.close();
      return ret;
    }
    throw new RuntimeException("No result for " + query);
  }

  private Vector<DbThemeOfTINsByPyramidLevel> createLogicalTINBlockThemes()
  {
    Vector<DbThemeOfTINsByPyramidLevel> ret =
                   new Vector<DbThemeOfTINsByPyramidLevel>();
    try
    {
      int maxpl = getMaxPyramidLevel();
      logger.info("Max pyramid level " + maxpl);
      // Unlike the point-cloud theme, this loop counts down. For maxpl 3 the vector holds levels
      // 3, 2 and 1, so element 0 is the highest level.
      for (int pl = maxpl; pl >= 1; --pl)
        ret.add(new DbThemeOfTINsByPyramidLevel(this,
                                                m_TINblockTableName, pl, maxpl));
      return ret;
    }
    catch (SQLException sqle)
    {
      throw new RuntimeException(sqle);
    }
  }

  protected void specifyGeometryInQuery(Vector<String> selectTerms,
                                        Vector<String> fromTerms)
  {
    // When the SRIDs match, both the geometry column and F.TRIANGLES are selected. When they
    // differ, only the transformed geometry, aliased GEOM, is added and no TRIANGLES term is
    // selected.
    if (getTableSRID() == getTargetSRID())
    {
      selectTerms.add("F." + getGeometryColumn());
      selectTerms.add("F.TRIANGLES");
    }
    else
    {
      System.out.println("!!!SRIDs are different: " + getTableSRID() + " != " + getTargetSRID());
      selectTerms.add("sdo_cs.transform(F." + getGeometryColumn() + ", " +
                                               getTargetSRID().m_srid + ") \"GEOM\"");
    }

    // Joins the two entries of m_qualifiedBaseTable with a dot and adds the alias F, which the
    // select terms use.
    StringBuilder fromBlk = new StringBuilder();
    fromBlk.append(m_qualifiedBaseTable[0]);
    fromBlk.append(".");
    fromBlk.append(m_qualifiedBaseTable[1]);
    fromBlk.append(" ");
    fromBlk.append("F");

    fromTerms.add(fromBlk.toString());
  }

  public int getGeometryColumnType()
  {
    return 3;
  }
}
