/*
 * A database object of the model (schema, table, column, constraint, ...): a type, a name, an ID
 * and a map of properties, some of which hold owned child objects or IDs of other objects.
 */
package oracle.javatools.db;

import java.util.Map;

import oracle.javatools.util.Copyable;

/**
 * An object of the database model.
 */
public interface DBObject extends Copyable {
  /** The type name, e.g. "TABLE" or "COLUMN". */
  String getType();

  String getName();

  void setName(String name);

  /** The owning object, or null for a top-level object. */
  DBObject getParent();

  DBObjectID getID();

  void setID(DBObjectID id);

  Map getProperties();

  Object getProperty(String key);

  Object getProperty(String key, Object defaultValue);

  void setProperty(String key, Object value);

  /** The child objects held in properties. */
  DBObject[] getOwnedObjects();

  /** The child objects of the given types. */
  DBObject[] getOwnedObjects(String... types);

  DBObject findOwnedObject(String type, String name);

  DBObject findOwnedObject(DBObjectID id);

  /** The IDs of other objects this one refers to. */
  DBObjectID[] getReferenceIDs();

  /** Replaces referred IDs found as keys of the map by their values; true if any changed. */
  boolean replaceReferenceIDs(Map<DBObjectID, DBObjectID> idMap);

  DBObject copyTo(DBObject target, boolean temporaryCopy);

  DBObject copyTo(DBObject target, IDPolicy idPolicy);
}
