/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.WelcomeWizardPage: the first
 * page of a wizard, an image, a title and a description, with a "skip next time" choice.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Image;

import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTextArea;

/** A welcome page. */
public class WelcomeWizardPage extends ImageWizardPage {
  private final JCheckBox skip = new JCheckBox("Skip this page next time");

  public WelcomeWizardPage(Image image, String title, String description) {
    super(new JPanel(new BorderLayout()), image, title);
    JTextArea text = new JTextArea(description);
    text.setEditable(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setOpaque(false);
    JPanel area = (JPanel) getInteractiveArea();
    area.add(text, BorderLayout.CENTER);
    area.add(skip, BorderLayout.SOUTH);
  }

  public void setSkipNextTime(boolean value) {
    skip.setSelected(value);
  }

  public boolean getSkipNextTime() {
    return skip.isSelected();
  }

  /** Whether the user asked to skip this page next time. */
  public boolean isSkipNextTime() {
    return getSkipNextTime();
  }
}
