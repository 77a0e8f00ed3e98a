/*
 * What a DDL generator can do about a change of an object property: the kind of action (create,
 * replace, delete, alter) it takes.
 */
package oracle.javatools.db.property;

/**
 * An action taken for a property change.
 */
public class PropertyAction {
  /**
   * Kinds of actions.
   */
  public enum Type {
    CREATE, REPLACE, DELETE, ALTER, NONE
  }

  private final Type m_type;
  private final String m_property;

  public PropertyAction(Type type, String property) {
    m_type = type;
    m_property = property;
  }

  public Type getType() {
    return m_type;
  }

  public String getProperty() {
    return m_property;
  }
}
