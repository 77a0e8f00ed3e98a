/*
 * Wraps an OracleResultSet produced for a theme as an SdoIterator. Each hasNext call moves forward
 * one row and fills the inherited current-row fields: id, data columns, geometry or block object,
 * color, texture id and texture coordinates. The constructor derives the 1-based column layout
 * from the theme: first the id columns, then one to four geometry columns depending on the theme
 * class, then color, the texture id columns, one texture coordinate column, and finally the local
 * data columns. For pyramid-level TIN and DEM themes it also queries the maximum pyramid level
 * once, and every block receives that value. When the rows run out, it clears the block fields and
 * closes the result set.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.Array;
import java.sql.SQLException;
import java.util.Hashtable;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.DEMBlock;
import oracle.spatial.sdovis3d.PcBlock;
import oracle.spatial.sdovis3d.SdoId;
import oracle.spatial.sdovis3d.SdoIterator;
import oracle.spatial.sdovis3d.TINBlock;
import oracle.spatial.sdovis3d.TextureLoaderForDEMsAndTINs;
import oracle.spatial.util.JDBCUtil;
import oracle.sql.BLOB;

public class SdoIteratorFromResultSet
  extends SdoIterator
{
  private final OracleResultSet m_ors;
  
  protected SdoIteratorFromResultSet(final DbTheme theme, final OracleResultSet ors,final String tag)
  {
    super(theme);
    m_t1 = System.currentTimeMillis();
    m_ors = ors;
    
    m_numIdColumns = theme.getIdColumns().length;
    m_numTextureIdColumns = theme.getTextureIdColumns() == null ? 0 : theme.getTextureIdColumns().length;
    
    // Layout example: 2 id columns, a DEM pyramid theme (3 geometry columns) and 1 texture id
    // column put ids at 1-2, geometry at 3-5, color at 6, texture id at 7, texture coords at 8 and
    // data from 9 on.
    m_posOfIdStart = 1;
    m_posOfGeometry = m_posOfIdStart + m_numIdColumns;
    int numGeometryColumns = 1;
    // The checks are not exclusive; if a theme matched several of them, the last matching check
    // would set the column count.
    if(theme instanceof DbThemeOfPCs)
    {
      numGeometryColumns = 2;
    }
    if(theme instanceof DbThemeOfPCsByPyramidLevel)
    {
      numGeometryColumns = 2;
    }
    if(theme instanceof DbThemeOfTINsByPyramidLevel)
    {
      numGeometryColumns = 4;
      // The block table must be assigned before getMaxPyramidLevel runs, because that method
      // builds its query from this field.
      m_TINBlockTable = theme.m_qualifiedBaseTable[1];

      try {
    	  // A SQL failure is only printed; m_maxpyramidLevel then keeps its default of 0.
    	  m_maxpyramidLevel = getMaxPyramidLevel(theme);
	} catch (SQLException e) {
		System.out.println("Error on retrieving max pyramid level: "+ e);
	}
    }
    if(theme instanceof DbThemeOfDEMsByPyramidLevel)
    {
      numGeometryColumns = 3;
      m_DEMBlockTable = theme.m_qualifiedBaseTable[1];
      try {
    	  m_maxpyramidLevel = getMaxPyramidLevel(theme);
      } catch (SQLException e) {
		System.out.println("Error on retrieving max pyramid level: "+ e);
      }
    }
    m_posOfColor = m_posOfGeometry + numGeometryColumns;
    m_posOfTextureId = m_posOfColor + 1;
    m_posOfTextureCoords = m_posOfTextureId + m_numTextureIdColumns;
    m_posOfFirstDataColumn = m_posOfTextureCoords + 1;
    m_tag = tag;
  }
  
  protected String m_trlvl;
  protected Array m_ordinates;
  protected int m_level;
  protected int m_templevel;
  protected int m_maxpyramidLevel;
  protected int m_firstquery = 1;
  protected int m_rowblocknumber;
  protected int m_columnblocknumber;

  protected final int m_numIdColumns;
  protected final int m_numTextureIdColumns;    
  protected final int m_posOfIdStart;
  protected final int m_posOfGeometry;
  protected final int m_posOfColor;
  protected final int m_posOfTextureId;
  protected final int m_posOfTextureCoords;
  protected final int m_posOfFirstDataColumn;
  protected final long m_t1;
  protected final String m_tag;
  protected int m_inclevel;
  protected String m_DEMBlockTable;
  protected String m_TINBlockTable;
  protected TextureLoaderForDEMsAndTINs m_textureLoader;
  protected Hashtable m_textureMap = new Hashtable();

  /**
   * Five (u,v) pairs tracing the corners of the unit square and closing back at (0,0); used when a
   * texture id exists but the coordinates column is null.
   */
  protected final static float[] DEFAULT_TEXTURE_COORDS = {0,0, 1,0, 1,1, 0,1, 0,0};
  
  /**
   * Each call moves the cursor forward, so two calls without reading the fields in between skip a
   * row; any failure is rethrown as a RuntimeException.
   */
  @Override
  public boolean hasNext()
  {
    try
    {
      if(m_ors.next())
      {
        final String[] idValues = new String[m_numIdColumns];
        for(int i=0;i<idValues.length;i++)
        {
          idValues[i] = m_ors.getString(m_posOfIdStart + i);
        }
        m_id = new SdoId(idValues);
        
        m_data = new String[m_theme.m_localDataColumns.length];
        
        for(int i=0;i<m_data.length;i++)
        {
          m_data[i] = m_ors.getString(m_posOfFirstDataColumn + i);
        }
        
        try
        {
          // The geometry column type selects the reading: 1 is a JGeometry from a STRUCT, 2 a
          // point cloud BLOB plus level, 3 a TIN from two BLOBs plus a string and a level, 4 a
          // DEM; any other value throws.
          switch(m_theme.getGeometryColumnType())
          {
            case 1:
                m_geom = JGeometry.load(JDBCUtil.getOracleSTRUCT(m_ors,m_posOfGeometry));
                m_pcBlock = null;
                break;
            case 2:
                // PC BLOCK
                m_geom = null;
                BLOB blob = JDBCUtil.safeCastBLOB(m_ors,m_posOfGeometry);
                int pcLevel = m_ors.getInt(m_posOfGeometry + 1);
                // The first two id values must be integer text; parseInt throws otherwise, and the
                // outer catch wraps that.
                m_pcBlock = new PcBlock(Integer.parseInt(m_id.m_id[0]), Integer.parseInt(m_id.m_id[1]), blob, m_theme.getNumDims(), m_theme, pcLevel);
                break;
            case 3:
                // TIN BLOCK
            	if(m_theme.getStyle().getTextureStyle().isTextureURLDefined() == null)
                {
	                m_geom = null;
	                m_trlvl = m_ors.getString(m_posOfGeometry + 2);
	                m_level = m_ors.getInt(m_posOfGeometry + 3);
	                BLOB blob_Geom_1 = JDBCUtil.safeCastBLOB(m_ors,m_posOfGeometry);
	                BLOB blob_Geom_2 = JDBCUtil.safeCastBLOB(m_ors,m_posOfGeometry+1);
	                if (m_firstquery == 1){
	                	m_firstquery = 0;
	              	}
	                // The second geometry BLOB is passed before the first.
	                m_TINBlock = new TINBlock(Integer.parseInt(m_id.m_id[0]), Integer.parseInt(m_id.m_id[1]), blob_Geom_2, blob_Geom_1, 3, m_theme, m_trlvl, m_level, m_maxpyramidLevel ,m_TINBlockTable);                
                 }
                 break;
            case 4:
                // DEM BLOCK
                m_geom = null;
                m_ordinates = m_ors.getArray(m_posOfGeometry + 1);
                m_level = m_ors.getInt(m_posOfGeometry + 2);
                // m_templevel records the level of the first DEM row and stays fixed for the rest
                // of the iteration, because m_firstquery is cleared here.
                if (m_firstquery == 1){
                    m_firstquery = 0;
                    m_templevel = m_level;
              	}
                // Row and column block numbers come from the absolute columns 3 and 4, not from
                // positions relative to m_posOfGeometry.
                m_rowblocknumber = m_ors.getInt(3);
                m_columnblocknumber = m_ors.getInt(4);
                BLOB blob_Geom = JDBCUtil.safeCastBLOB(m_ors,m_posOfGeometry);
                // Computes m_inclevel as 2 raised to m_level; level 3 gives 8, and level 0 or
                // below gives 1.
                m_inclevel = 1;
                for (int i = 1;i <= m_level;i++){
                	m_inclevel = 2*m_inclevel;}
                m_DEMBlock = new DEMBlock(Integer.parseInt(m_id.m_id[0]), Integer.parseInt(m_id.m_id[1]), blob_Geom, 3, m_theme, m_ordinates, m_level, m_rowblocknumber, m_columnblocknumber,m_inclevel,m_templevel,m_maxpyramidLevel,m_textureMap);                
                 break;              
                
            default:
              throw new RuntimeException();
          }
        }
        catch(NullPointerException e)
        {
          // If loading a geometry throws NullPointerException, geometry and point cloud block are
          // cleared and the row is still returned.
          m_geom = null;
          m_pcBlock = null;
        }
        m_color = m_ors.getString(m_posOfColor);
        final boolean isTextureIdSet;
        if(m_numTextureIdColumns > 0)
        {
          final String[] textureIdValues = new String[m_numTextureIdColumns];
          for(int i=0;i<textureIdValues.length;i++)
          {
            textureIdValues[i] = m_ors.getString(m_posOfTextureId + i);
          }
          // Only the first texture id column decides whether the row has a texture id.
          if(textureIdValues[0] == null)
          {
            isTextureIdSet = false;
            m_textureId = null;
          }
          else
          {
            isTextureIdSet = true;
            m_textureId = new SdoId(textureIdValues);
          }
        }
        else
        {
          isTextureIdSet = false;
          m_textureId = null;
        }
        try
        {
          // A SQL NULL in the coordinates column shows up here as a NullPointerException, which
          // the next catch handles.
          m_textureCoords = m_ors.getARRAY(m_posOfTextureCoords).getFloatArray();
        }
        catch(NullPointerException e)
        {
          if(isTextureIdSet)
          {
            m_textureCoords = DEFAULT_TEXTURE_COORDS;
          }
          else
          {
            m_textureCoords = null;
          }
        }
        catch(SQLException e)
        {
          // Before rethrowing, prints every column name and the expected position, so a mismatch
          // between query and computed layout can be seen.
          for(int i=1;i<=m_ors.getMetaData().getColumnCount();i++)
          {
            System.out.println("Result set column " + i + ": " + m_ors.getMetaData().getColumnName(i));
          }
          System.out.println("Trying to access texture coords at pos " + m_posOfTextureCoords);
          throw new RuntimeException(e);
        }
        return true;
      }
      else
      {
        // End of rows: the current-row fields are cleared so stale values from the last row are
        // not reused.
        m_geom = null;
        m_pcBlock = null;
        m_TINBlock = null;
        m_DEMBlock = null;
        m_textureCoords = null;
        m_ors.close();
        return false;
      }
    }
    catch(Exception e)
    {
      throw new RuntimeException(e);
    }
  }
  
  /**
   * Takes the maximum over the whole block table, PYRAMIDLEVEL for DEMs and PCBLK_MIN_RES for
   * TINs. MAX without GROUP BY returns one row, which is NULL for an empty table and is read as 0
   * by getInt.
   */
  private int getMaxPyramidLevel(final DbTheme theme) throws SQLException {
		// First for DEMs
		String queryText = null;
		if(theme instanceof DbThemeOfDEMsByPyramidLevel){
			queryText = "select max(PYRAMIDLEVEL) from " + m_DEMBlockTable;
		}
		if(theme instanceof DbThemeOfTINsByPyramidLevel){
			queryText = "select max(PCBLK_MIN_RES) from " + m_TINBlockTable;
		}
		
		final OracleStatement ost = (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
	    try {
	    final OracleResultSet rset = (OracleResultSet) ost.executeQuery(queryText);
	    
	    if(rset.next()){
	    	final int result = rset.getInt(1);
	    	rset.close();
	    	return result;
	    }else{
	    	throw new RuntimeException("No result for "+queryText);
	    }
	    } finally {
	    	ost.close();
	    }
  }
}
