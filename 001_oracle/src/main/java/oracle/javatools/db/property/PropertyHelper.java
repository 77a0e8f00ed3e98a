/*
 * Reads and writes properties of database objects along a property path: each step is a stored
 * property of a DBObject, an entry of a Map or, failing that, a bean property of the object reached
 * so far.
 */
package oracle.javatools.db.property;

import java.util.Map;

import oracle.javatools.db.DBObject;

/**
 * Property path access.
 */
public class PropertyHelper {
  /** The value at the end of the path, or null when a step has no value. */
  public Object getPropertyValue(Object obj, String path) {
    Object current = obj;
    for (String name : Property.getProperties(path)) {
      if (current == null) {
        return null;
      }
      current = step(current, name);
    }
    return current;
  }

  private Object step(Object current, String name) {
    if (current instanceof DBObject) {
      Object v = ((DBObject) current).getProperty(name);
      if (v != null) {
        return v;
      }
    }
    if (current instanceof Map) {
      return ((Map) current).get(name);
    }
    PropertyInfo info = new PropertyIterator(current.getClass(), null).getPropertyInfos().get(name);
    return info == null ? null : info.getPropertyValue(current);
  }

  /**
   * The difference of the values at the end of the path in the difference's original and updated
   * objects.
   *
   * @throws MissingPropertyException when the difference compares no objects
   */
  public oracle.javatools.db.diff.Difference getChildDifference(oracle.javatools.db.diff.Difference diff, String path)
    throws MissingPropertyException {
    if (diff.getOriginalObject() == null && diff.getUpdatedObject() == null) {
      throw new MissingPropertyException(path);
    }
    return new oracle.javatools.db.diff.Difference(path, getPropertyValue(diff.getOriginalObject(), path),
                                                   getPropertyValue(diff.getUpdatedObject(), path));
  }

  /** Sets the value at the end of the path; does nothing when a step before it has no value. */
  public void setPropertyValue(Object obj, String path, Object value) {
    String[] names = Property.getProperties(path);
    if (names.length == 0) {
      return;
    }
    Object current = obj;
    for (int i = 0; i < names.length - 1 && current != null; i++) {
      current = step(current, names[i]);
    }
    if (current == null) {
      return;
    }
    String last = names[names.length - 1];
    if (current instanceof Map && !(current instanceof DBObject)) {
      ((Map) current).put(last, value);
      return;
    }
    PropertyInfo info = new PropertyIterator(current.getClass(), null).getPropertyInfos().get(last);
    if (info != null && !info.isReadOnly()) {
      info.setPropertyValue(current, value);
    } else if (current instanceof DBObject) {
      ((DBObject) current).setProperty(last, value);
    }
  }
}
