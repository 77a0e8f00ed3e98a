/*
 * Holds the navigator labels, mnemonics and icon paths in a 19-entry array and exposes them
 * through static getters. A bundle is loaded once at class initialization, through BundleLoader
 * under this class's name and class loader. Every getter forwards its int key to the matching
 * *Impl method on that one shared object.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class NavigatorArb extends ArrayResourceBundle {
  /**
   * Loaded once when the class initializes. The cast throws ClassCastException if the bundle
   * returned is not an ArrayResourceBundle.
   */
  private static final ArrayResourceBundle resources=
    (ArrayResourceBundle)BundleLoader.getBundle(NavigatorArb.class.getName(),
      NavigatorArb.class.getClassLoader());

  /**
   * Keys 0 to 18 are positions in contents. The _MNEMONIC keys select one-letter strings, and the
   * _ICON keys select classpath image paths.
   */
  public static final int FLAT_LEVEL=0;
  public static final int SHOW_DIRECTORIES_MENU_ITEM=1;
  public static final int SHOW_DIRECTORIES_MNEMONIC=2;
  public static final int TOGGLE_DIRECTORIES=3;
  public static final int INCREASE_FLAT_LEVEL=4;
  public static final int DECREASE_FLAT_LEVEL=5;
  public static final int TITLE=6;
  public static final int WSP_NAV_LABEL=7;
  public static final int CATEGORIES_ICON=8;
  public static final int COMPOSITE_NODES_ICON=9;
  public static final int PACKAGE_LEVEL_MENU=10;
  public static final int PACKAGE_LEVEL_MNEMONIC=11;
  public static final int PACKAGE_LEVEL_NONE=12;
  public static final int PACKAGE_LEVEL_ALL=13;
  public static final int WEB_CONTENT_LEVEL_MENU=14;
  public static final int WEB_CONTENT_LEVEL_MNEMONIC=15;
  public static final int WEB_CONTENT_LEVEL_NONE=16;
  public static final int GROUP_BY_CATEGORY_MENU_ITEM=17;
  public static final int GROUP_BY_CATEGORY_MNEMONIC=18;

  /**
   * Returns the shared loaded bundle, the same object every static getter reads.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  @Override
  protected Object[] getContents() {
    return contents;
  }

  /**
   * Takes one of the constants above. The lookup goes through the loaded bundle rather than
   * reading this class's array directly.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Entries 12, 13 and 16 embed an & inside the label text, unlike labels whose mnemonic comes
   * from a separate _MNEMONIC key.
   */
  private static final Object[] contents={
  "Flat Level",
  "Group by Directory",
  "D",
  "Toggle Directories",
  "Increase Flat Level",
  "Decrease Flat Level",
  "Navigator",
  "Application",
  "/oracle/ideimpl/icons/images/categoryview.png",
  "/oracle/ideimpl/icons/images/component.png",
  "Package Level",
  "P",
  "&No Packages",
  "&Unlimited",
  "Web Content Level",
  "W",
  "&No Folders",
  "Group by Category",
  "C"};

  /**
   * Takes the _ICON keys, whose entries are image paths. getImage reads the same keys.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Reads the one-letter entries; for example, SHOW_DIRECTORIES_MNEMONIC=2 selects "D".
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }
}
