/*
 * Keeps track of the schema objects a provider has built, so that the objects referring to one
 * can be found when it changes or is dropped.
 */
package oracle.javatools.db;

/**
 * Registry of a provider's built schema objects.
 */
public interface SchemaObjectManager {
  /** Records a built object; with replace, an earlier object of the same name is forgotten. */
  void registerObject(SchemaObject object, boolean replace);
}
