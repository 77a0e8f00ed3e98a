/*
 * Stand-in for the IDE framework's oracle.javatools.data.ListStructure: an ordered list of values
 * (usually HashStructures) inside a HashStructure. A change marks the owning structure's document
 * dirty and is told to the structure change listeners; mirror makes it equal another list.
 */
package oracle.javatools.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A list of structure values.
 */
public class ListStructure extends AbstractList<Object> {
  private final List<Object> _items = new ArrayList<Object>();
  private final List<StructureChangeListener> _listeners = new CopyOnWriteArrayList<StructureChangeListener>();
  private final HashStructure _owner;
  private final Object _iteratorLock = new Object();

  ListStructure(HashStructure owner) {
    _owner = owner;
  }

  @Override
  public Object get(int index) {
    return _items.get(index);
  }

  @Override
  public int size() {
    return _items.size();
  }

  @Override
  public void add(int index, Object value) {
    if (value instanceof HashStructure && _owner != null) {
      ((HashStructure) value).setParent(_owner);
    }
    _items.add(index, value);
    modCount++;
    changed();
  }

  @Override
  public Object set(int index, Object value) {
    Object old = _items.set(index, value);
    changed();
    return old;
  }

  @Override
  public Object remove(int index) {
    Object old = _items.remove(index);
    modCount++;
    changed();
    return old;
  }

  /** The object to synchronize on while iterating and changing the list. */
  public Object iteratorLock() {
    return _iteratorLock;
  }

  /** Makes this list hold exactly the values of other, in its order. */
  public void mirror(List<?> other) {
    if (_items.equals(other)) {
      return;
    }
    _items.clear();
    modCount++;
    for (Object o : other) {
      if (o instanceof HashStructure && _owner != null) {
        ((HashStructure) o).setParent(_owner);
      }
      _items.add(o);
    }
    changed();
  }

  void copyTo(ListStructure target) {
    List<Object> copy = new ArrayList<Object>();
    for (Object o : _items) {
      if (o instanceof HashStructure) {
        HashStructure h = HashStructure.newInstance();
        ((HashStructure) o).copyTo(h);
        copy.add(h);
      } else {
        copy.add(o);
      }
    }
    target.mirror(copy);
  }

  public void addStructureChangeListener(StructureChangeListener l) {
    _listeners.add(l);
  }

  public void removeStructureChangeListener(StructureChangeListener l) {
    _listeners.remove(l);
  }

  private void changed() {
    if (_owner != null) {
      _owner.changed();
    }
    StructureChangeEvent e = new StructureChangeEvent(this);
    for (StructureChangeListener l : _listeners) {
      l.structureValuesChanged(e);
    }
  }
}
