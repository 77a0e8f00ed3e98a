/*
 * Properties that keep their keys in insertion order, so a stored file lists them in the order
 * they were set or loaded.
 */
package oracle.ide.util;

import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Insertion-ordered properties.
 */
public class OrderedProperties extends Properties {
  /**
   * Holds the keys in the order they were first put; putting a key again keeps its first place,
   * since the set ignores the repeat, while a removed key that is put later goes to the end.
   */
  private final LinkedHashSet<Object> _order = new LinkedHashSet<Object>();

  @Override
  public synchronized Object put(Object key, Object value) {
    _order.add(key);
    return super.put(key, value);
  }

  @Override
  public synchronized Object remove(Object key) {
    // Kept in step with the table so that keys(), keySet() and entrySet() never list a removed
    // key.
    _order.remove(key);
    return super.remove(key);
  }

  @Override
  public synchronized void clear() {
    _order.clear();
    super.clear();
  }

  @Override
  public synchronized Enumeration<Object> keys() {
    // Enumerates a copy, so callers may change the properties while they enumerate.
    return Collections.enumeration(new LinkedHashSet<Object>(_order));
  }

  @Override
  public Set<Object> keySet() {
    return Collections.unmodifiableSet(new LinkedHashSet<Object>(_order));
  }

  @Override
  public Set<java.util.Map.Entry<Object, Object>> entrySet() {
    Set<java.util.Map.Entry<Object, Object>> entries = new LinkedHashSet<java.util.Map.Entry<Object, Object>>();
    for (Object k : _order) {
      // Each entry pairs a key with the value it holds now; calling setValue on an entry changes
      // only that entry.
      entries.add(new java.util.AbstractMap.SimpleEntry<Object, Object>(k, get(k)));
    }
    return Collections.unmodifiableSet(entries);
  }
}
