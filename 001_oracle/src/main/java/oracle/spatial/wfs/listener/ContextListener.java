/*
 * Hooks into the servlet context life cycle to pick a container-specific JDBC extension and to
 * load and release web service properties. On startup, the context's implementation class name
 * selects the WebLogic extension or the other one, which is handed to JDBCAdapter before
 * WSProperties is read from the application's root path. On shutdown, the cache is cleaned and the
 * properties are unloaded. Both nested extensions are stateless singletons that unwrap
 * connections, geometries, structs and arrays the way each container's driver objects require.
 */
package oracle.spatial.wfs.listener;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Struct;

import javax.servlet.ServletContext;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.jdbc.OracleConnection;
import oracle.spatial.geometry.JGeometry;
import oracle.spatial.util.JDBCAdapter;
import oracle.spatial.util.JDBCExtensionInterface;
import oracle.spatial.util.Logger;
import oracle.spatial.ws.CacheLoader;
import oracle.spatial.ws.WSProperties;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.Datum;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;

import weblogic.jdbc.extensions.WLConnection;
import weblogic.jdbc.vendor.oracle.OracleArray;
import weblogic.jdbc.vendor.oracle.OracleStruct;

/**
 * Servlet context listener that selects the JDBC extension for the container
 * and loads the web service properties.
 */
 
public class ContextListener implements ServletContextListener {

    static Logger logger = Logger.getLogger("oracle.spatial.wfs.listener.ContextListener");



    /**
     * @see ServletContextListener#contextInitialized(ServletContextEvent)
     */
    public void contextInitialized(ServletContextEvent arg0) {
    ServletContext ctx = arg0.getServletContext();
      // The container is recognized from the ServletContext implementation class, not from a
      // configured setting, and the extension is set before any properties are loaded.
      discoverContainer(ctx.getClass().getName());
        // getRealPath("/") gives the file system path of the web application root, and it can be
        // null when the application is not deployed from an expanded directory.
        WSProperties.initProperties(ctx.getRealPath("/"));
        }
    
    /**
     * @see ServletContextListener#contextDestroyed(ServletContextEvent)
     */
    public void contextDestroyed(ServletContextEvent arg0) {
    //Dispose of the cache!
    CacheLoader.cleanCache();
    WSProperties.unload();
    }

    private void discoverContainer(String containerName) {
        JDBCExtensionInterface implementation  = null;
        logger.finest("Container is: " +containerName);
        // This is a substring match on the class name, checked in this order. A name containing
        // both words selects WebLogic, and a name with neither leaves implementation null, which
        // is still passed to JDBCAdapter.
        if (containerName.contains("weblogic")) {
            implementation = WeblogicJDBCExtension.INSTANCE;
        } else if (containerName.contains("apache")) {
            implementation = GlassfishJDBCExtension.INSTANCE;
        }
        JDBCAdapter.initialize(implementation);
    }

    private static class WeblogicJDBCExtension implements JDBCExtensionInterface {
        private static WeblogicJDBCExtension INSTANCE =
            new WeblogicJDBCExtension();

        public OracleConnection getOracleConnection(Connection connection) {
            if (connection == null) {
                throw new IllegalArgumentException();
            }
            // A direct cast: the connection itself must already implement OracleConnection.
            return (OracleConnection) connection;
        }

        /**
         * Casts to the WebLogic connection type, so a connection from another pool fails with
         * ClassCastException.
         */
        public void clearStatementCache(Connection connection) throws SQLException {
            ((WLConnection) connection).clearStatementCache();
        }

        public JGeometry getJGeometry(Object object) throws SQLException {
            // Only java.sql.Struct values are accepted; anything else is rejected with its class
            // name as the message.
            if (!(object instanceof Struct)) {
                throw new IllegalArgumentException(object.getClass().getName());
            }
            return JGeometry.loadJS((Struct) object);
        }

        public Datum[] getOracleAttributes(Object object) throws SQLException {
            if (object == null) {
                throw new IllegalArgumentException();
            }
            // Casts to the WebLogic vendor struct rather than oracle.sql.STRUCT, which the other
            // extension uses.
            return ((OracleStruct) object).getOracleAttributes();
        }

    public StructDescriptor getStructDescriptor(Object object) throws SQLException {
      if (object == null) {
        throw new IllegalArgumentException();
      }
      return ((OracleStruct) object).getDescriptor();
    }

    public Datum[] getOracleArray(Object object) throws SQLException {
      if (object == null) {
        throw new IllegalArgumentException();
      }
      return ((OracleArray) object).getOracleArray();
    }

    public ArrayDescriptor getArrayDescriptor(Object object) throws SQLException {
      if (object == null) {
        throw new IllegalArgumentException();
      }
      return ((OracleArray) object).getDescriptor();
    }


  }

  /**
   * Selected for containers whose context class name contains "apache". It works on raw oracle.sql
   * types and does no null checks, so a null object fails with NullPointerException rather than
   * IllegalArgumentException.
   */
  private static class GlassfishJDBCExtension implements JDBCExtensionInterface {

    private static GlassfishJDBCExtension INSTANCE =
      new GlassfishJDBCExtension();

    public OracleConnection getOracleConnection(Connection connection) throws SQLException {
      if (connection == null) {
        throw new IllegalArgumentException();
      }
            // unwrap asks the pooled connection for its underlying OracleConnection and throws
            // SQLException if the wrapper cannot supply one.
            return connection.unwrap(OracleConnection.class);
        }

        // No statement cache to clear outside WebLogic
        public void clearStatementCache(Connection connection) throws SQLException {
    }

    public JGeometry getJGeometry(Object object) throws SQLException {
      // Uses JGeometry.load on an oracle.sql.STRUCT, where the WebLogic extension uses loadJS on a
      // java.sql.Struct.
      return JGeometry.load((STRUCT) object);
    }

    public Datum[] getOracleAttributes(Object object) throws SQLException {
      return ((STRUCT) object).getOracleAttributes();
    }

    public StructDescriptor getStructDescriptor(Object object) throws SQLException {
      return ((STRUCT) object).getDescriptor();
    }

    public Datum[] getOracleArray(Object object) throws SQLException {
      return ((ARRAY) object).getOracleArray();
    }

    public ArrayDescriptor getArrayDescriptor(Object object) throws SQLException {
      return ((ARRAY) object).getDescriptor();
    }
  }

}
