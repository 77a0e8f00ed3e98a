/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.WizardPage: one page of a
 * wizard, a title over an interactive area, with the validators that check it before it is left
 * and a flag saying whether the user may go on from it.
 */
package oracle.bali.ewt.wizard;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** A wizard page. */
public class WizardPage {
  private final JPanel content = new JPanel(new BorderLayout(5, 5));
  private final JLabel titleLabel = new JLabel();
  private Component interactiveArea;
  private String label;
  private boolean canAdvance = true;
  private final List<WizardValidateListener> validators = new ArrayList<WizardValidateListener>();
  Wizard wizard;

  public WizardPage() {
    this(null, null);
  }

  public WizardPage(Component interactiveArea, String title) {
    content.setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));
    titleLabel.setFont(titleLabel.getFont().deriveFont(14f));
    content.add(titleLabel, BorderLayout.NORTH);
    setTitle(title);
    setInteractiveArea(interactiveArea);
  }

  /** The whole page as shown. */
  public Component getContent() {
    return content;
  }

  public Component getInteractiveArea() {
    return interactiveArea;
  }

  public void setInteractiveArea(Component area) {
    if (interactiveArea != null)
      content.remove(interactiveArea);
    interactiveArea = area;
    if (area != null)
      content.add(area, BorderLayout.CENTER);
  }

  public void setTitle(String title) {
    titleLabel.setText(title);
    if (label == null)
      label = title;
  }

  public String getTitle() {
    return titleLabel.getText();
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  /** Whether the user may go on from this page. */
  public void setCanAdvance(boolean canAdvance) {
    this.canAdvance = canAdvance;
    if (wizard != null)
      wizard.updateButtons();
  }

  public boolean canAdvance() {
    return canAdvance;
  }

  /** The page's place in its wizard, or -1. */
  public int getIndex() {
    return wizard == null ? -1 : wizard.indexOf(this);
  }

  public void addWizardValidateListener(WizardValidateListener listener) {
    validators.add(listener);
  }

  /** Runs the validators; false when one of them cancelled. */
  boolean validate(WizardEvent event) {
    for (WizardValidateListener v : new ArrayList<WizardValidateListener>(validators)) {
      v.wizardValidatePage(event);
      if (event.isCanceled())
        return false;
    }
    return true;
  }
}
