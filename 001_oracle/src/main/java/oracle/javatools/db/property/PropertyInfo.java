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
