/*
 * Gives new objects of a provider initial values for some of their properties (such as a unique
 * default name).
 */
package oracle.javatools.db.property;

import oracle.javatools.db.DBObject;
import oracle.javatools.db.DBObjectProvider;

/**
 * Initial values of new objects' properties.
 */
public abstract class PropertyInitializer {
  /**
   * Thrown by an initializer that refuses to give a new object an initial value.
   */
  public static class InitializationVeto extends Exception {
    public InitializationVeto(String message) {
      super(message);
    }
  }

  private final DBObjectProvider m_pro;

  protected PropertyInitializer(DBObjectProvider pro) {
    m_pro = pro;
  }

  protected DBObjectProvider getProvider() {
    return m_pro;
  }

  /** The properties this initializer sets on objects of the class. */
  public abstract String[] getPropertyNames(Class<? extends DBObject> clz);

  /** The initial value of the property for the object. */
  public abstract Object getPropertyInitialValue(DBObject obj, String propertyName) throws InitializationVeto;
}
