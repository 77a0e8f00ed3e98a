/*
 * Stand-in for the IDE host's wizard title label: a label in the larger bold font of page titles.
 */
package oracle.ide.wizard;

import java.awt.Font;

import javax.swing.JLabel;

/** A wizard page's title. */
public class WizardTitleLabel extends JLabel {
  public WizardTitleLabel() {
    setFont(getFont().deriveFont(Font.BOLD, 14f));
  }
}
