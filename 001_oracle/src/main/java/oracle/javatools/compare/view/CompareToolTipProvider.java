/*
 * Gives the tool tip of a difference of a compare view.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.javatools.compare.view;


/**
 * Tool tips of differences.
 */
public interface CompareToolTipProvider {
}
