/*
 * Null-safe helpers the model classes use to compare, check and copy values. It is the one
 * implementation of this API; oracle.javatools.util.ModelUtil hands on to it.
 */
package oracle.ide.util;

import java.util.Iterator;
import java.util.Map;

import oracle.javatools.util.Copyable;

/**
 * Static null-safe comparisons, string checks and map copying.
 */
public class ModelUtil {
  protected ModelUtil() {
  }

  /** True when both are null or the first equals the second. */
  public static boolean areEqual(Object a, Object b) {
    return a == b || (a != null && a.equals(b));
  }

  /** The negation of areEqual. */
  public static boolean areDifferent(Object a, Object b) {
    return !areEqual(a, b);
  }

  /** True when the string is not null and not empty. */
  public static boolean hasLength(String s) {
    return s != null && s.length() > 0;
  }

  /** True when the array holds at least one non-null element. */
  public static boolean hasNonNullElement(Object[] array) {
    if (array != null) {
      for (Object o : array) {
        if (o != null) {
          return true;
        }
      }
    }
    return false;
  }

  /**
   * Replaces the target's entries by the source's; values that are Copyable are copied, others
   * are shared.
   */
  public static void deepCopy(Map src, Map dst) {
    dst.clear();
    for (Iterator it = src.entrySet().iterator(); it.hasNext(); ) {
      Map.Entry e = (Map.Entry) it.next();
      Object v = e.getValue();
      if (v instanceof Copyable) {
        v = ((Copyable) v).copyTo(null);
      }
      dst.put(e.getKey(), v);
    }
  }
}
