/*
 * Stand-in for the IDE platform's map helpers: map classes under the Maps name.
 */
package oracle.javatools.util;

/**
 * Map classes.
 */
public final class Maps {
  private Maps() {
  }

  /** A map whose keys are held weakly. */
  public static class WeakHashMap<K, V> extends java.util.WeakHashMap<K, V> {
  }
}
