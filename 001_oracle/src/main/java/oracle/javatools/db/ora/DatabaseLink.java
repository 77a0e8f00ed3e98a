/*
 * A database link of a schema (or a public one): the remote user it connects as and the connect
 * string of the remote database.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.Schema;

/**
 * A database link.
 */
public class DatabaseLink extends AbstractSchemaObject {
  public static final String TYPE = "DATABASE LINK";

  public DatabaseLink() {
  }

  public String getType() {
    return TYPE;
  }

  public DatabaseLink(String name, Schema schema) {
    super(name, schema);
  }

  /** The remote user. */
  public String getUserName() {
    return (String) getProperty("userName");
  }

  public void setUserName(String userName) {
    setProperty("userName", userName);
  }

  /** The connect string of the remote database. */
  public String getHost() {
    return (String) getProperty("host");
  }

  public void setHost(String host) {
    setProperty("host", host);
  }

  public void setAuthenticatedUser(String authenticatedUser) {
    setProperty("authenticatedUser", authenticatedUser);
  }
}
