/*
 * A database object defined by source text (a PL/SQL unit), whose structure a PlSqlInterrogator
 * reads.
 */
package oracle.javatools.db;

import oracle.javatools.db.plsql.PlSqlInterrogator;

/**
 * An object with source.
 */
public interface SourceObject extends SchemaObject {
  String getSource();

  void setSource(String source);

  PlSqlInterrogator getSourceInterrogator();
}
