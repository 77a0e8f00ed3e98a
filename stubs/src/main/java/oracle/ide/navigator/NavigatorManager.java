/*
 * Stand-in for the IDE host's navigator manager: keeps the context-menu listeners of the workspace
 * navigator (no context menu is built here).
 */
package oracle.ide.navigator;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.addin.ContextMenuListener;

/** The workspace navigator's context-menu listeners. */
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
}
