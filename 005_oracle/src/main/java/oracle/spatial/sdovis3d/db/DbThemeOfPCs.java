/*
 * Exposes a point-cloud table in the database as a theme that is split into one logical block
 * theme per pyramid level. The constructor reads the block table name and dimensionality from the
 * rows of the theme table and requires them to be the same in every row. It then reads the highest
 * pyramid level from the block table and creates one DbThemeOfPCsByPyramidLevel per level.
 * specifyGeometryInQuery adds the extent column and the FROM entry that queries on the theme use.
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

public class DbThemeOfPCs extends DbTheme
{
  /////////////////////////   C O N S T R U C T O R S   ///////////////////////

  protected DbThemeOfPCs(String name,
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
      // DISTINCT on both attributes means any row that differs in block table or dimension count
      // produces a second result row, which the check below rejects.
      String query = "select distinct a." + getGeometryColumn() + ".BLK_TABLE, a." + getGeometryColumn()+ ".PC_TOT_DIMENSIONS from " + getBaseTable() + " a";

      OracleStatement stmt = 
                 (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
      OracleResultSet rset = (OracleResultSet) stmt.executeQuery(query);
      // Zero rows, for example an empty theme table, and more than one distinct row both end
      // construction with a RuntimeException.
      if (rset.next())
      {
        m_blockTableName = rset.getString(1);
        m_numDims = rset.getInt(2);
        System.out.println("PC dimensionality of theme " +  name + " is " + m_numDims );
        if(rset.next())
        {
          rset.close();
          stmt.close();
          throw new RuntimeException("A PC table can only refer to a single PC Block table with a single type of dimensionality.");
        }
      }
      else
      {
        rset.close();
        stmt.close();
        throw new RuntimeException("A PC table must refer to a PC Block table: " + query);
      }
      rset.close();
      stmt.close();
      // This must run after m_blockTableName is set, because getMaxPyramidLevel queries that
      // table.
      m_pcBlockThemes = createLogicalPCBlockThemes();
    }
    catch (SQLException sqle)
    {
      throw new RuntimeException(sqle);
    }
  }

   /////////////////////////////   V A R I A B L E S   /////////////////////////

   protected String m_blockTableName;
   protected final int m_numDims;
   protected final Vector<DbThemeOfPCsByPyramidLevel> m_pcBlockThemes;
   private static final Logger logger = Logger.
                      getLogger("oracle.spatial.sdovis3d.db.DbThemeOfPCs");

  /////////////////////////////   M E T H O D S   /////////////////////////////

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

  protected int getNumDims()
  {
    return m_numDims;
  }

  public Vector<DbThemeOfPCsByPyramidLevel> getPcBlockThemes()
  {
    return m_pcBlockThemes;
  }

  /**
   * An aggregate without GROUP BY always returns one row. If the block table is empty, MAX is
   * NULL, getInt returns 0, and no per-level themes are created.
   */
  private int getMaxPyramidLevel() throws SQLException
  {
    String query = "select max(PCBLK_MIN_RES) from " + m_blockTableName;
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

  private Vector<DbThemeOfPCsByPyramidLevel> createLogicalPCBlockThemes()
  {
    Vector<DbThemeOfPCsByPyramidLevel> ret =
                   new Vector<DbThemeOfPCsByPyramidLevel>();
    try
    {
      int maxpl = getMaxPyramidLevel();
      logger.info("Max pyramid level " + maxpl);
      // Levels are added in ascending order, so element 0 is level 1 and the last element is
      // maxpl. For maxpl 3 the vector holds levels 1, 2 and 3, and each one also receives maxpl.
      for (int pl = 1; pl <= maxpl; ++pl)
        ret.add(new DbThemeOfPCsByPyramidLevel(this, m_blockTableName, pl, maxpl));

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
    // When the SRIDs match, the stored PC_EXTENT is selected as is. Otherwise it is wrapped in
    // sdo_cs.transform to the target SRID's m_srid and aliased GEOM.
    if (getTableSRID() == getTargetSRID())
      selectTerms.add("F." + getGeometryColumn() + ".PC_EXTENT");
    else
    {
      System.out.println("!!!SRIDs are different: " + getTableSRID() + " != " + getTargetSRID());
      selectTerms.add("sdo_cs.transform(F." + getGeometryColumn() + ".PC_EXTENT, " +
                                                  getTargetSRID().m_srid + ") \"GEOM\"");
    }

    // Produces the two entries of m_qualifiedBaseTable joined by a dot, followed by the alias F,
    // which the select terms above refer to.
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
    return 1;
  }
}
