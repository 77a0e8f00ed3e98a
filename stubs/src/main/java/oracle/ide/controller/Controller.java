/*
 * Stand-in for the IDE host's oracle.ide.controller.Controller: handles commands (IdeActions) in a
 * context and updates their enabled state.
 */
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Handler of IDE commands.
 */
public interface Controller {
    /** @return true when the command was handled */
    boolean handleEvent(IdeAction action, Context context);

    /** @return true when this controller decided the action's state */
    boolean update(IdeAction action, Context context);
}
