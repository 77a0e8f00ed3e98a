/*
 * Texts of the drawer windows, read from DrawerBundle.properties beside this class.
 */
package oracle.ide.docking;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Looks up drawer texts by key; an unknown key gives the key itself.
 */
final class DrawerBundle {
  private static final ResourceBundle BUNDLE = ResourceBundle.getBundle("oracle.ide.docking.DrawerBundle");

  private DrawerBundle() {
  }

  static String get(String key) {
    try {
      return BUNDLE.getString(key);
    } catch (MissingResourceException e) {
      return key;
    }
  }
}
