/*
 * Stand-in for the IDE host's wizard welcome page: a title and a description beside an image,
 * wrapped in a wizard page; the user can choose to skip it next time, remembered under its key in
 * the user's preferences.
 */
package oracle.ide.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Image;
import java.util.prefs.Preferences;

import javax.swing.JCheckBox;
import javax.swing.JPanel;

import oracle.bali.ewt.text.MultiLineLabel;
import oracle.bali.ewt.text.WordWrapper;
import oracle.bali.ewt.wizard.ImageWizardPage;

/** A wizard's welcome page. */
public class WizardWelcomePage {
  private final String key;
  private final JPanel content = new JPanel(new BorderLayout(5, 5));
  private final WizardTitleLabel title = new WizardTitleLabel();
  private final MultiLineLabel description = new MultiLineLabel(WordWrapper.getTextWrapper(), "");
  private final JCheckBox skip = new JCheckBox("Skip this page next time");
  private final ImageWizardPage page = new ImageWizardPage();

  public WizardWelcomePage(String key) {
    this.key = key;
    content.add(title, BorderLayout.NORTH);
    content.add(description, BorderLayout.CENTER);
    content.add(skip, BorderLayout.SOUTH);
    skip.setSelected(isHidden());
    skip.addActionListener(e -> Preferences.userNodeForPackage(WizardWelcomePage.class).putBoolean(key, skip.isSelected()));
    page.setInteractiveArea(content);
  }

  public ImageWizardPage getWizardPage() {
    return page;
  }

  public Component getContent() {
    return content;
  }

  /** True when the user chose to skip this page. */
  public boolean isHidden() {
    return Preferences.userNodeForPackage(WizardWelcomePage.class).getBoolean(key, false);
  }

  public void setTitle(String text) {
    title.setText(text);
  }

  public void setDescription(String text) {
    description.setText(text);
  }

  public void setImage(Image image) {
    page.setImage(image);
  }
}
