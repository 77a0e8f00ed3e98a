/*
 * Example start of the 3D viewer (package oracle.spatial.sdovis3d), doing what its launcher does:
 * it connects to the database (arguments: JDBC URL, user, password), reads the schema's themes,
 * scenes and view frames starting at the view frame START, and opens the viewer window on it.
 */
package oracle.spatial.sdovis3d;

import java.sql.DriverManager;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import oracle.jdbc.OracleConnection;
import oracle.spatial.sdovis3d.db.Vis3DSchema;

/**
 * Opens the viewer on a schema.
 */
public class Vis3DExample
{
  public static void main(String[] args) throws Exception
  {
    new Vis3DSchema((OracleConnection) DriverManager.getConnection(args[0], args[1], args[2]), "START");
    SwingUtilities.invokeAndWait(() ->
      new Vis3DJFrame(Vis3DSchema.SCHEMA.m_viewpoint).setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE));
  }
}
