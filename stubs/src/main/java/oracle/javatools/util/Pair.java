/*
 * Stand-in for the IDE platform's javatools Pair: two mutable values held together.
 */
package oracle.javatools.util;

/**
 * Two values; equal when both values are equal.
 */
public class Pair<F, S> {
  public F first;
  public S second;

  public Pair(F first, S second) {
    this.first = first;
    this.second = second;
  }

  public F getFirst() { return first; }
  public S getSecond() { return second; }
  public void setSecond(S second) { this.second = second; }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof Pair)) return false;
    Pair<?, ?> p = (Pair<?, ?>) o;
    return ModelUtil.areEqual(first, p.first) && ModelUtil.areEqual(second, p.second);
  }

  @Override
  public int hashCode() {
    return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
  }

  @Override
  public String toString() {
    return "(" + first + ", " + second + ")";
  }
}
