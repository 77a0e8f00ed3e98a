/*
 * Holds the 3D themes and scenes of the viewer's schema, read once when it is made: the themes
 * from USER_SDO_3DTHEMES (name and XML definition), then the scenes from USER_SDO_SCENES (name and
 * XML definition naming the scene's SRID and its themes). Scenes are kept in name order.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.TreeMap;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;

/** Themes and scenes of the schema. */
public class DbSceneManager
{
  private final LinkedHashMap<String, DbTheme> m_themes = new LinkedHashMap<String, DbTheme>();
  private final TreeMap<String, DbScene> m_scenes = new TreeMap<String, DbScene>();

  public DbSceneManager()
  {
    try
    {
      OracleStatement st = (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
      try
      {
        OracleResultSet rs = (OracleResultSet) st.executeQuery("select NAME, THEME_COLUMN, DEFINITION from USER_SDO_3DTHEMES order by NAME");
        while (rs.next())
          m_themes.put(rs.getString(1), DbTheme.createTheme(rs.getString(1), rs.getString(2), parse(rs.getString(3))));
        rs.close();
        rs = (OracleResultSet) st.executeQuery("select NAME, DEFINITION from USER_SDO_SCENES");
        while (rs.next())
          m_scenes.put(rs.getString(1), new DbScene(rs.getString(1), parse(rs.getString(2)), this));
        rs.close();
      }
      finally
      {
        st.close();
      }
    }
    catch (SQLException e)
    {
      throw new RuntimeException(e);
    }
  }

  private static XMLDocument parse(String xml)
  {
    try
    {
      DOMParser parser = new DOMParser();
      parser.parse(new java.io.StringReader(xml));
      return parser.getDocument();
    }
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public int getNumScenes()
  {
    return m_scenes.size();
  }

  public Iterator<String> getSceneNames()
  {
    return m_scenes.keySet().iterator();
  }

  /** The scene of a name, or null. */
  public DbScene lookupScene(String name)
  {
    return m_scenes.get(name);
  }

  /** The theme of a name, or null. */
  public DbTheme lookupTheme(String name)
  {
    return m_themes.get(name);
  }
}
