/*
 * Stand-in for the IDE host's environment: finds a top-level menu of the main menu bar by its
 * label, adding it when missing.
 */
package oracle.javatools;

import javax.swing.JMenu;
import javax.swing.JMenuBar;

import oracle.ide.Ide;

/** The host's main menus. */
public class Environment {
  public static JMenu getJMenu(String label) {
    JMenuBar bar = Ide.getMenubar();
    for (int i = 0; i < bar.getMenuCount(); i++)
      if (bar.getMenu(i) != null && label.equals(bar.getMenu(i).getText()))
        return bar.getMenu(i);
    JMenu menu = new JMenu(label);
    bar.add(menu);
    return menu;
  }
}
