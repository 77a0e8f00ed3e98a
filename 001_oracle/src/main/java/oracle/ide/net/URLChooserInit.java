/*
 * Prepares a URL chooser before it is shown (its start directory, shortcuts and filters).
 */
package oracle.ide.net;

/**
 * Sets up a URLChooser.
 */
public interface URLChooserInit {
  void initURLChooser(URLChooser urlChooser);
}
