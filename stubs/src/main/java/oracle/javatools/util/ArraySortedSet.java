/*
 * Stand-in for the IDE platform's javatools ArraySortedSet: a sorted set kept in one growing array,
 * ordered by a comparator (natural order when it is null). Derived sets (subSet, headSet, tailSet)
 * are made through newArraySortedSet so subclasses decide their class.
 */
package oracle.javatools.util;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.SortedSet;

/**
 * Sorted set over a sorted array; lookups are binary searches.
 */
public class ArraySortedSet<E> extends AbstractSet<E> implements SortedSet<E> {
  private Object[] _data;
  private int _size;
  private final Comparator<? super E> _comparator;
  private int _modCount;

  public ArraySortedSet() {
    this(10, null);
  }

  public ArraySortedSet(int initialSize) {
    this(initialSize, null);
  }

  public ArraySortedSet(Comparator<? super E> comparator) {
    this(10, comparator);
  }

  public ArraySortedSet(int initialSize, Comparator<? super E> comparator) {
    _data = new Object[Math.max(initialSize, 1)];
    _comparator = comparator;
  }

  public ArraySortedSet(E[] initialContents, Comparator<? super E> comparator) {
    this(initialContents.length, comparator);
    for (E e : initialContents) {
      add(e);
    }
  }

  public ArraySortedSet(Collection<? extends E> initialContents, Comparator<? super E> comparator) {
    this(initialContents.size(), comparator);
    addAll(initialContents);
  }

  /** Makes an empty set of this class for the derived views. */
  protected ArraySortedSet<E> newArraySortedSet(int initialCapacity, Comparator<? super E> comp) {
    return new ArraySortedSet<E>(initialCapacity, comp);
  }

  @SuppressWarnings("unchecked")
  private int compare(Object a, Object b) {
    return _comparator != null ? _comparator.compare((E) a, (E) b) : ((Comparable<Object>) a).compareTo(b);
  }

  private int search(Object o) {
    int lo = 0, hi = _size - 1;
    while (lo <= hi) {
      int mid = (lo + hi) >>> 1;
      int c = compare(_data[mid], o);
      if (c < 0) lo = mid + 1;
      else if (c > 0) hi = mid - 1;
      else return mid;
    }
    return -(lo + 1);
  }

  @Override
  public boolean add(E e) {
    int i = search(e);
    if (i >= 0) return false;
    i = -i - 1;
    if (_size == _data.length) _data = Arrays.copyOf(_data, _size * 2);
    System.arraycopy(_data, i, _data, i + 1, _size - i);
    _data[i] = e;
    _size++;
    _modCount++;
    return true;
  }

  @Override
  public boolean remove(Object o) {
    int i = search(o);
    if (i < 0) return false;
    removeAt(i);
    return true;
  }

  private void removeAt(int i) {
    System.arraycopy(_data, i + 1, _data, i, _size - i - 1);
    _data[--_size] = null;
    _modCount++;
  }

  @Override
  public boolean contains(Object o) {
    return _size > 0 && search(o) >= 0;
  }

  @Override
  public int size() { return _size; }

  @Override
  public void clear() {
    Arrays.fill(_data, 0, _size, null);
    _size = 0;
    _modCount++;
  }

  @Override
  public Iterator<E> iterator() {
    return new Iterator<E>() {
      int next = 0;
      int last = -1;
      int expected = _modCount;

      public boolean hasNext() { return next < _size; }

      @SuppressWarnings("unchecked")
      public E next() {
        if (expected != _modCount) throw new ConcurrentModificationException();
        if (next >= _size) throw new NoSuchElementException();
        last = next++;
        return (E) _data[last];
      }

      public void remove() {
        if (last < 0) throw new IllegalStateException();
        removeAt(last);
        next = last;
        last = -1;
        expected = _modCount;
      }
    };
  }

  @Override
  public Comparator<? super E> comparator() { return _comparator; }

  @SuppressWarnings("unchecked")
  @Override
  public E first() {
    if (_size == 0) throw new NoSuchElementException();
    return (E) _data[0];
  }

  @SuppressWarnings("unchecked")
  @Override
  public E last() {
    if (_size == 0) throw new NoSuchElementException();
    return (E) _data[_size - 1];
  }

  private int lowerBound(Object o) {
    int i = search(o);
    return i >= 0 ? i : -i - 1;
  }

  @SuppressWarnings("unchecked")
  private SortedSet<E> copyRange(int from, int to) {
    ArraySortedSet<E> s = newArraySortedSet(Math.max(to - from, 1), _comparator);
    for (int i = from; i < to; i++) s.add((E) _data[i]);
    return s;
  }

  /** A copy of the elements from fromElement (inclusive) to toElement (exclusive). */
  @Override
  public SortedSet<E> subSet(E fromElement, E toElement) {
    // Returns an independent copy, unlike the java.util.SortedSet contract, under which subSet is
    // a view backed by this set. When fromElement sorts after toElement, the Math.max gives an
    // empty set here, where the interface asks for an IllegalArgumentException.
    return copyRange(lowerBound(fromElement), Math.max(lowerBound(fromElement), lowerBound(toElement)));
  }

  @Override
  public SortedSet<E> headSet(E toElement) {
    // headSet and tailSet return copies too, so later changes to either set do not show in the
    // other, unlike the backed views SortedSet describes.
    return copyRange(0, lowerBound(toElement));
  }

  @Override
  public SortedSet<E> tailSet(E fromElement) {
    return copyRange(lowerBound(fromElement), _size);
  }
}
