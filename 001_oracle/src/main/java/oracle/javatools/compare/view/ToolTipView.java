/*
 * A compare view that shows tool tips from a provider.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.javatools.compare.view;

/**
 * A compare view that shows tool tips from a provider.
 */
public interface ToolTipView {
}
