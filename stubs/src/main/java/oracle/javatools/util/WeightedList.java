/*
 * Stand-in for the IDE platform's weighted list: elements ordered by ascending weight; addFirst
 * puts an element before others of the same weight.
 */
package oracle.javatools.util;

import java.util.ArrayList;
import java.util.List;

/**
 * List of elements kept in weight order.
 */
public class WeightedList<E> {
  private final List<E> _items = new ArrayList<E>();
  private final List<Double> _weights = new ArrayList<Double>();

  /** Inserts before the elements of equal or greater weight. */
  public void addFirst(E item, double weight) {
    int i = 0;
    while (i < _weights.size() && _weights.get(i) < weight) {
      i++;
    }
    _items.add(i, item);
    _weights.add(i, weight);
  }

  /** Removes the element held with that weight. */
  public boolean remove(E item, double weight) {
    for (int i = 0; i < _items.size(); i++) {
      if (_items.get(i) == item && _weights.get(i) == weight) {
        _items.remove(i);
        _weights.remove(i);
        return true;
      }
    }
    return false;
  }

  public E get(int index) {
    return _items.get(index);
  }

  public int size() {
    return _items.size();
  }

  public boolean isEmpty() {
    return _items.isEmpty();
  }
}
