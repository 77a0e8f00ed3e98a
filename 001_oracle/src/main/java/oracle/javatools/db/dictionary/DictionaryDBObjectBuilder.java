/*
 * Base of the builders that fill objects from a database's dictionary views: it keeps the
 * DictionaryDatabase it reads and wraps its queries for that database.
 */
package oracle.javatools.db.dictionary;

import oracle.javatools.db.AbstractBuildableObject;
import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * A builder that reads the dictionary of a DictionaryDatabase.
 *
 * @param <T> the type of object built
 */
public abstract class DictionaryDBObjectBuilder<T extends AbstractBuildableObject> extends AbstractDBObjectBuilder<T> {
  /**
   * @param db the database read
   * @param type the object type built
   */
  protected DictionaryDBObjectBuilder(DictionaryDatabase db, String type) {
    super(db, type);
  }

  /** The database this builder reads. */
  protected DictionaryDatabase getDatabase() {
    return (DictionaryDatabase) getProvider();
  }

  /** Wraps a dictionary query and its bind values for the database. */
  protected QueryWrapper newQueryWrapper(String query, Object... params) {
    return new QueryWrapper(getDatabase(), query, params);
  }
}
