/*
 * Stand-in for the IDE platform's compare difference: one differing block of a compare, with an
 * id, and for merges whether it is a conflict and whether the user resolved it.
 */
package oracle.javatools.compare;

/**
 * A block that differs.
 */
public abstract class CompareDifference implements Cloneable {
  private int _id;
  private boolean _conflict;
  private boolean _resolved;

  public int getId() {
    return _id;
  }

  public void setId(int id) {
    _id = id;
  }

  public boolean isConflict() {
    return _conflict;
  }

  public void setConflict(boolean conflict) {
    _conflict = conflict;
  }

  public boolean isResolved() {
    return _resolved;
  }

  public void setResolved(boolean resolved) {
    _resolved = resolved;
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  /** Copies each difference. */
  public static CompareDifference[] cloneDifferences(CompareDifference[] differences)
    throws CloneNotSupportedException {
    if (differences == null) {
      return null;
    }
    CompareDifference[] copy = new CompareDifference[differences.length];
    for (int i = 0; i < copy.length; i++) {
      copy[i] = (CompareDifference) differences[i].clone();
    }
    return copy;
  }
}
