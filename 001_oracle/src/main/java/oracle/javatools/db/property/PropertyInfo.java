/*
 * One bean property of a database object class: its name, value class and accessors, with
 * reflective get and set on an instance.
 */
package oracle.javatools.db.property;

import java.beans.PropertyDescriptor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A bean property of a DBObject class.
 */
public class PropertyInfo {
  private final PropertyDescriptor m_descriptor;

  public PropertyInfo(PropertyDescriptor descriptor) {
    m_descriptor = descriptor;
  }

  public String getName() {
    return m_descriptor.getName();
  }

  /** Same as getName. */
  public String getPropertyName() {
    return getName();
  }

  /**
   * For a property holding IDs (named xxxID or xxxIDs), the class of the objects they identify:
   * the class registered for type XXX, else oracle.javatools.db.Xxx; null for other properties.
   */
  public Class getReferencedClass() {
    Class clz = getPropertyClass();
    if (clz != null && clz.isArray()) {
      clz = clz.getComponentType();
    }
    if (clz == null || !oracle.javatools.db.DBObjectID.class.isAssignableFrom(clz)) {
      return null;
    }
    String name = getName();
    if (name.endsWith("IDs")) {
      name = name.substring(0, name.length() - 3);
    } else if (name.endsWith("ID")) {
      name = name.substring(0, name.length() - 2);
    } else {
      return null;
    }
    if (name.length() == 0) {
      return null;
    }
    Class ref = Metadata.getInstance().getObjectClass(name.toUpperCase());
    if (ref == null) {
      try {
        ref = Class.forName("oracle.javatools.db." + Character.toUpperCase(name.charAt(0)) + name.substring(1));
      } catch (ClassNotFoundException e) {
        return null;
      }
    }
    return ref;
  }

  /**
   * True when the IDs refer to objects owned by the same parent as the property's object: the
   * columns a constraint names are columns of its own table.
   */
  public boolean isInternalReference() {
    Method r = m_descriptor.getReadMethod();
    return r != null && getReferencedClass() == oracle.javatools.db.Column.class &&
           oracle.javatools.db.Constraint.class.isAssignableFrom(r.getDeclaringClass());
  }

  public Class getPropertyClass() {
    return m_descriptor.getPropertyType();
  }

  public boolean isReadOnly() {
    return m_descriptor.getWriteMethod() == null;
  }

  /** True when an accessor is marked {@link Transient}. */
  public boolean isTransient() {
    Method r = m_descriptor.getReadMethod();
    Method w = m_descriptor.getWriteMethod();
    return (r != null && r.isAnnotationPresent(Transient.class)) ||
           (w != null && w.isAnnotationPresent(Transient.class));
  }

  /** Reads the property of the object. */
  public Object getPropertyValue(Object obj) {
    try {
      return m_descriptor.getReadMethod().invoke(obj);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

  /** Writes the property of the object. */
  public void setPropertyValue(Object obj, Object value) {
    Method w = m_descriptor.getWriteMethod();
    if (w == null) {
      throw new UnsupportedOperationException("read-only property " + getName());
    }
    try {
      w.invoke(obj, value);
    } catch (IllegalAccessException e) {
      throw new IllegalStateException(e);
    } catch (InvocationTargetException e) {
      throw new IllegalStateException(e.getCause());
    }
  }

  @Override
  public String toString() {
    return getName();
  }
}
