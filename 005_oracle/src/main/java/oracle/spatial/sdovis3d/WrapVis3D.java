/*
 * The 3D view of the viewer window: a panel around the renderer's canvas. On construction it
 * becomes the shared WRAPPER, reads every theme of the start viewpoint's scene from the database,
 * adds a menu per theme and per feature to the window's Features menu, hands each feature's
 * geometry to the canvas and moves the camera to the start viewpoint. The canvas keeps the
 * current camera in SDO coordinates for the menus and the flights.
 */
package oracle.spatial.sdovis3d;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.media.j3d.Switch;
import javax.swing.JPanel;

import com.sun.j3d.utils.universe.SimpleUniverse;

import oracle.spatial.geometry.JGeometry;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dJ3dGlobal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Point3dSdo;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dJ3dGlobal;
import oracle.spatial.sdovis3d.Vis3dNavigation.Vector3dSdo;
import oracle.spatial.sdovis3d.db.DbTheme;
import oracle.spatial.sdovis3d.db.DbViewpoint;

/** Panel holding the 3D canvas. */
public class WrapVis3D
  extends JPanel
{
  /** The wrapper of the open viewer window. */
  public static WrapVis3D WRAPPER;

  /** Colors given to themes in turn when a feature has no color of its own. */
  private static final Color[] THEME_COLORS = {Color.GREEN, Color.CYAN, Color.YELLOW, Color.ORANGE, Color.MAGENTA};

  public final Vis3dCanvas m_canvas3d;

  /** The canvas with its current camera. */
  public static class Vis3dCanvas
    extends SimpleUniverse
  {
    public final CurrentViewpoints m_currentViewpoints = new CurrentViewpoints();

    public Vis3dCanvas(int width, int height)
    {
      super(width, height);
    }
  }

  /** The current camera. */
  public static class CurrentViewpoints
  {
    public final Vis3dNavigation.ViewpointSdo m_sdo = new Vis3dNavigation.ViewpointSdo();
  }

  public WrapVis3D(Vis3DJFrame frame, DbViewpoint viewpoint)
  {
    super(new BorderLayout());
    WRAPPER = this;
    m_canvas3d = new Vis3dCanvas(800, 600);
    add(m_canvas3d, BorderLayout.CENTER);

    int t = 0;
    for (DbTheme theme : viewpoint.m_scene.getThemes())
    {
      ClientTheme clientTheme = new ClientTheme(theme, frame.createDbThemeInfoMenu(theme));
      Color themeColor = THEME_COLORS[t++ % THEME_COLORS.length];
      SdoIterator it = theme.getVis3dDataFromDb();
      while (it.hasNext())
      {
        SdoIterator.Sdo3dTuple tuple = it.next();
        Vis3dFeatureBG featureBG = new Vis3dFeatureBG(tuple, null, new Switch(1));
        frame.createFeatureInfoMenu(featureBG, clientTheme);
        if (tuple.getGeometry() != null)
          addGeometry(tuple.getGeometry(), tuple.getColor() == null ? themeColor : new Color(Integer.parseInt(tuple.getColor(), 16)));
      }
    }
    viewpoint.display();
  }

  /** Hands a geometry to the canvas as one line string (a point as a single vertex). */
  private void addGeometry(JGeometry geom, Color color)
  {
    int dims = geom.getDimensions();
    double[] ords = geom.getOrdinatesArray();
    if (ords == null && geom.getPoint() != null)
      ords = geom.getPoint();
    if (ords == null)
      return;
    double[] xyz = new double[ords.length / dims * 3];
    for (int i = 0, j = 0; i + dims <= ords.length; i += dims, j += 3)
    {
      xyz[j] = ords[i];
      xyz[j + 1] = ords[i + 1];
      xyz[j + 2] = dims > 2 ? ords[i + 2] : 0;
    }
    m_canvas3d.addLineString(xyz, color);
  }

  /** Sets the current camera from SDO coordinates and shows the canvas from there. */
  public void setSdoViewpoint(Point3dSdo eye, Point3dSdo center, Vector3dSdo up, Vis3dNavigation navigation)
  {
    Vis3dNavigation.ViewpointSdo sdo = m_canvas3d.m_currentViewpoints.m_sdo;
    sdo.m_eye.set(eye);
    sdo.m_center.set(center);
    sdo.m_up.set(up);
    Point3dJ3dGlobal e = new Point3dJ3dGlobal();
    Point3dJ3dGlobal c = new Point3dJ3dGlobal();
    Vector3dJ3dGlobal u = new Vector3dJ3dGlobal();
    navigation.tfmSdoToJ3dGlobalCS(sdo.m_eye, sdo.m_center, sdo.m_up, e, c, u);
    m_canvas3d.lookAt(e, c, u);
  }
}
