/*
 * Stand-in for the IDE host's command controller interface (older oracle.ide.addin API): it
 * handles and enables the actions it is added to.
 */
package oracle.ide.addin;

import oracle.ide.IdeAction;

/** Handles the host's actions. */
public interface Controller {
  boolean handleEvent(IdeAction action, Context context);
  boolean update(IdeAction action, Context context);
}
