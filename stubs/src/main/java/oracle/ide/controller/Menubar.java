/*
 * Stand-in for the IDE host's menu bar: a Swing menu bar whose menus can be hidden by a global
 * filter (the name of a menu filter the active layout asks for).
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
