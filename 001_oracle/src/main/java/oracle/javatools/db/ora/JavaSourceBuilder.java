/*
 * Builds the Java sources stored in a schema: the source text from the dictionary's source view.
 */
package oracle.javatools.db.ora;

import oracle.javatools.db.DBException;
import oracle.javatools.db.DBObjectID;
import oracle.javatools.db.Schema;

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
    String text = OracleObjectTypeBuilder.joinLines(
      newQueryWrapper(OracleDictionaryQueries.PL_SQL_SOURCE_QUERY, JavaSource.TYPE, owner, src.getName()));
    if (text != null) {
      src.setSource(text);
    }
    super.fillInObject(src);
  }
}
