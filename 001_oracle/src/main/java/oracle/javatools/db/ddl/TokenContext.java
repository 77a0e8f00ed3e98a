/*
 * What a DDL template's token is generated for: the object (a table, a column's properties, a
 * LOB descriptor...), the difference being altered when the DDL is an update, the provider whose
 * names and rules apply, and the text generated so far.
 */
package oracle.javatools.db.ddl;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;
import oracle.javatools.db.diff.Difference;

/**
 * The context and output of token generation.
 */
public class TokenContext {
  private final DBObjectProvider m_provider;
  private final Object m_object;
  private final Difference m_difference;
  private final StringBuilder m_text = new StringBuilder();

  /**
   * @param provider the provider whose names and rules apply
   * @param object the object the token is generated for
   * @param difference the difference being altered, or null for CREATE and DROP
   */
  public TokenContext(DBObjectProvider provider, Object object, Difference difference) {
    m_provider = provider;
    m_object = object;
    m_difference = difference;
  }

  public DBObjectProvider getProvider() {
    return m_provider;
  }

  /** The object the token is generated for. */
  public Object getObject() {
    return m_object;
  }

  /** The difference being altered, or null. */
  public Difference getDifference() {
    return m_difference;
  }

  /** Adds text to the output. */
  public void append(CharSequence text) {
    m_text.append(text);
  }

  /** The text generated. */
  public String getText() {
    return m_text.toString();
  }
}
