/*
 * Two values kept together (a parse node and its parent, for instance).
 */
package oracle.dbtools.util;

/**
 * An ordered pair.
 */
public class Pair<A, B> {
  private final A m_first;
  private final B m_second;

  public Pair(A first, B second) {
    m_first = first;
    m_second = second;
  }

  public A first() {
    return m_first;
  }

  public B second() {
    return m_second;
  }

  @Override
  public String toString() {
    return "(" + m_first + "," + m_second + ")";
  }
}
