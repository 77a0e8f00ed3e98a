/*
 * An XML schema registered in a database schema, named by its URL; its text and whether it is local
 * to the owner are read by XMLSchemaBuilder.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractSchemaObject;
import oracle.javatools.db.Schema;

/**
 * A registered XML schema.
 */
public class XMLSchema extends AbstractSchemaObject {
  public static final String TYPE = "XML SCHEMA";

  public XMLSchema() {
  }

  public String getType() {
    return TYPE;
  }

  public XMLSchema(String url, Schema schema) {
    super(url, schema);
  }

  /** The schema document. */
  public String getSchemaText() {
    return (String) getProperty("schemaText");
  }

  public void setSchemaText(String schemaText) {
    setProperty("schemaText", schemaText);
  }

  /** Whether the schema is visible to its owner only. */
  public boolean isLocal() {
    return Boolean.TRUE.equals(getProperty("local"));
  }

  public void setLocal(boolean local) {
    setProperty("local", local ? Boolean.TRUE : null);
  }
}
