/*
 * Stand-in for the IDE host's menu bar: a Swing menu bar that remembers the name of the global
 * menu filter the active layout applies (menus are not filtered here).
 */
package oracle.ide.controller;

import javax.swing.JMenuBar;

/**
 * The main menu bar.
 */
public class Menubar extends JMenuBar {
  private String _globalFilter;

  public void applyGlobalFilter(String filter) {
    _globalFilter = filter;
  }

  public void clearGlobalFilter() {
    _globalFilter = null;
  }

  public String getGlobalFilter() {
    return _globalFilter;
  }

  /** A menu item that performs an action of the older add-in API. */
  public javax.swing.JMenuItem createMenuItem(oracle.ide.IdeAction action) {
    return new javax.swing.JMenuItem(action);
  }
}
