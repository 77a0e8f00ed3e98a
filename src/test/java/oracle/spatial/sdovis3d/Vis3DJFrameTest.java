/*
 * Opens the 3D viewer window from its start on the database stand-in: a scene with one theme of two line
 * features, two view frames and an animation; checks the Features menu, the canvas geometry and
 * the camera, runs an animation and a view frame from the Navigation menu and records an
 * animation through the Edit menu.
 */
package oracle.spatial.sdovis3d;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.Statement;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class Vis3DJFrameTest
{
  /**
   * Default namespace used in the theme, scene and view frame XML. The animation XML below is
   * written without it.
   */
  private static final String NS = "xmlns=\"http://xmlns.oracle.com/spatial/vis3d/2011/sdovis3d.xsd\"";

  /**
   * Builds a view frame definition for the given scene, with the eye at (50, -150, eyeZ) looking
   * at (50, 50, 0) and z as up.
   */
  private static String viewframe(String scene, double eyeZ)
  {
    return "<viewFrame3d " + NS + "><sceneName>" + scene + "</sceneName><viewPoint3d srid=\"0\">"
           + "<eye x=\"50\" y=\"-150\" z=\"" + eyeZ + "\"/><center x=\"50\" y=\"50\" z=\"0\"/><up x=\"0\" y=\"0\" z=\"1\"/>"
           + "</viewPoint3d><defaultStyle/></viewFrame3d>";
  }

  @Test
  void showsTheThemesOfTheStartScene() throws Exception
  {
    // The tables are created only if absent and rows are written with MERGE by key, so rerunning
    // against an existing database does not fail on duplicates.
    Connection c = DriverManager.getConnection("jdbc:oracle:thin:@localhost:42636:vis3d", "VIS3D", "vis3d");
    try (Statement s = c.createStatement())
    {
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_3DTHEMES (NAME VARCHAR2(32) PRIMARY KEY, BASE_TABLE VARCHAR2(64),"
                + " THEME_COLUMN VARCHAR2(2048), DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_SCENES (NAME VARCHAR2(32) PRIMARY KEY, DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_VIEWFRAMES (NAME VARCHAR2(32) PRIMARY KEY, DESCRIPTION VARCHAR2(4000),"
                + " SCENE_NAME VARCHAR2(32), DEFINITION CLOB)");
      s.execute("CREATE TABLE IF NOT EXISTS USER_SDO_ANIMATIONS (NAME VARCHAR2(32) PRIMARY KEY, DESCRIPTION VARCHAR2(4000),"
                + " DEFINITION CLOB)");
      // GEOM is a ROW whose fields mirror SDO_GEOMETRY's, so the viewer can read it as a geometry
      // column.
      s.execute("CREATE TABLE IF NOT EXISTS ROADS (ID NUMBER PRIMARY KEY, NAME VARCHAR2(64), GEOM ROW(SDO_GTYPE INT,"
                + " SDO_SRID INT, SDO_POINT ROW(X DOUBLE PRECISION, Y DOUBLE PRECISION, Z DOUBLE PRECISION),"
                + " SDO_ELEM_INFO INT ARRAY, SDO_ORDINATES DOUBLE PRECISION ARRAY))");
      // Main has three ordinates per vertex and Side has two. Together they are the two line
      // strings counted on the canvas below.
      s.execute("MERGE INTO ROADS KEY (ID) VALUES (255, 'Main', ROW(3002, 0, NULL, ARRAY[1,2,1], ARRAY[0,0,0, 100,0,0, 100,100,10]))");
      s.execute("MERGE INTO ROADS KEY (ID) VALUES (256, 'Side', ROW(2002, 0, NULL, ARRAY[1,2,1], ARRAY[0,100, 100,100]))");
    }
    try (PreparedStatement p = c.prepareStatement("MERGE INTO USER_SDO_3DTHEMES KEY (NAME) VALUES (?, ?, ?, ?)"))
    {
      p.setString(1, "ROADS_3D");
      p.setString(2, "ROADS");
      p.setString(3, "GEOM");
      // The theme reads geometries from ROADS and attaches the NAME column as data.
      p.setString(4, "<theme3d " + NS + "><typeSpecificMD><SDO themeTable=\"ROADS\" geometryType=\"SDO_GEOMETRY\""
                     + " srid=\"0\" dimensions=\"3\" dataColumns=\"NAME\"/></typeSpecificMD></theme3d>");
      p.execute();
    }
    try (PreparedStatement p = c.prepareStatement("MERGE INTO USER_SDO_SCENES KEY (NAME) VALUES (?, ?)"))
    {
      p.setString(1, "TOWN");
      p.setString(2, "<scene3d " + NS + " srid=\"0\"><theme3d name=\"ROADS_3D\"/></scene3d>");
      p.execute();
    }
    try (PreparedStatement p = c.prepareStatement("MERGE INTO USER_SDO_VIEWFRAMES KEY (NAME) VALUES (?, ?, ?, ?)"))
    {
      // START and LOW both put the eye at z 200. START is the frame the viewer opens with, which
      // is why the camera starts at 200.
      for (String[] v : new String[][] {{"START", viewframe("TOWN", 200)}, {"LOW", viewframe("TOWN", 200)}})
      {
        p.setString(1, v[0]);
        p.setString(2, null);
        p.setString(3, "TOWN");
        p.setString(4, v[1]);
        p.execute();
      }
    }
    try (PreparedStatement p = c.prepareStatement("MERGE INTO USER_SDO_ANIMATIONS KEY (NAME) VALUES (?, ?, ?)"))
    {
      p.setString(1, "TOUR");
      p.setString(2, null);
      // The animation's eye sits at z 300, so after it runs the camera height differs from both
      // view frames.
      p.setString(3, "<animation3d><sceneName>TOWN</sceneName><viewPoint3d fadeIn=\"10\" pause=\"0\" fadeOut=\"10\">"
                     + "<eye x=\"0\" y=\"0\" z=\"300\"/><center x=\"50\" y=\"50\" z=\"0\"/><up x=\"0\" y=\"1\" z=\"0\"/>"
                     + "</viewPoint3d></animation3d>");
      p.execute();
    }

    // The viewer's start connects, reads the schema from view frame START and opens the window.
    Vis3DExample.main(new String[] {"jdbc:oracle:thin:@localhost:42636:vis3d", "VIS3D", "vis3d"});
    // A one-element array so the lambda in the finally block can reach the frame. A local
    // reassigned in the loop could not be captured.
    Vis3DJFrame[] frame = new Vis3DJFrame[1];
    // Keeps the last showing viewer window found among all frames.
    for (Frame f : Frame.getFrames())
      if (f instanceof Vis3DJFrame && f.isShowing())
        frame[0] = (Vis3DJFrame) f;
    try
    {
      assertTrue(frame[0].isShowing());
      assertEquals(2, WrapVis3D.WRAPPER.m_canvas3d.getNumLineStrings());
      // The camera begins at the START frame's eye height.
      assertEquals(200, WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.z, 1e-9);

      JMenuBar bar = frame[0].getJMenuBar();
      // The third menu's first entry is the scene submenu. The theme's submenu must be its third
      // component.
      JMenu scene = (JMenu) bar.getMenu(2).getMenuComponent(0);
      assertEquals("TOWN", scene.getText());
      JMenu theme = (JMenu) scene.getMenuComponent(2);
      assertEquals("ROADS_3D", theme.getText());
      assertEquals("ff", ((JMenu) theme.getMenuComponent(2)).getText());
      // The theme submenu must hold exactly four components, and its third is labelled "ff".
      assertEquals(4, theme.getMenuComponentCount());

      // Navigation > Animations > TOUR, then Viewframes > "LOW (TOWN)", fly the camera there.
      JMenu viewframes = (JMenu) bar.getMenu(0).getMenuComponent(1);
      JMenuItem low = null;
      for (int i = 0; i < viewframes.getItemCount(); i++)
        if (viewframes.getItem(i).getText().equals("LOW (TOWN)"))
          low = viewframes.getItem(i);
      // If no item matched, low is still null and this line fails the test with a
      // NullPointerException.
      assertTrue(low.isEnabled());
      JMenu animations = (JMenu) bar.getMenu(0).getMenuComponent(2);
      // Runs TOUR, the first animation. The next assertion expects the camera already at its final
      // eye height of 300 when the click returns.
      animations.getItem(0).doClick();
      assertEquals(300, WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.z, 1e-9);
      // Flying to LOW brings the eye back to z 200.
      low.doClick();
      assertEquals(200, WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.z, 1e-9);

      // Edit > Create Animation: start, add two via points, finalize prints the insert statement.
      JMenu create = (JMenu) bar.getMenu(1).getMenuComponent(1);
      // Adding a via point is disabled until an animation has been started.
      assertFalse(create.getItem(1).isEnabled());
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      PrintStream old = System.out;
      // System.out is captured so the printed statement can be checked. It is restored in the
      // finally block even when a click throws.
      System.setOut(new PrintStream(out, true));
      try
      {
        create.getItem(0).doClick();
        // The first via point records the eye at z 200. The camera is then raised to 250 directly,
        // and the second via point records that height.
        create.getItem(1).doClick();
        WrapVis3D.WRAPPER.m_canvas3d.m_currentViewpoints.m_sdo.m_eye.z = 250;
        create.getItem(1).doClick();
        // Finalizing prints the statement, which must mention 2 via points and both heights
        // written as 200.0 and 250.0.
        create.getItem(2).doClick();
      }
      finally
      {
        System.setOut(old);
      }
      assertTrue(out.toString().contains("End animation (2 via points)."), out.toString());
      assertTrue(out.toString().contains("z=\"200.0\"") && out.toString().contains("z=\"250.0\""), out.toString());
      // After finalizing, starting is possible again and finalizing is disabled.
      assertTrue(create.getItem(0).isEnabled() && !create.getItem(2).isEnabled());
    }
    finally
    {
      // Disposes the window on the Swing event thread and waits for it to finish before the
      // connection is closed.
      SwingUtilities.invokeAndWait(() -> frame[0].dispose());
      c.close();
    }
  }
}
