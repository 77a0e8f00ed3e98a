/*
 * Loads every stored animation from USER_SDO_ANIMATIONS once, when the class is first used, into
 * the static ANIMATIONS map by name. A definition names its scene (sceneName) and lists
 * viewPoint3d elements, each with an eye, center and up (x, y, z attributes) and fadeIn, pause and
 * fadeOut times in milliseconds, as the viewer's Finalize Animation item prints them. animate flies
 * from the current camera through each via point in turn: fadeIn milliseconds to reach it, then
 * pause milliseconds at rest.
 */
package oracle.spatial.sdovis3d.db;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.Vector;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dSdo;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dSdo;
import oracle.xml.parser.v2.DOMParser;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** A stored camera flight. */
public class DbAnimation
{
  public static final LinkedHashMap<String, DbAnimation> ANIMATIONS = new LinkedHashMap<String, DbAnimation>();

  static
  {
    try
    {
      OracleStatement st = (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
      try
      {
        OracleResultSet rs = (OracleResultSet) st.executeQuery("select NAME, DEFINITION from USER_SDO_ANIMATIONS order by NAME");
        try
        {
          while (rs.next())
          {
            DOMParser parser = new DOMParser();
            parser.parse(new java.io.StringReader(rs.getString(2)));
            ANIMATIONS.put(rs.getString(1), new DbAnimation(rs.getString(1), parser.getDocument().getDocumentElement()));
          }
        }
        finally
        {
          rs.close();
        }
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
    catch (Exception e)
    {
      throw new RuntimeException(e);
    }
  }

  public final String m_animationName;
  public final DbScene m_scene;

  private final Vector<ViaPoint> m_viaPoints = new Vector<ViaPoint>();

  /** One via point of the flight. */
  private static class ViaPoint
  {
    Point3dSdo eye;
    Point3dSdo center;
    Vector3dSdo up;
    long fadeIn;
    long pause;
  }

  protected DbAnimation(String name, Element definition)
  {
    m_animationName = name;
    String sceneName = definition.getElementsByTagName("sceneName").item(0).getTextContent().trim();
    m_scene = Vis3DSchema.getSchema().getSceneManager().lookupScene(sceneName);
    if (m_scene == null)
      throw new RuntimeException("Scene " + sceneName + " could not be found.");
    NodeList points = definition.getElementsByTagName("viewPoint3d");
    for (int i = 0; i < points.getLength(); i++)
    {
      Element p = (Element) points.item(i);
      ViaPoint v = new ViaPoint();
      double[] eye = xyz(p, "eye");
      double[] center = xyz(p, "center");
      double[] up = xyz(p, "up");
      v.eye = new Point3dSdo(eye[0], eye[1], eye[2]);
      v.center = new Point3dSdo(center[0], center[1], center[2]);
      v.up = new Vector3dSdo(up[0], up[1], up[2]);
      v.fadeIn = p.hasAttribute("fadeIn") ? Long.parseLong(p.getAttribute("fadeIn")) : 0;
      v.pause = p.hasAttribute("pause") ? Long.parseLong(p.getAttribute("pause")) : 0;
      m_viaPoints.add(v);
    }
  }

  private static double[] xyz(Element parent, String name)
  {
    Element e = (Element) parent.getElementsByTagName(name).item(0);
    return new double[] {Double.parseDouble(e.getAttribute("x")), Double.parseDouble(e.getAttribute("y")),
                         Double.parseDouble(e.getAttribute("z"))};
  }

  /** Flies through the via points, blocking the caller until the last is reached. */
  public void animate()
  {
    System.out.println("Animate " + this);
    for (ViaPoint v : m_viaPoints)
    {
      DbViewpoint.animateFromSdoCurrentToY(v.eye, v.center, v.up, m_scene.getSRID(), v.fadeIn, true);
      try
      {
        Thread.sleep(v.pause);
      }
      catch (InterruptedException e)
      {
        Thread.currentThread().interrupt();
        return;
      }
    }
  }

  @Override
  public String toString()
  {
    return "Animation '" + m_animationName + "'";
  }
}
