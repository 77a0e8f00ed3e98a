/*
 * Default text for the import and export menu items and dialogs: ten entries indexed by int
 * constants, plus static accessors so callers never build an instance. At class initialization
 * BundleLoader resolves a bundle from this class's name and class loader, and every static getter
 * forwards its key to that one bundle. The locale classes in this package follow the
 * base-name-plus-suffix naming that ResourceBundle lookup uses. A translated table may therefore
 * answer instead of the one below, so keys must equal array positions in every variant.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

public final class ImportExportArb extends ArrayResourceBundle {

  /**
   * Resolved once and never reassigned, so whichever bundle is picked here serves every later call
   * for the life of the class. The cast throws ClassCastException if the loader returns any other
   * bundle type.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(ImportExportArb.class.getName(), ImportExportArb.class.getClassLoader());

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_MENU_TITLE = 0;

  /**
   * A constant identifying a String resource that holds a
   * mnemonic character for use with the {@code IMPORT_MENU_TITLE}
   * resource. The {@code getChar} method accepts this constant.
   */
  public static final int IMPORT_MENU_MNEMONIC = 1;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_MENU_ICON = 2;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int EXPORT_MENU_TITLE = 3;

  /**
   * A constant identifying a String resource that holds a
   * mnemonic character for use with the {@code EXPORT_MENU_TITLE}
   * resource. The {@code getChar} method accepts this constant.
   */
  public static final int EXPORT_MENU_MNEMONIC = 4;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int EXPORT_MENU_ICON = 5;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_DIALOG_TITLE = 6;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_DIALOG_LABEL = 7;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int EXPORT_DIALOG_TITLE = 8;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int EXPORT_DIALOG_LABEL = 9;

  /**
   * Returns that same shared bundle, so instance-level callers get the same lookups as the static
   * helpers.
   */
  public static final ArrayResourceBundle getInstance() {
    return resources;
  }

  @Override
  protected Object[] getContents() {
    // Returns the static array itself, not a copy.
    return contents;
  }

  /**
   * Passes the key unchanged to getStringImpl on the loaded bundle. For example,
   * getString(EXPORT_MENU_TITLE) asks for key 3, which is "Export..." in the table below.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);
  }

  /**
   * Forwards to getCharImpl on the loaded bundle. Keys 1 and 4 hold the one-letter strings "I" and
   * "E".
   */
  public static char getChar(int key) {
    return resources.getCharImpl(key);
  }

  /**
   * Forwards the key to getIntegerImpl on the loaded bundle.
   */
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);
  }

  /**
   * Entries run in key order: a title, mnemonic and icon triple for import, the same triple for
   * export, then title and label pairs for the two dialogs. The menu titles take their mnemonic
   * from the separate one-letter entries, while the dialog labels carry an '&' marker inside the
   * text instead.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Import...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "Export...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "Import",
  /* IMPORT_DIALOG_LABEL */ "&Select What You Want to Import:",
  /* EXPORT_DIALOG_TITLE */ "Export",
  /* EXPORT_DIALOG_LABEL */ "&Select What You Want to Export:"
  };

  /**
   * Forwards the key to getIconImpl on the loaded bundle.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }

  /**
   * Forwards the key to getImageImpl on the loaded bundle.
   */
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }

  /**
   * Forwards to getMnemonicImpl, a separate path from getChar even though both accept the same int
   * keys.
   */
  public static char getMnemonic(int key) {
    return resources.getMnemonicImpl(key);
  }
}
