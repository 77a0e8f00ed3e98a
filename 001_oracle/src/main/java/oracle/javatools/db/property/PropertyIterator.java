/*
 * Lists the bean properties of a database object class, for a given database class (null for any
 * database). The base properties every object has (ID, type, parent, owned objects, ...) and
 * transient or read-only ones can be left out; name and the property map are kept.
 */
package oracle.javatools.db.property;

import java.beans.BeanInfo;
import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * The properties of a DBObject class.
 */
public class PropertyIterator {
  private static final Set<String> BASE_PROPERTIES =
    new HashSet<String>(Arrays.asList("ID", "type", "parent", "ownedObjects",
                                      "referenceIDs", "class"));

  private final Class m_class;
  private final Class m_dbClass;

  public PropertyIterator(Class clz, Class dbClass) {
    m_class = clz;
    m_dbClass = dbClass;
  }

  /** All properties, base ones included. */
  public Map<String, PropertyInfo> getPropertyInfos() {
    return getPropertyInfos(true, true, true);
  }

  /** The properties, optionally with transient, read-only and base ones. */
  public Map<String, PropertyInfo> getPropertyInfos(boolean includeTransient, boolean includeReadOnly,
                                                    boolean includeBase) {
    Map<String, PropertyInfo> infos = new TreeMap<String, PropertyInfo>();
    BeanInfo bi;
    try {
      bi = Introspector.getBeanInfo(m_class);
    } catch (IntrospectionException e) {
      throw new IllegalStateException(e);
    }
    for (PropertyDescriptor pd : bi.getPropertyDescriptors()) {
      if (pd.getReadMethod() == null || pd.getPropertyType() == null) {
        continue;
      }
      PropertyInfo info = new PropertyInfo(pd);
      if (!includeBase && BASE_PROPERTIES.contains(pd.getName())) {
        continue;
      }
      if (!includeTransient && info.isTransient()) {
        continue;
      }
      if (!includeReadOnly && info.isReadOnly()) {
        continue;
      }
      infos.put(pd.getName(), info);
    }
    return infos;
  }

  public Class getObjectClass() {
    return m_class;
  }

  public Class getDatabaseClass() {
    return m_dbClass;
  }
}
