/*
 * Stand-in for the IDE host's preferences page base: a panel the settings dialog shows, calling
 * onEntry when the page is entered and onExit when it is left.
 */
package oracle.ide.panels;

import javax.swing.JPanel;

/**
 * Base of a preferences page.
 */
public class DefaultTraversablePanel extends JPanel {

  /** Called when the page is shown; fills it from the context. */
  public void onEntry(TraversableContext tc) {
  }

  /** Called when the page is left; writes it back to the context. */
  public void onExit(TraversableContext tc) {
  }

  /** Not kept: nothing reads it. */
  public void setHelpID(String helpID) {
  }

}
