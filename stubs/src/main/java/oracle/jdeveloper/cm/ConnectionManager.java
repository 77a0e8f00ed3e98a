/*
 * Stand-in for the IDE host's connection manager: the named database connections, kept in a
 * properties file (system property oracle.jdeveloper.cm.connections, default
 * connections.properties in the user's home) as <name>.url, <name>.user, <name>.password and
 * <name>.JdbcDriver.
 */
package oracle.jdeveloper.cm;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;
import java.util.TreeSet;

/** The host's named connections. */
public class ConnectionManager {
  private static final ConnectionManager INSTANCE = new ConnectionManager();

  public static ConnectionManager getInstance() {
    return INSTANCE;
  }

  static File store() {
    String path = System.getProperty("oracle.jdeveloper.cm.connections");
    return path != null ? new File(path) : new File(System.getProperty("user.home"), "connections.properties");
  }

  static Properties load() throws IOException {
    Properties all = new Properties();
    File file = store();
    if (file.exists()) {
      InputStream in = new FileInputStream(file);
      try {
        all.load(in);
      } finally {
        in.close();
      }
    }
    return all;
  }

  /** Saves or replaces a connection (the connection editor's part). */
  public static void save(String name, Properties properties) throws IOException {
    Properties all = load();
    for (String key : properties.stringPropertyNames())
      all.setProperty(name + "." + key, properties.getProperty(key));
    OutputStream out = new FileOutputStream(store());
    try {
      all.store(out, "connections");
    } finally {
      out.close();
    }
  }

  /** The names of the connections (every connection here is a JDBC one). */
  public String[] getConnectionNames(String type, boolean oracleOnly) throws IOException {
    TreeSet<String> names = new TreeSet<String>();
    for (String key : load().stringPropertyNames())
      if (key.endsWith(".url"))
        names.add(key.substring(0, key.length() - 4));
    return names.toArray(new String[names.size()]);
  }

  /** The descriptor of a connection, or null where there is none of that name. */
  public ConnectionDescriptor getConnectionDescriptor(String name) throws IOException {
    Properties all = load();
    if (name == null || all.getProperty(name + ".url") == null)
      return null;
    Properties one = new Properties();
    for (String key : all.stringPropertyNames())
      if (key.startsWith(name + "."))
        one.setProperty(key.substring(name.length() + 1), all.getProperty(key));
    return new ConnectionDescriptor(name, one);
  }

  /** The connection of that name, not yet opened, or null. */
  public ConnectionWrapper getConnection(String name) throws IOException {
    ConnectionDescriptor descriptor = getConnectionDescriptor(name);
    return descriptor == null ? null : new ConnectionWrapper(descriptor);
  }

  /** Sets what asks for a password (none here: the password is stored). */
  public void setDefaultPrompter(Object prompter) {
  }
}
