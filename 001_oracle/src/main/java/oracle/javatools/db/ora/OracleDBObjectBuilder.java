/*
 * Abstract base for builders that read Oracle dictionary data. It narrows the database to
 * BaseOracleDatabase and makes newQueryWrapper produce an OracleQueryWrapper bound to that
 * database. Subclasses get both without further code.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.AbstractBuildableObject;
import oracle.javatools.db.dictionary.DictionaryDBObjectBuilder;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * A top level extension of DictionaryDBObjectBuilder which uses an
 * Oracle database and Oracle query wrapping.
 * 
 * @param <T> underlying DBObject type
 */
abstract class OracleDBObjectBuilder<T extends AbstractBuildableObject> extends DictionaryDBObjectBuilder<T> 
{
  /**
   * @param db database
   * @param type type of object this builder populates
   */
  protected OracleDBObjectBuilder(BaseOracleDatabase db, String type) 
  {
    super(db, type);
  }
  
  @Override
  protected BaseOracleDatabase getDatabase() 
  {
    // The cast holds because the constructor only accepts a BaseOracleDatabase.
    return (BaseOracleDatabase) super.getDatabase();
  }
   
  @Override
  protected QueryWrapper newQueryWrapper(final String query, Object ... params)
  {
    // The query text and varargs parameters are handed on unchanged, together with the narrowed
    // database.
    return new OracleQueryWrapper(getDatabase(), query, params);
  }
}
