/*
 * A loaded Java class or resource of a schema (JAVA CLASS or JAVA RESOURCE), named by its long name;
 * its bytes stay in the database.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.Schema;

/**
 * A stored Java class or resource.
 */
public class JavaBinary extends AbstractSchemaObject {
  public static final String TYPE = "JAVA CLASS";

  private String m_binaryType;

  public JavaBinary() {
  }

  public String getType() {
    return getBinaryType();
  }

  /**
   * @param type JAVA CLASS or JAVA RESOURCE
   * @param name the long name
   * @param schema the owner
   */
  public JavaBinary(String type, String name, Schema schema) {
    super(name, schema);
    m_binaryType = type;
  }

  /** JAVA CLASS or JAVA RESOURCE. */
  public String getBinaryType() {
    return m_binaryType == null ? TYPE : m_binaryType;
  }
}
