/*
 * Lists objects of extension types that a provider's own queries do not know; each object found
 * is given by type, schema, name and an optional database identifier.
 */
package oracle.javatools.db;

import java.util.Collection;

/**
 * Lister of extension objects.
 */
public interface DBObjectLister {
  /**
   * One listed object.
   */
  public static final class ObjectInfo {
    private final String m_type;
    private final Schema m_schema;
    private final String m_name;
    private final Object m_identifier;

    public ObjectInfo(String type, Schema schema, String name, Object identifier) {
      m_type = type;
      m_schema = schema;
      m_name = name;
      m_identifier = identifier;
    }

    public String getType() {
      return m_type;
    }

    public Schema getSchema() {
      return m_schema;
    }

    public String getName() {
      return m_name;
    }

    public Object getIdentifier() {
      return m_identifier;
    }
  }

  <T extends SystemObject> Collection<ObjectInfo> listObjects(DBObjectCriteria<T> criteria) throws DBException;
}
