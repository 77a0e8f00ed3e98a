/*
 * Builds materialized views: as tables (their container table holds the rows, so columns, keys,
 * storage and partitions are read as a table's), plus the defining query.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.AbstractDBObjectBuilder;
import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * The builder of materialized views.
 */
class MaterializedViewBuilder extends OracleTableBuilder<MaterializedView> {
  MaterializedViewBuilder(BaseOracleDatabase db) {
    super(db, MaterializedView.TYPE);
  }

  @Override
  public MaterializedView createObject(String name, Schema schema, DBObjectID id) {
    MaterializedView mv = new MaterializedView(name, schema);
    mv.setID(id);
    return mv;
  }

  /** Reads the defining query. */
  @AbstractDBObjectBuilder.PropertyBuilder("queryText")
  public void fillInQueryText(final MaterializedView mv) throws DBException {
    final QueryWrapper wrap = newQueryWrapper(OracleDictionaryQueries.MVIEW_QUERY_QUERY, mv.getSchema(), mv);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          if (rs.next()) {
            mv.setQueryText(rs.getString(1));
          }
        } catch (SQLException ex) {
          wrap.throwDBException(mv, ex);
        }
      }
    });
  }
}
