/*
 * Fills in a lazily built database object for its provider, whole or one property at a time, and
 * creates new, unbuilt objects of its type.
 */
package oracle.javatools.db;

/**
 * Builds objects of one type for a provider.
 */
public interface DBObjectBuilder<T extends DBObject> {
  /** A new object of the builder's type, still to be built. */
  T createObject(String name, Schema owningSchema, DBObjectID id);

  /** Fills in every property of the object. */
  void buildObject(T object) throws DBException;

  /** Fills in one property (and those it depends on). */
  void buildObjectComponent(T object, String key) throws DBException;
}
