/*
 * Times a tracked piece of work for Assert's hog tracking: marks split the run into steps, checked
 * objects are counted by class, and the report prints the steps and counts through Assert.println.
 */
package oracle.ide.util;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One tracking run, started when created and reported by Assert.endTracking.
 */
class HogTracker {
  private final long _start = System.currentTimeMillis();
  private final List<Long> _marks = new ArrayList<Long>();
  private final Map<String, Integer> _checked = new LinkedHashMap<String, Integer>();

  /** Records the time of a step. */
  void mark() {
    _marks.add(System.currentTimeMillis());
  }

  /** Counts the object by its class name. */
  void check(Object obj) {
    String name = obj == null ? "null" : obj.getClass().getName();
    Integer n = _checked.get(name);
    _checked.put(name, n == null ? 1 : n + 1);
  }

  /** Prints each step's time and the counted classes. */
  void report() {
    long last = _start;
    for (int i = 0; i < _marks.size(); i++) {
      long t = _marks.get(i);
      Assert.println("HogTracker mark " + (i + 1) + ": " + (t - last) + " ms");
      last = t;
    }
    for (Map.Entry<String, Integer> e : _checked.entrySet()) {
      Assert.println("HogTracker checked " + e.getValue() + " x " + e.getKey());
    }
  }

  /** Prints the message with the whole time since the tracker started. */
  void reportTotal(String msg) {
    Assert.println(msg + ": " + (System.currentTimeMillis() - _start) + " ms");
  }
}
