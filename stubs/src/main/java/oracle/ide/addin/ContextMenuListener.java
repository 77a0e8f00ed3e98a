/*
 * Stand-in for the IDE host's context-menu listener (older oracle.ide.addin API): told before a
 * context menu shows, so it can add its items.
 */
package oracle.ide.addin;

import oracle.ide.ContextMenu;

/** Adds items to a context menu about to show. */
public interface ContextMenuListener {
  void poppingUp(ContextMenu popup);
  void poppingDown(ContextMenu popup);
  boolean handleDefaultAction(Context context);
}
