/*
 * Builds database links: the remote user, the connect string and the shared link's authenticated
 * user, from the dictionary's link view.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * The builder of database links.
 */
class DatabaseLinkBuilder extends OracleDBObjectBuilder<DatabaseLink> {
  /**
   * Registers this builder for objects of the DATABASE LINK type.
   */
  DatabaseLinkBuilder(BaseOracleDatabase db) {
    super(db, DatabaseLink.TYPE);
  }

  @Override
  public DatabaseLink createObject(String name, Schema schema, DBObjectID id) {
    DatabaseLink link = new DatabaseLink(name, schema);
    link.setID(id);
    return link;
  }

  @Override
  protected void fillInObject(final DatabaseLink link) throws DBException {
    // A link with no schema is looked up under the connected user, so a link with a null schema
    // read as user SCOTT queries with owner SCOTT.
    String owner = link.getSchema() == null ? getDatabase().getUserName() : link.getSchema().getName();
    // The query takes the link name first and the owner second.
    final QueryWrapper wrap = newQueryWrapper(OracleDictionaryQueries.DATABASE_LINK_OBJECT_QUERY, link.getName(), owner);
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          // Only the first row is read; when no row matches, the link's properties stay unset.
          if (rs.next()) {
            link.setUserName(rs.getString(1));
            link.setHost(rs.getString(2));
            // The fourth column is the authenticated user; the third is not read here.
            link.setAuthenticatedUser(rs.getString(4));
          }
        } catch (SQLException ex) {
          // Reports the SQL failure as a DBException tied to this link.
          wrap.throwDBException(link, ex);
        }
      }
    });
    super.fillInObject(link);
  }
}
