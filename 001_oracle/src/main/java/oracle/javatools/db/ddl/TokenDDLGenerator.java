/*
 * A template DDL generator whose templates may name tokens that generators compute from the object
 * being written (storage clauses, LOB storage, trigger events...): a placeholder the generator's own
 * values do not fill is looked up among its token generators, which append its text. The templates
 * come from several bundles, a later one's keys replacing an earlier one's, and a generator may
 * take the syntax of one object type from another database's generator (includeSyntax).
 */
package oracle.javatools.db.ddl;

import java.util.Map;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.DatabaseDescriptor;

/**
 * DDL from templates with generated tokens.
 *
 * @param <T> the statement kinds
 */
public abstract class TokenDDLGenerator<T extends DDLType<T>> extends BundleDDLGenerator<T> {
  /**
   * @param pro the provider whose names and rules apply
   * @param bundles the template bundles, in order
   */
  protected TokenDDLGenerator(DBObjectProvider pro, String... bundles) {
    super(pro, bundles);
  }

  /** The token generators by token name. */
  protected abstract Map<String, TokenGenerator> getTokenGenerators();

  @Override
  protected String getTokenText(String token, DBObject object) {
    TokenGenerator gen = getTokenGenerators().get(token);
    if (gen == null) {
      return null;
    }
    TokenContext context = new TokenContext(getProvider(), object, null);
    gen.generateToken(context);
    return context.getText();
  }

  /**
   * Takes the templates of an object type (its statements and parts, with or without its ALTER
   * statements) from the generator of another database's descriptor.
   */
  public void includeSyntax(DatabaseDescriptor dd, String type, boolean includeAlter) {
    DDLGenerator other = dd == null ? null : dd.getDDLGenerator(getProvider());
    if (other instanceof BundleDDLGenerator) {
      for (Map.Entry<Object, Object> e : ((BundleDDLGenerator<?>) other).getTemplates().entrySet()) {
        String key = (String) e.getKey();
        if ((key.equals(type) || key.startsWith(type + ".")) && (includeAlter || !key.contains(".ALTER"))) {
          getTemplates().put(key, e.getValue());
        }
      }
    }
  }
}
