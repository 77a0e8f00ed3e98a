/*
 * Base of the helpers that act on the properties of a provider's objects (such as DDL
 * generators).
 */
package oracle.javatools.db.property;

import oracle.javatools.db.DBObjectProvider;

/**
 * Property helper bound to a provider.
 */
public abstract class AbstractPropertyManager {
  private DBObjectProvider m_provider;

  protected AbstractPropertyManager(DBObjectProvider provider) {
    m_provider = provider;
  }

  public DBObjectProvider getProvider() {
    return m_provider;
  }

  protected void setProvider(DBObjectProvider provider) {
    m_provider = provider;
  }
}
