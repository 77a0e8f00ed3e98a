/*
 * Stand-in for the maker's UI toolkit interface oracle.bali.ewt.wizard.WizardListener.
 */
package oracle.bali.ewt.wizard;

import java.util.EventListener;

/** Told of a wizard's selection changes, finish and cancel. */
public interface WizardListener extends EventListener {
  void wizardApplyState(WizardEvent event);
  void wizardCanceled(WizardEvent event);
  void wizardFinished(WizardEvent event);
  void wizardSelectionChanged(WizardEvent event);
}
