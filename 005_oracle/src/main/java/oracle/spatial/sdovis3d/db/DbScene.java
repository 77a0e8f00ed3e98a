/*
 * A scene of the 3D viewer: its name, its SRID (the srid attribute of its definition's root
 * element) and its themes (the name attributes of the root's theme3d elements), plus the submenu
 * the viewer shows for it under the Features menu.
 */
package oracle.spatial.sdovis3d.db;

import java.util.Vector;

import javax.swing.JMenu;

import oracle.xml.parser.v2.XMLDocument;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Scene of themes. */
public class DbScene
{
  public final String m_sceneName;
  public final JMenu m_sceneSubMenuUnderFeatureMenu;

  private final DbSrid m_srid;
  private final Vector<DbTheme> m_themes = new Vector<DbTheme>();

  protected DbScene(String name, XMLDocument definition, DbSceneManager sceneManager)
  {
    m_sceneName = name;
    m_sceneSubMenuUnderFeatureMenu = new JMenu(name);
    Element root = definition.getDocumentElement();
    m_srid = DbSrid.findSRID(root);
    NodeList themes = root.getElementsByTagName("theme3d");
    for (int i = 0; i < themes.getLength(); i++)
    {
      String themeName = ((Element) themes.item(i)).getAttribute("name");
      DbTheme theme = sceneManager.lookupTheme(themeName);
      if (theme == null)
        throw new RuntimeException("Scene " + name + " refers to unknown theme " + themeName + ".");
      theme.m_scene = this;
      m_themes.add(theme);
    }
  }

  public DbSrid getSRID()
  {
    return m_srid;
  }

  public Vector<DbTheme> getThemes()
  {
    return m_themes;
  }

  @Override
  public String toString()
  {
    return "Scene '" + m_sceneName + "'";
  }
}
