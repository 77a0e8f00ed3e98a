/*
 * Builds directory objects from the dictionary view ALL_DIRECTORIES: the server path of each.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * The builder of directory objects.
 */
class DirectoryBuilder extends OracleDBObjectBuilder<Directory> {
  /** The path of a directory. */
  static final String DIRECTORY_PATH_QUERY =
    "SELECT DIRECTORY_PATH FROM ALL_DIRECTORIES WHERE OWNER = ? AND DIRECTORY_NAME = ?";

  /**
   * Registers this builder for objects of the DIRECTORY type.
   */
  DirectoryBuilder(BaseOracleDatabase db) {
    super(db, Directory.TYPE);
  }

  @Override
  public Directory createObject(String name, Schema owningSchema, DBObjectID id) {
    Directory dir = new Directory(name, owningSchema);
    dir.setID(id);
    return dir;
  }

  /** Reads the directory's path. */
  @Override
  protected void fillInObject(final Directory dir) throws DBException {
    // A directory with no schema is looked up under SYS, not under the connected user as database
    // links are.
    String owner = dir.getSchema() == null ? "SYS" : dir.getSchema().getName();
    // The arguments follow the placeholders in order: owner for OWNER, then the name for
    // DIRECTORY_NAME.
    final QueryWrapper wrap = newQueryWrapper(DIRECTORY_PATH_QUERY, owner, dir.getName());
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          // Only the first row is read; when no row matches, the path stays null.
          if (rs.next()) {
            dir.setPath(rs.getString(1));
          }
        } catch (SQLException ex) {
          // Unlike the link builder, the failure is not tied to the directory object.
          wrap.throwDBException(ex);
        }
      }
    });
    // The inherited fill-in runs after the path is set.
    super.fillInObject(dir);
  }
}
