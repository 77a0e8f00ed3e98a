/*
 * A source of database model objects (usually a live database): it lists and finds schemas and
 * schema objects, resolves IDs, validates objects and names by the rules of its descriptor, and
 * converts names between their internal and external (quoted) forms.
 */
package oracle.javatools.db;

import java.util.Collection;

/**
 * Provider of database objects.
 */
public interface DBObjectProvider {
  /** A name for the provider, such as its connection name. */
  String getName();

  DatabaseDescriptor getDescriptor();

  /** The schemas. */
  Schema[] listSchemas() throws DBException;

  /** The schema of that name, or null. */
  Schema getSchema(String name) throws DBException;

  /** The schema objects are created in by default. */
  Schema getDefaultSchema() throws DBException;

  /** The objects meeting the criteria. */
  <T extends SystemObject> Collection<T> listObjects(DBObjectCriteria<T> criteria) throws DBException;

  /** The names of the objects of the type in the schema whose names match the pattern (null: all). */
  default String[] listObjects(String type, Schema schema, String namePattern) throws DBException {
    Collection<SystemObject> objs = listObjects(new DBObjectCriteria<SystemObject>(
      new String[] { type }, schema == null ? null : schema.getName(), namePattern));
    String[] names = new String[objs.size()];
    int i = 0;
    for (SystemObject o : objs) {
      names[i++] = o.getName();
    }
    return names;
  }

  /** The object of that type, schema and name, or null. */
  SystemObject getObject(String type, Schema schema, String name) throws DBException;

  /** The object the ID identifies, or null. */
  DBObject findByID(DBObjectID id) throws DBException;

  boolean supportsObjectType(String type);

  /** The name of the connected user. */
  String getUserName() throws DBException;

  void validateName(String type, String name) throws InvalidNameException;

  /** Throws when another object of the type already has the name in the schema. */
  void validateUniqueName(String type, Schema schema, String name) throws NameInUseException;

  void validateObject(DBObject object) throws ValidationException;

  void validateObject(DBObject original, DBObject updated) throws ValidationException;

  void validateObjectProperty(DBObject original, DBObject updated, String property) throws ValidationException;

  /** A name based on the given one that no object of the type uses in the schema. */
  String getUniqueName(String type, Schema schema, String baseName);

  /** A name based on the given one that no child of the parent uses. */
  String getUniqueName(String type, DBObject parent, String baseName);

  /** The form of a name to write in SQL (quoted when it needs to be). */
  String getExternalName(String name);

  /** The stored form of a name written in SQL. */
  String getInternalName(String name);
}
