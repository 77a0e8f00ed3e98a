/*
 * The DDL generator of this package's databases: the templates of the bundles OracleDDLSupport
 * names for the database's version level (the base bundle, then each level's changes), whose
 * tokens are filled by OracleDDLSupport's token generators or, failing one, by the property of the
 * object the token names.
 */
package oracle.javatools.db.ora.ddl;

import java.util.Map;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.ddl.TokenDDLGenerator;
import oracle.javatools.db.ddl.TokenGenerator;
import oracle.javatools.db.ora.OracleDatabase;
import oracle.javatools.db.property.PropertyHelper;

/**
 * CREATE, ALTER and DROP statements of this package's databases.
 */
public class OracleDDLGenerator extends TokenDDLGenerator<OracleDDLType> {
  /**
   * @param pro the database
   * @param dbClass the database's model class, whose level chooses the bundles
   */
  public OracleDDLGenerator(DBObjectProvider pro, Class<? extends OracleDatabase> dbClass) {
    super(pro, OracleDDLSupport.getInstance().getBundles(dbClass));
  }

  @Override
  protected OracleDDLType getDDLType(String type) {
    return OracleDDLType.getDDLType(type);
  }

  @Override
  protected Map<String, TokenGenerator> getTokenGenerators() {
    return OracleDDLSupport.getInstance().getGlobalTokenGenerators();
  }

  /** A token no generator makes is the object's property of that name (or path), if it has one. */
  @Override
  protected String getTokenText(String token, DBObject object) {
    String text = super.getTokenText(token, object);
    if (text == null && object != null) {
      Object value = new PropertyHelper().getPropertyValue(object, token);
      text = value == null ? null : value.toString();
    }
    return text;
  }
}
