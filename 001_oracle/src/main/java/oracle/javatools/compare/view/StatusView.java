/*
 * Tells listeners when the status of a compare view (counts, position) changes.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.javatools.compare.view;


/**
 * Tells listeners when the status of a compare view (counts, position) changes.
 */
public interface StatusView {
}
