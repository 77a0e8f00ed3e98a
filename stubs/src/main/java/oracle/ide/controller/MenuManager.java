/*
 * Stand-in for the IDE host's menu manager: finds a top-level menu of the main menu bar by its
 * text, adding it when missing.
 */
package oracle.ide.controller;

import javax.swing.JMenu;

import oracle.ide.Ide;

/**
 * Access to the main menus.
 */
public final class MenuManager {
  private MenuManager() {
  }

  public static JMenu getJMenu(String name) {
    Menubar bar = Ide.getMenubar();
    for (int i = 0; i < bar.getMenuCount(); i++) {
      JMenu m = bar.getMenu(i);
      if (m != null && name.equals(m.getText())) {
        return m;
      }
    }
    JMenu m = new JMenu(name);
    bar.add(m);
    return m;
  }
}
