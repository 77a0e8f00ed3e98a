/*
 * Stand-in for the IDE host's connection descriptor: the name and the properties (url, user,
 * password, JdbcDriver) of one named database connection.
 */
package oracle.jdeveloper.cm;

import java.util.Properties;

/** A named connection's properties. */
public class ConnectionDescriptor {
  private final String name;
  private final Properties properties;

  public ConnectionDescriptor(String name, Properties properties) {
    this.name = name;
    this.properties = properties;
  }

  public String getConnectionName() {
    return name;
  }

  public String getProperty(String key) {
    return properties.getProperty(key);
  }

  public String getUsername() {
    return properties.getProperty("user");
  }

  public String getPassword() {
    return properties.getProperty("password");
  }
}
