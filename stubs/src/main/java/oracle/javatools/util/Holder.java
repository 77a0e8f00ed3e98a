/*
 * Stand-in for the IDE platform's javatools Holder: a mutable box for one value.
 */
package oracle.javatools.util;

/**
 * Holds one value, set from inside an inner class and read after.
 */
public class Holder<T> {
  private T value;

  public Holder() {
  }

  public Holder(T value) {
    this.value = value;
  }

  public T get() { return value; }

  public void set(T value) { this.value = value; }
}
