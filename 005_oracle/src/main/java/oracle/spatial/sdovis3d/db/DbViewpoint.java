/*
 * Loads every named view frame from the user_sdo_viewframes table once, when the class is first
 * initialized, and stores each parsed definition as a DbViewpoint in the static VIEWPOINTS map
 * under its name. Each instance reads eye, center and up coordinates from its XML, keeps them in
 * SDO form, and converts them through its SRID's navigation into J3d global form. Callers look a
 * viewpoint up with getViewpoint. They can then jump to it with display, or fly to it with an
 * animation that starts from the canvas's current SDO viewpoint. When no duration is given, the
 * flight time grows with the base-2 logarithm of the ratio between start and destination eye
 * heights.
 */
package oracle.spatial.sdovis3d.db;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.HashMap;

import oracle.jdbc.OracleResultSet;
import oracle.jdbc.OracleStatement;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dJ3dGlobal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dJ3dLocal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dSdo;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dJ3dGlobal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dJ3dLocal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dSdo;
import oracle.spatial.sdovis3d.Vis3dXPaths;
import oracle.spatial.sdovis3d.WrapVis3D;
import oracle.sql.CLOB;
import oracle.xml.parser.v2.DOMParser;
import oracle.xml.parser.v2.XMLDocument;
import oracle.xml.parser.v2.XMLElement;
import oracle.xml.parser.v2.XMLParseException;
import oracle.xml.parser.v2.XSLException;

