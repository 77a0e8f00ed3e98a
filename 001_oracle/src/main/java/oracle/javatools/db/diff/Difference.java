/*
 * A difference between an original and an updated value of a model property (an object, a list,
 * a plain value), with the differences of its parts as children. A missing original means the
 * value is new; a missing update means it was removed.
 */
package oracle.javatools.db.diff;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.javatools.db.DBObject;

import oracle.javatools.util.ModelUtil;

/**
 * A node of a difference tree.
 */
public class Difference {
  private final String m_property;
  private final Object m_original;
  private final Object m_updated;
  private final List<Difference> m_children = new ArrayList<Difference>();

  public Difference(String property, Object original, Object updated) {
    m_property = property;
    m_original = original;
    m_updated = updated;
  }

  /** The property the difference is about (null at the top). */
  public String getPropertyName() {
    return m_property;
  }

  public Object getOriginalObject() {
    return m_original;
  }

  public Object getUpdatedObject() {
    return m_updated;
  }

  public List<Difference> getChildren() {
    return new ArrayList<Difference>(m_children);
  }

  public void addChild(Difference child) {
    m_children.add(child);
  }

  /** True when original and updated are equal and no child differs. */
  public boolean isSame() {
    if (!ModelUtil.areEqual(m_original, m_updated)) {
      return false;
    }
    for (Difference d : m_children) {
      if (!d.isSame()) {
        return false;
      }
    }
    return true;
  }

  /** Child properties whose owned objects are matched by name when objects are compared. */
  private static final String[] CHILD_PROPERTIES = { "columns", "constraints", "indexes" };

  /**
   * The difference of two versions of an object: a "name" child when it was renamed, and for
   * each owned column, constraint and index (matched by name) a child for the added, removed or
   * changed one.
   */
  public static Difference compare(DBObject original, DBObject updated) {
    Difference top = new Difference(null, original, updated);
    if (original == null || updated == null) {
      return top;
    }
    if (!ModelUtil.areEqual(original.getName(), updated.getName())) {
      top.addChild(new Difference("name", original.getName(), updated.getName()));
    }
    for (String prop : CHILD_PROPERTIES) {
      Map<String, DBObject> before = children(original, prop);
      Map<String, DBObject> after = children(updated, prop);
      for (Map.Entry<String, DBObject> e : before.entrySet()) {
        DBObject now = after.get(e.getKey());
        if (now == null) {
          top.addChild(new Difference(prop, e.getValue(), null));
        } else if (!e.getValue().equals(now)) {
          top.addChild(new Difference(prop, e.getValue(), now));
        }
      }
      for (Map.Entry<String, DBObject> e : after.entrySet()) {
        if (!before.containsKey(e.getKey())) {
          top.addChild(new Difference(prop, null, e.getValue()));
        }
      }
    }
    return top;
  }

  private static Map<String, DBObject> children(DBObject obj, String prop) {
    Map<String, DBObject> m = new LinkedHashMap<String, DBObject>();
    Object v = obj.getProperty(prop);
    if (v instanceof Iterable) {
      for (Object o : (Iterable) v) {
        if (o instanceof DBObject) {
          m.put(String.valueOf(((DBObject) o).getName()), (DBObject) o);
        }
      }
    }
    return m;
  }

  /**
   * The difference property by property, without the properties the filter leaves out: for two
   * versions of an object one child per stored property (and the name); otherwise this difference's
   * children the filter keeps.
   */
  public Difference getFilteredDifference(DifferenceFilter filter) {
    if (m_original instanceof DBObject && m_updated instanceof DBObject) {
      DBObject o = (DBObject) m_original;
      DBObject u = (DBObject) m_updated;
      Difference d = new Difference(m_property, null, null);
      if (!filter.isFilteredProperty(this, "name")) {
        d.addChild(new Difference("name", o.getName(), u.getName()));
      }
      java.util.Set<Object> keys = new java.util.LinkedHashSet<Object>(o.getProperties().keySet());
      keys.addAll(u.getProperties().keySet());
      for (Object key : keys) {
        String prop = String.valueOf(key);
        if (!filter.isFilteredProperty(this, prop)) {
          d.addChild(new Difference(prop, o.getProperty(prop), u.getProperty(prop)));
        }
      }
      return d;
    }
    Difference d = new Difference(m_property, m_original, m_updated);
    for (Difference child : m_children) {
      if (child.getPropertyName() == null || !filter.isFilteredProperty(this, child.getPropertyName())) {
        d.addChild(child);
      }
    }
    return d;
  }

  @Override
  public String toString() {
    return m_property + ": " + m_original + " -> " + m_updated;
  }
}
