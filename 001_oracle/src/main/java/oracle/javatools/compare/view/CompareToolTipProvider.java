/*
 * Gives the tool tip of a difference of a compare view.
 */
package oracle.javatools.compare.view;

import oracle.javatools.compare.CompareDifference;
import oracle.javatools.compare.ContributorKind;

/**
 * Tool tips of differences.
 */
public interface CompareToolTipProvider {
  String getToolTipText(CompareDifference difference, ContributorKind contributor);
}