import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class DbViewpoint
{
  /**
   * Parsed XML definition; only the constructor reads it.
   */
  private final XMLDocument m_definition;
  
  public final DbScene m_scene;
  
  /**
   * J3d global eye, center and up. They start empty and are filled by tfmSdoToJ3dGlobalCS from the
   * SDO fields, so they hold real values only once the constructor has finished.
   */
  public final Point3dJ3dGlobal  m_eye;
  public final Point3dJ3dGlobal  m_center;
  public final Vector3dJ3dGlobal m_up;

  /**
   * Coordinates exactly as parsed from the x, y and z attributes of the definition; the animation
   * methods use these as their destination.
   */
  public final Point3dSdo  m_sdoEye;
  public final Point3dSdo  m_sdoCenter;
  public final Vector3dSdo m_sdoUp;

  public final DbSrid m_srid;

  public final String m_viewpointName;
  
  /**
   * Filled only by the static initializer below; if the query returned one name twice, the later
   * row would replace the earlier one in the map.
   */
  public static final HashMap<String, DbViewpoint> VIEWPOINTS = new HashMap<String, DbViewpoint>();

  /**
   * Runs once when the class loads and needs a working schema connection; any SQL, XML or IO
   * failure is rethrown as a RuntimeException, which makes class initialization fail and leaves
   * the class unusable afterwards.
   */
  static
  {
    final String query = "select\n" +
                         "  name,\n" +
                         "  definition\n" +
                         "from\n" +
                         "  user_sdo_viewframes";

    try
    {
      final OracleStatement ost = (OracleStatement) Vis3DSchema.getSchema().getConnection().createStatement();
      try
      {
        final OracleResultSet rset = (OracleResultSet) ost.executeQuery(query);
        try
        {
          while(rset.next())
          {
            final String viewpointName = rset.getString(1);
            final CLOB clob = rset.getCLOB(2);
            // The CLOB is opened read-only and handed to DOMParser as an ASCII stream; the stream and
            // CLOB are closed once the viewpoint is built or has failed, and a viewpoint whose scene is
            // unknown throws and aborts the whole load.
            clob.open(CLOB.MODE_READONLY);
            try
            {
              final InputStream istr = clob.getAsciiStream();
              try
              {
                final DOMParser parser = new DOMParser();
                parser.parse(istr);
                VIEWPOINTS.put(viewpointName, new DbViewpoint(viewpointName, parser.getDocument()));
              }
              finally
              {
                istr.close();
              }
            }
            finally
            {
              clob.close();
            }
          }
        }
        finally
        {
          rset.close();
        }
      }
      finally
      {
        ost.close();
      }
    }
    catch(final SQLException e)
    {
      throw new RuntimeException(e);
    }
    catch(final XMLParseException e)
    {
      throw new RuntimeException(e);
    }
    catch(final XSLException e)
    {
      throw new RuntimeException(e);
    }
    catch(final SAXException e)
    {
      throw new RuntimeException(e);
    }
    catch(final IOException e)
    {
      throw new RuntimeException(e);
    }
  }

  /**
   * Returns the cached instance; for an unknown name the exception message includes the whole map,
   * so the names that do exist are visible.
   */
  public static DbViewpoint getViewpoint(final String name)
  {
    final DbViewpoint vp = VIEWPOINTS.get(name);
    if(vp != null)
    {
      return vp;
    }
    else
    {
      throw new RuntimeException("Cannot find viewpoint '" + name + "' in list: " + VIEWPOINTS.toString());
    }
  }
  
  /**
   * The definition must hold eye, center and up elements under
   * vis3d:viewFrame3d/vis3d:viewPoint3d, each with x, y and z attributes that parse as doubles
   * (otherwise parseDouble throws NumberFormatException), plus a vis3d:sceneName text node.
   */
  protected DbViewpoint(final String vpName, final XMLDocument doc)
    throws XSLException
  {
    m_viewpointName = vpName;
    m_definition = doc;

    final Node viewPoint3dNode = ((XMLElement) m_definition.getDocumentElement()).selectSingleNode("/vis3d:viewFrame3d/vis3d:viewPoint3d", Vis3dXPaths.Vis3dResolver.RESOLVER);

    final Node eyeNode = ((XMLElement) m_definition.getDocumentElement()).selectSingleNode("/vis3d:viewFrame3d/vis3d:viewPoint3d/vis3d:eye", Vis3dXPaths.Vis3dResolver.RESOLVER);
    final Node eyeXNode = eyeNode.getAttributes().getNamedItem("x");
    final Node eyeYNode = eyeNode.getAttributes().getNamedItem("y");
    final Node eyeZNode = eyeNode.getAttributes().getNamedItem("z");

    final Node centerNode = ((XMLElement) m_definition.getDocumentElement()).selectSingleNode("/vis3d:viewFrame3d/vis3d:viewPoint3d/vis3d:center", Vis3dXPaths.Vis3dResolver.RESOLVER);
    final Node centerXNode = centerNode.getAttributes().getNamedItem("x");
    final Node centerYNode = centerNode.getAttributes().getNamedItem("y");
    final Node centerZNode = centerNode.getAttributes().getNamedItem("z");

    final Node upNode = ((XMLElement) m_definition.getDocumentElement()).selectSingleNode("/vis3d:viewFrame3d/vis3d:viewPoint3d/vis3d:up", Vis3dXPaths.Vis3dResolver.RESOLVER);
    final Node upXNode = upNode.getAttributes().getNamedItem("x");
    final Node upYNode = upNode.getAttributes().getNamedItem("y");
    final Node upZNode = upNode.getAttributes().getNamedItem("z");

    // node() selects the first child of sceneName, whose node value is used as the scene name.
    final Node sceneNameNode = ((XMLElement) m_definition.getDocumentElement()).selectSingleNode("/vis3d:viewFrame3d/vis3d:sceneName/node()", Vis3dXPaths.Vis3dResolver.RESOLVER);

    // The SRID is found from the viewPoint3d element; its navigation object does the coordinate
    // transform below and later runs display and the animations.
    m_srid = DbSrid.findSRID(viewPoint3dNode);
    
    m_eye    = new Point3dJ3dGlobal();
    m_center = new Point3dJ3dGlobal();
    m_up     = new Vector3dJ3dGlobal();

    m_sdoEye    = new Point3dSdo(Double.parseDouble(eyeXNode.getNodeValue()),
                                 Double.parseDouble(eyeYNode.getNodeValue()),
                                 Double.parseDouble(eyeZNode.getNodeValue()));
    m_sdoCenter = new Point3dSdo(Double.parseDouble(centerXNode.getNodeValue()),
                                 Double.parseDouble(centerYNode.getNodeValue()),
                                 Double.parseDouble(centerZNode.getNodeValue()));
    m_sdoUp     = new Vector3dSdo(Double.parseDouble(upXNode.getNodeValue()),
                                  Double.parseDouble(upYNode.getNodeValue()),
                                  Double.parseDouble(upZNode.getNodeValue()));

    // Writes its results into m_eye, m_center and m_up, which is why those three were allocated
    // first.
    m_srid.m_navigation.tfmSdoToJ3dGlobalCS(m_sdoEye, m_sdoCenter, m_sdoUp,
                                      m_eye, m_center, m_up);
    
    // The scene must already be registered with the scene manager; otherwise this viewpoint cannot
    // be built.
    m_scene = Vis3DSchema.getSchema().getSceneManager().lookupScene(sceneNameNode.getNodeValue());
    if(m_scene == null)
    {
      throw new RuntimeException("Scene " + sceneNameNode.getNodeValue() + " could not be found.");
    }

    // The SRIDs are compared with != on references, so the scene must hold the very same DbSrid
    // instance, not just an equal one.
    if(m_scene.getSRID() != m_srid)
    {
      throw new RuntimeException("Viewpoint " + m_viewpointName + " (SRID " + m_srid + ") refers to scene " + m_scene.m_sceneName + " with different SRID " + m_scene.getSRID() + ".");
    }
  }

  /**
   * Prints a line, then moves the camera straight to this viewpoint through the SRID's navigation,
   * with no animation.
   */
  public void display()
  {
    System.out.println("Display " + this.toString());
    m_srid.m_navigation.lookAt(this);
  }

  /*
   * Returns the point at unit distance from zeroPoint in the direction of point.
   */
  public Point3dJ3dLocal normalizeJ3dLocalCenter(final Point3dJ3dLocal zeroPoint, final Point3dJ3dLocal point)
  {
    // Create vector holding difference between points.
    final Vector3dJ3dLocal zeroPointToPoint = new Vector3dJ3dLocal();
    zeroPointToPoint.sub(point, zeroPoint);
    // Scales the difference to length one; for example, zeroPoint (0,0,0) and point (3,4,0) give
    // the vector (0.6,0.8,0).
    zeroPointToPoint.normalize();
    final Point3dJ3dLocal newCenterPoint = new Point3dJ3dLocal();
    // New point = zeroPoint + unit vector, so in the example the result is (0.6,0.8,0).
    newCenterPoint.add(zeroPoint, zeroPointToPoint);
    return newCenterPoint;
  }
  
  /**
   * Blocks the caller on the flight (wait is true) and uses the duration derived from the height
   * ratio.
   */
  public void animate()
  {
    animateFromSdoCurrentToViewpoint(true);
  }

  /**
   * Starts from wherever the canvas currently is, not from another stored viewpoint.
   */
  public void animateFromSdoCurrentToViewpoint(final boolean wait)
  {
    animateFromSdoCurrentToY(m_sdoEye, m_sdoCenter, m_sdoUp, m_srid, wait);    
  }

  public void animateFromSdoCurrentToViewpoint(final long duration, final boolean wait)
  {
    animateFromSdoCurrentToY(m_sdoEye, m_sdoCenter, m_sdoUp, m_srid, duration, wait);    
  }

  /**
   * Reads the start position from the shared WrapVis3D.WRAPPER canvas, so that wrapper and its
   * canvas must exist before this is called.
   */
  public static void animateFromSdoCurrentToY(final Point3dSdo eyeDest, final Point3dSdo centerDest, final Vector3dSdo upDest, final DbSrid dbSrid, final boolean wait)
  {
    animateFromSdoXToY(WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye,
                       WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_center,
                       WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_up,
                       eyeDest, centerDest, upDest,
                       dbSrid, wait);
  }

  public static void animateFromSdoCurrentToY(final Point3dSdo eyeDest, final Point3dSdo centerDest, final Vector3dSdo upDest, final DbSrid dbSrid, final long duration, final boolean wait)
  {
    animateFromSdoXToY(WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye,
                       WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_center,
                       WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_up,
                       eyeDest, centerDest, upDest,
                       dbSrid, duration, wait);
  }
  
  public static void animateFromSdoXToY(final Point3dSdo eyeCurr, final Point3dSdo centerCurr, final Vector3dSdo upCurr,
                                        final Point3dSdo eyeDest, final Point3dSdo centerDest, final Vector3dSdo upDest,
                                        final DbSrid dbSrid, final boolean wait)
  {
    // Ratio of the larger eye z to the smaller one; when both heights are positive it is at least
    // 1, so its logarithm is not negative. Example: z 1000 to 8000 gives a ratio of 8, log2 3, and
    // a duration of ceil(3*1500) = 4500. Equal heights give a duration of 0.
    final double eyeDeltaZ = eyeCurr.z > eyeDest.z ? eyeCurr.z / eyeDest.z : eyeDest.z / eyeCurr.z;
    /* logarithm base 2 */
    final int duration = (int) Math.ceil((Math.log(eyeDeltaZ) / Math.log(2)) * 1500);
    animateFromSdoXToY(eyeCurr, centerCurr, upCurr, eyeDest, centerDest, upDest, dbSrid, duration, wait);    
  }
  
  /**
   * Hands the whole interpolation to the given SRID's navigation, passing duration and wait
   * through unchanged.
   */
  public static void animateFromSdoXToY(final Point3dSdo eyeCurr, final Point3dSdo centerCurr, final Vector3dSdo upCurr,
                                        final Point3dSdo eyeDest, final Point3dSdo centerDest, final Vector3dSdo upDest,
                                        final DbSrid dbSrid, final long duration, final boolean wait)
  {
    dbSrid.m_navigation.interpolateSdoAnimation(eyeCurr, centerCurr, upCurr,
                                 eyeDest, centerDest, upDest,
                                 duration, wait);
    
  }
  
  @Override
  public String toString()
  {
    return "Viewframe '" + m_viewpointName + "'";
  }
}
