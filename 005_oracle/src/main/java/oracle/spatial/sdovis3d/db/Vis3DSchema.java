/*
 * The database schema the 3D viewer reads: its connection, the scene manager holding the schema's
 * themes and scenes, and the viewpoint the viewer starts from. Constructing it makes it the shared
 * SCHEMA, loads the themes and scenes, then the stored view frames, and picks the start viewpoint.
 */
package oracle.spatial.sdovis3d.db;

import oracle.jdbc.OracleConnection;

/** The viewer's schema. */
public class Vis3DSchema
{
  /** The schema of the open viewer. */
  public static Vis3DSchema SCHEMA;

  /** The current viewpoint; its scene is the current scene. */
  public DbViewpoint m_viewpoint;

  private final OracleConnection m_connection;
  private final DbSceneManager m_sceneManager;

  public Vis3DSchema(OracleConnection connection, String viewpointName)
  {
    SCHEMA = this;
    m_connection = connection;
    m_sceneManager = new DbSceneManager();
    m_viewpoint = DbViewpoint.getViewpoint(viewpointName);
  }

  public static Vis3DSchema getSchema()
  {
    return SCHEMA;
  }

  public OracleConnection getConnection()
  {
    return m_connection;
  }

  public DbSceneManager getSceneManager()
  {
    return m_sceneManager;
  }
}
