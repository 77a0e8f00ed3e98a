/*
 * Moves between the differences of a compare view.
 */
package oracle.javatools.compare.view;


/**
 * Moves between the differences of a compare view.
 */
public interface NavigableView {
  boolean hasNavigableDifferences();
  boolean goToInitialDifference();
}
