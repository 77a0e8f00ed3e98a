/*
 * Database helper shared by the dbtools code: holds the connection resolver the host installs
 * (DefaultConnectionResolver when run stand-alone).
 */
package oracle.dbtools.db;

/**
 * Database helpers.
 */
public abstract class DBUtil {
  /** The resolver all helpers ask about named connections and locks. */
  protected static ConnectionResolver s_conns;

  public static ConnectionResolver getConnectionResolver() {
    return s_conns;
  }

  public static void setConnectionResolver(ConnectionResolver resolver) {
    s_conns = resolver;
  }
}
