/*
 * Stand-in for the IDE host's context menu (older API): a popup menu made for one context, which
 * listeners fill with items.
 */
package oracle.ide;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import oracle.ide.addin.Context;

/** A popup menu for a context. */
public class ContextMenu {
  private final Context context;
  private final JPopupMenu popup = new JPopupMenu();

  public ContextMenu(Context context) {
    this.context = context;
  }

  public Context getContext() {
    return context;
  }

  public void add(JMenuItem item) {
    popup.add(item);
  }
}
