/*
 * Stand-in for the IDE host's oracle.ide.controller.ContextMenuListener: adds its items to a
 * context menu about to show, and may handle the default (double-click) action.
 */
package oracle.ide.controller;

import oracle.ide.Context;

/**
 * Contributor of context menu items.
 */
public interface ContextMenuListener {
    void menuWillShow(ContextMenu contextMenu);

    void menuWillHide(ContextMenu contextMenu);

    /** @return true when the default action was handled */
    boolean handleDefaultAction(Context context);
}
