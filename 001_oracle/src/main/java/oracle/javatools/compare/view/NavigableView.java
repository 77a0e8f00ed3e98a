/*
 * Moves between the differences of a compare view.
 */
package oracle.javatools.compare.view;

import javax.swing.event.ChangeListener;

/**
 * Moves between the differences of a compare view.
 */
public interface NavigableView {
  boolean hasNavigableDifferences();
  boolean hasPreviousDifference();
  boolean hasNextDifference();
  boolean goToInitialDifference();
  boolean goToFirstDifference();
  boolean goToLastDifference();
  boolean goToPreviousDifference();
  boolean goToNextDifference();
  void addPositionListener(ChangeListener l);
  void removePositionListener(ChangeListener l);
}
