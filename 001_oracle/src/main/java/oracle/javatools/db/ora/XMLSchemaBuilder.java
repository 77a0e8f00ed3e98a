/*
 * Builds the XML schemas registered in a schema: the schema document and whether it is local, from
 * the dictionary's XML schema view (the object's name is the schema URL).
 */
package oracle.javatools.db.ora;

import java.sql.ResultSet;
import java.sql.SQLException;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;
import oracle.javatools.db.execute.QueryWrapper;

/**
 * The builder of registered XML schemas.
 */
class XMLSchemaBuilder extends OracleDBObjectBuilder<XMLSchema> {
  XMLSchemaBuilder(BaseOracleDatabase db) {
    super(db, XMLSchema.TYPE);
  }

  @Override
  public XMLSchema createObject(String url, Schema schema, DBObjectID id) {
    XMLSchema xs = new XMLSchema(url, schema);
    xs.setID(id);
    return xs;
  }

  @Override
  protected void fillInObject(final XMLSchema xs) throws DBException {
    String owner = xs.getSchema() == null ? getDatabase().getUserName() : xs.getSchema().getName();
    final QueryWrapper wrap = newQueryWrapper(OracleDictionaryQueries.XML_SCHEMA_OBJECT_QUERY, owner, xs.getName());
    wrap.executeQuery(new QueryWrapper.QueryRunnable() {
      public void processResultSet(ResultSet rs) throws DBException {
        try {
          if (rs.next()) {
            xs.setSchemaText(rs.getString(1));
            xs.setLocal("YES".equals(rs.getString(3)));
          }
        } catch (SQLException ex) {
          wrap.throwDBException(xs, ex);
        }
      }
    });
    super.fillInObject(xs);
  }
}
