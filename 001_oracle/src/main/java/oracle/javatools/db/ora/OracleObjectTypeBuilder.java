/*
 * Builds object types (ComplexType) from the dictionary: the type's specification and body source
 * from ALL_SOURCE, then its attributes, methods and collection properties from that source through
 * ObjectTypeDeclarator.
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.datatypes.ComplexType;
import oracle.javatools.db.execute.QueryWrapper;
import oracle.javatools.db.plsql.ObjectTypeDeclarator;

/**
 * The builder of object types.
 */
class OracleObjectTypeBuilder extends OracleDBObjectBuilder<ComplexType> {
  /** The source lines of one object of a schema, in order. */
  static final String SOURCE_QUERY =
    "SELECT TEXT FROM ALL_SOURCE WHERE OWNER = ? AND NAME = ? AND TYPE = ? ORDER BY LINE";

  /**
   * @param db the database read
   * @param type the object type built, "TYPE"
   */
  OracleObjectTypeBuilder(BaseOracleDatabase db, String type) {
    super(db, type);
  }

  @Override
  public ComplexType createObject(String name, Schema owningSchema, DBObjectID id) {
    ComplexType type = new ComplexType(name, owningSchema);
    type.setID(id);
    return type;
  }

  /** Reads the specification and body source, then declares the type from it. */
  @Override
  protected void fillInObject(ComplexType type) throws DBException {
    String owner = type.getSchema() == null ? getDatabase().getUserName() : type.getSchema().getName();
    String spec = readSource(owner, type.getName(), "TYPE");
    if (spec != null) {
      type.setSource("CREATE OR REPLACE " + spec);
    }
    String body = readSource(owner, type.getName(), "TYPE BODY");
    if (body != null) {
      type.setBodySource("CREATE OR REPLACE " + body);
    }
    if (spec != null) {
      new ObjectTypeDeclarator(getDatabase()).loadDeclarativeInfo(type);
    }
    super.fillInObject(type);
  }

  /** The lines of an object's source joined, or null when the dictionary holds none. */
  private String readSource(String owner, String name, String kind) throws DBException {
    return joinLines(newQueryWrapper(SOURCE_QUERY, owner, name, kind));
  }

  /**
   * The first column of a source query's rows joined in order, each line ending in a newline; null
   * when the query returns no row.
   */
  static String joinLines(final QueryWrapper wrap) throws DBException {
    final StringBuilder text = new StringBuilder();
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
    return text.length() == 0 ? null : text.toString();
  }
}
