/*
 * A database object owned by another one (a column of a table, a constraint, ...).
 */
package oracle.javatools.db;

/**
 * An owned DBObject.
 */
public interface ChildDBObject extends DBObject {
  DBObject getParent();

  void setParent(DBObject parent);
}
