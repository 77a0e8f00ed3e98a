/*
 * Generates one named token of the DDL templates: text appended to the context (generateToken) or a
 * value the templates test (evaluateToken), with the properties of the object the token covers
 * (so they need no other DDL) and those whose change it alters.
 */
package oracle.javatools.db.ddl;

import java.util.Collection;
import java.util.Collections;

import oracle.javatools.db.DBObjectProvider;

/**
 * A generator of a template token.
 */
public abstract class TokenGenerator {
  /** Appends the token's text for the context's object. */
  public abstract void generateToken(TokenContext context);

  /** The token's value when a template tests it: by default the text it generates (null when none). */
  public Object evaluateToken(TokenContext context) {
    TokenContext probe = new TokenContext(context.getProvider(), context.getObject(), context.getDifference());
    generateToken(probe);
    return probe.getText().length() == 0 ? null : probe.getText();
  }

  /** The properties of objects of the type that the token's text covers. */
  public Collection<String> getPropertiesProcessed(String type, DBObjectProvider pro) {
    return Collections.emptyList();
  }

  /** The properties of objects of the type whose change the token's text alters. */
  public Collection<String> getPropertiesAltered(String type, DBObjectProvider pro) {
    return Collections.emptyList();
  }
}
