/*
 * Stand-in for the IDE host's menu bar: a Swing menu bar. The global menu filter a layout applies
 * is taken and not kept (menus are not filtered here).
 */
package oracle.ide.controller;

import javax.swing.JMenuBar;

/**
 * The main menu bar.
 */
public class Menubar extends JMenuBar {

  /** Takes the layout's global menu filter: not kept, menus are not filtered here. */
  public void applyGlobalFilter(String filter) {
  }

  /** Clears the global menu filter: nothing to clear. */
  public void clearGlobalFilter() {
  }

  /** A menu item that performs an action of the older add-in API. */
  public javax.swing.JMenuItem createMenuItem(oracle.ide.IdeAction action) {
    return new javax.swing.JMenuItem(action);
  }
}
