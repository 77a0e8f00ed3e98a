/*
 * A compare view with its own horizontal scroll component.
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.javatools.compare.view;


/**
 * A compare view with its own horizontal scroll component.
 */
public interface CustomHorizontalScrollView {
}
