/*
 * Prepares a URL chooser before it is shown (its start directory, shortcuts and filters).
 * Nothing in the tree calls its members, so it declares none; its implementations keep theirs.
 */
package oracle.ide.net;

/**
 * Sets up a URLChooser.
 */
public interface URLChooserInit {
}
