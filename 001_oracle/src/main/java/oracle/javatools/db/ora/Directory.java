/*
 * A directory object of the database: a name for a path on the database server's file system,
 * which external tables, BFILEs and the data pump read and write through.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.Schema;

/**
 * A server directory object.
 */
public class Directory extends AbstractSchemaObject {
  public static final String TYPE = "DIRECTORY";

  public Directory() {
  }

  public Directory(String name, Schema schema) {
    super(name, schema);
  }

  public String getType() {
    return TYPE;
  }

  /** The server path the directory names. */
  public String getPath() {
    return (String) getProperty("path");
  }

  public void setPath(String path) {
    setProperty("path", path);
  }
}
