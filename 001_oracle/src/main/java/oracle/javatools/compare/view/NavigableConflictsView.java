/*
 * Moves between the unresolved conflicts of a merge view.
 */
package oracle.javatools.compare.view;

/**
 * Moves between the unresolved conflicts of a merge view.
 */
public interface NavigableConflictsView {
  boolean hasNavigableConflicts();
  boolean hasPreviousConflict();
  boolean hasNextConflict();
  boolean goToFirstConflict();
  boolean goToLastConflict();
  boolean goToPreviousConflict();
  boolean goToNextConflict();
}
