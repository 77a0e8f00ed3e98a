/*
 * The Java source of a class stored in a schema, kept as its text.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.PlSql;
import oracle.javatools.db.Schema;

/**
 * A stored Java source.
 */
public class JavaSource extends PlSql {
  public static final String TYPE = "JAVA SOURCE";

  public JavaSource() {
  }

  public String getType() {
    return TYPE;
  }

  public JavaSource(String name, Schema schema) {
    super(name, schema);
  }

}
