/*
 * Builds the Java sources stored in a schema: the source text from the dictionary's source view.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * The builder of stored Java sources.
 */
class JavaSourceBuilder extends OracleDBObjectBuilder<JavaSource> {
  JavaSourceBuilder(BaseOracleDatabase db) {
    super(db, JavaSource.TYPE);
  }

  @Override
  public JavaSource createObject(String name, Schema owningSchema, DBObjectID id) {
    JavaSource src = new JavaSource(name, owningSchema);
    src.setID(id);
    return src;
  }

  /** Joins the source lines in order. */
  @Override
  protected void fillInObject(final JavaSource src) throws DBException {
    String owner = src.getSchema() == null ? getDatabase().getUserName() : src.getSchema().getName();
    final StringBuilder text = new StringBuilder();
    final QueryWrapper wrap = newQueryWrapper(OracleDictionaryQueries.PL_SQL_SOURCE_QUERY, JavaSource.TYPE, owner, src.getName());
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          while (rs.next()) {
            String line = rs.getString(1);
            text.append(line == null ? "" : line);
            if (line == null || !line.endsWith("\n")) {
              text.append('\n');
            }
          }
        } catch (SQLException ex) {
          wrap.throwDBException(ex);
        }
      }
    });
    if (text.length() > 0) {
      src.setSource(text.toString());
    }
    super.fillInObject(src);
  }
}
