/*
 * Decides which properties a filtered difference leaves out (Difference.getFilteredDifference).
 */
package oracle.javatools.db.diff;

/**
 * A filter of the properties of a difference.
 */
public interface DifferenceFilter {
  /** True when changes of the property (a name or a property path) are to be ignored. */
  boolean isFilteredProperty(Difference diff, String prop);
}
