/*
 * Stand-in for the maker's UI toolkit interface oracle.bali.ewt.wizard.WizardValidateListener:
 * checks a page before the wizard leaves it; cancelling the event keeps the wizard on the page.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/** Validates a page being left. */
public interface WizardValidateListener extends EventListener {
  void wizardValidatePage(WizardEvent event);
}
