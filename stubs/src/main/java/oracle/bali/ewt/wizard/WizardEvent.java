/*
 * Stand-in for the maker's UI toolkit class oracle.bali.ewt.wizard.WizardEvent: what a wizard tells
 * its listeners (a page is being left forward or back, the selection changed, the wizard finished
 * or was cancelled); a page validator cancels it to keep the wizard on the page.
 */
package oracle.bali.ewt.wizard;

import java.awt.AWTEvent;

import oracle.bali.ewt.event.Cancelable;

/** A wizard event about one page. */
public class WizardEvent extends AWTEvent implements Cancelable {
  /** The page is being left forward (Next or Finish). */
  public static final int WIZARD_VALIDATE_PAGE = 2000;
  public static final int WIZARD_SELECTION_CHANGED = 2001;
  public static final int WIZARD_FINISHED = 2002;
  public static final int WIZARD_CANCELED = 2003;
  /** The page is being left backward. */
  public static final int WIZARD_VALIDATE_PAGE_BACK = 2004;
  public static final int WIZARD_APPLY_STATE = 2005;

  private final WizardPage page;
  private boolean canceled;

  public WizardEvent(Wizard wizard, int id, WizardPage page) {
    super(wizard, id);
    this.page = page;
  }

  public WizardPage getPage() {
    return page;
  }

  public Wizard getWizard() {
    return (Wizard) getSource();
  }

  public void cancel() {
    canceled = true;
  }

  public boolean isCanceled() {
    return canceled;
  }
}
