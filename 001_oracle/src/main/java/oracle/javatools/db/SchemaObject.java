/*
 * A database object that lives in a schema (table, view, sequence, ...).
 */
package oracle.javatools.db;

/**
 * A SystemObject in a schema.
 */
public interface SchemaObject extends SystemObject {
  Schema getSchema();

  void setSchema(Schema schema);
}
