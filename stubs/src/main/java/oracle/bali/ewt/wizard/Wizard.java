/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.Wizard: a component showing one
 * page at a time; next() and back() validate the page being left and move on, finish() validates
 * the last page and tells the listeners, cancel() tells them the wizard was cancelled.
 */
package oracle.bali.ewt.wizard;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/** A sequence of wizard pages. */
public class Wizard extends JPanel {
  private final CardLayout cards = new CardLayout();
  private final List<WizardPage> pages = new ArrayList<WizardPage>();
  private final List<WizardListener> listeners = new ArrayList<WizardListener>();
  private WizardPage selected;
  private boolean mustFinish;
  private Runnable buttonUpdater;

  public Wizard() {
    setLayout(cards);
  }

  public void addPage(WizardPage page) {
    page.wizard = this;
    pages.add(page);
    add(page.getContent(), String.valueOf(System.identityHashCode(page)));
    if (selected == null)
      setSelectedPage(page);
  }

  public int getPageCount() {
    return pages.size();
  }

  public WizardPage getPage(int index) {
    return pages.get(index);
  }

  int indexOf(WizardPage page) {
    return pages.indexOf(page);
  }

  public WizardPage getSelectedPage() {
    return selected;
  }

  /** Index of the page shown, or -1. */
  public int getCurrentPageIndex() {
    return pages.indexOf(selected);
  }

  /** Shows a page and tells the listeners. */
  public void setSelectedPage(WizardPage page) {
    selected = page;
    cards.show(this, String.valueOf(System.identityHashCode(page)));
    for (WizardListener l : new ArrayList<WizardListener>(listeners))
      l.wizardSelectionChanged(new WizardEvent(this, WizardEvent.WIZARD_SELECTION_CHANGED, page));
    updateButtons();
  }

  public void addWizardListener(WizardListener listener) {
    listeners.add(listener);
  }

  /** Whether the user must reach the last page before finishing. */
  public void setMustFinish(boolean mustFinish) {
    this.mustFinish = mustFinish;
    updateButtons();
  }
  /** Whether a Help button is offered; this stand-in shows none. */
  public void setHelpAvailable(boolean helpAvailable) {
  }

  public boolean canGoNext() {
    int i = pages.indexOf(selected);
    return i >= 0 && i < pages.size() - 1 && selected.canAdvance();
  }

  public boolean canGoBack() {
    return pages.indexOf(selected) > 0;
  }

  public boolean canFinish() {
    return selected != null && selected.canAdvance()
        && (!mustFinish || pages.indexOf(selected) == pages.size() - 1);
  }

  /** Validates the page and shows the next one; false when the page stays. */
  public boolean next() {
    if (!canGoNext() || !selected.validate(new WizardEvent(this, WizardEvent.WIZARD_VALIDATE_PAGE, selected)))
      return false;
    setSelectedPage(pages.get(pages.indexOf(selected) + 1));
    return true;
  }

  /** Shows the page before, unless its validators keep this one. */
  public boolean back() {
    if (!canGoBack() || !selected.validate(new WizardEvent(this, WizardEvent.WIZARD_VALIDATE_PAGE_BACK, selected)))
      return false;
    setSelectedPage(pages.get(pages.indexOf(selected) - 1));
    return true;
  }

  /** Validates the page, then tells the listeners the wizard finished; false when it did not. */
  public boolean finish() {
    if (!canFinish() || !selected.validate(new WizardEvent(this, WizardEvent.WIZARD_VALIDATE_PAGE, selected)))
      return false;
    for (WizardListener l : new ArrayList<WizardListener>(listeners))
      l.wizardApplyState(new WizardEvent(this, WizardEvent.WIZARD_APPLY_STATE, selected));
    for (WizardListener l : new ArrayList<WizardListener>(listeners))
      l.wizardFinished(new WizardEvent(this, WizardEvent.WIZARD_FINISHED, selected));
    return true;
  }

  public void cancel() {
    for (WizardListener l : new ArrayList<WizardListener>(listeners))
      l.wizardCanceled(new WizardEvent(this, WizardEvent.WIZARD_CANCELED, selected));
  }

  void setButtonUpdater(Runnable updater) {
    buttonUpdater = updater;
    updateButtons();
  }

  void updateButtons() {
    if (buttonUpdater != null)
      buttonUpdater.run();
  }
}
