/*
 * A compare view offering edit actions for the current difference (null entries separate groups).
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.javatools.compare.view;


/**
 * A compare view offering edit actions for the current difference (null entries separate groups).
 */
public interface ActionMenuView {
}
