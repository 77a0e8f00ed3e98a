/*
 * Base of the declarators, which read the source of a PL/SQL object and set the declarative
 * properties the source states on it (the object type declarator does so for types). The
 * provider turns names into the internal form and resolves data types.
 */
package oracle.javatools.db.plsql;

import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.SourceObject;

/**
 * Derives an object's properties from its source.
 */
public abstract class PlSqlDeclarator {
  protected final DBObjectProvider m_prv;

  protected PlSqlDeclarator(DBObjectProvider provider) {
    m_prv = provider;
  }

  /**
   * Reads the object's source and sets its properties. The base has nothing to read; a
   * declarator calls it first and then derives the properties of its kind.
   */
  public void loadDeclarativeInfo(SourceObject obj) {
  }
}
