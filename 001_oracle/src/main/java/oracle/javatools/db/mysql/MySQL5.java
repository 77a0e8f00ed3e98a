/*
 * The model of a MySQL server of version 5 or later: the same types and rules as before
 * version 5, and views are listed as well.
 */
package oracle.javatools.db.mysql;

import java.sql.Connection;
import java.util.Collection;

import oracle.javatools.db.View;
import oracle.javatools.db.jdbc.JdbcRelationBuilder;
import oracle.javatools.db.Schema;

/**
 * A MySQL 5 (or later) database.
 */
public class MySQL5 extends MySQLDatabaseImpl {
  protected MySQL5(String connStore, String connName, Connection conn) {
    super(connStore, connName, conn);
  }

  @Override
  protected void registerBuilders(Collection<String> types, String catalog) {
    super.registerBuilders(types, catalog);
    if (types.contains(View.TYPE)) {
      registerBuilder(View.TYPE, new JdbcRelationBuilder<View>(this, catalog, View.TYPE) {
        @Override
        protected View createRelation(Schema schema, String name) {
          return new View(name, schema);
        }
      });
    }
  }
}
