/*
 * A saved state of a merge view: copies of its differences (with their resolved marks), restored
 * on undo and redo.
 */
package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareDifference;

/**
 * Saved differences of a view.
 */
public class ViewMemento {
  private CompareDifference[] _differences;

  public CompareDifference[] getDifferences() {
    return _differences;
  }

  public void setDifferences(CompareDifference[] differences) {
    _differences = differences;
  }
}
