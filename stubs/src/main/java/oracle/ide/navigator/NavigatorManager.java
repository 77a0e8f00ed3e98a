/*
 * Stand-in for the IDE host's navigator manager: keeps the context-menu listeners of the workspace
 * navigator and builds its context menu for a context, letting each listener add its items.
 */
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.ContextMenu;
import oracle.ide.addin.Context;
import oracle.ide.addin.ContextMenuListener;

/** The workspace navigator's context menu. */
public class NavigatorManager {
  private static final NavigatorManager WORKSPACE = new NavigatorManager();
  private final List<ContextMenuListener> listeners = new ArrayList<ContextMenuListener>();

  public static NavigatorManager getWorkspaceNavigatorManager() {
    return WORKSPACE;
  }

  /** Adds a listener for nodes of the given type (null: every node). */
  public void addContextMenuListener(ContextMenuListener listener, Class nodeType) {
    listeners.add(listener);
  }

  /** Builds the context menu for a context, as the navigator does on a right click. */
  public ContextMenu createContextMenu(Context context) {
    ContextMenu menu = new ContextMenu(context);
    for (ContextMenuListener l : listeners)
      l.poppingUp(menu);
    return menu;
  }
}
