/*
 * Builds the tables of a JDBC model: each table's columns and keys are read from the metadata.
 */
package oracle.javatools.db.jdbc;

import oracle.javatools.db.JdbcDatabase;
import oracle.javatools.db.Schema;
import oracle.javatools.db.Table;

/**
 * Builder of tables read through JDBC metadata.
 */
public class JdbcTableBuilder<T extends Table> extends JdbcRelationBuilder<T> {
  public JdbcTableBuilder(JdbcDatabase db, String catalog) {
    super(db, catalog, Table.TYPE);
  }

  @SuppressWarnings("unchecked")
  @Override
  protected T createRelation(Schema schema, String name) {
    return (T) new Table(name, schema);
  }
}
