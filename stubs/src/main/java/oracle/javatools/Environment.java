/*
 * Stand-in for the IDE host's environment: finds a top-level menu of the main menu bar by its
 * label through the menu manager, adding it when missing.
 */
package oracle.javatools;

import javax.swing.JMenu;

import oracle.ide.controller.MenuManager;

/** The host's main menus. */
public class Environment {
  public static JMenu getJMenu(String label) {
    return MenuManager.getJMenu(label);
  }
}
