/*
 * Moves between the unresolved conflicts of a merge view.
 */
package oracle.javatools.compare.view;

/**
 * Moves between the unresolved conflicts of a merge view.
 */
public interface NavigableConflictsView {
  boolean hasNavigableConflicts();
  boolean hasNextConflict();
  boolean goToFirstConflict();
}
