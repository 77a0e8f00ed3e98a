/*
 * Default text for an import menu item and its dialog: five entries indexed by int constants, with
 * static accessors that forward to one bundle loaded at class initialization. BundleLoader picks
 * that bundle from this class's name and class loader. Suffixed locale classes such as
 * ImportWizardArb_de may therefore supply the table instead. The numbering differs from
 * ImportExportArb: here the list label is key 3 and the dialog title key 4, so constants from the
 * two classes are not interchangeable.
 */
package oracle.ide.resource;

import java.awt.Image;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.BundleLoader;

/**
 * Final, holding the loaded bundle and the static default table.
 */
public final class ImportWizardArb extends ArrayResourceBundle {

  /**
   * Computed once during class initialization and never reassigned, so every static getter reads
   * the same bundle. The cast fails with ClassCastException if the loader returns a different
   * bundle type.
   */
  private static final ArrayResourceBundle resources = (ArrayResourceBundle)BundleLoader.getBundle(ImportWizardArb.class.getName(), ImportWizardArb.class.getClassLoader());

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
  public static final int LIST_LABEL = 3;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_DIALOG_TITLE = 4;

  public static final ArrayResourceBundle getInstance() {
    // Returns that shared loaded bundle, the same object the static getters use.
    return resources;
  }

  @Override
  protected Object[] getContents() {
    // Returns the static array itself rather than a copy.
    return contents;
  }

  public static String getString(int key) {
    // Passes the key straight to getStringImpl on the loaded bundle. For example,
    // getString(LIST_LABEL) asks for key 3.
    return resources.getStringImpl(key);
  }

  public static char getChar(int key) {
    // Forwards to getCharImpl; key 1 holds the one-letter string "I".
    return resources.getCharImpl(key);
  }

  public static Integer getInteger(int key) {
    // Forwards the key to getIntegerImpl on the loaded bundle.
    return resources.getIntegerImpl(key);
  }

  /**
   * Five entries in key order: title, mnemonic and icon for the menu item, then the list label and
   * the dialog title. Positions 3 and 4 are swapped relative to the matching import dialog entries
   * in ImportExportArb.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Import...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* LIST_LABEL */ "&Select What You Want to Import:",
  /* IMPORT_DIALOG_TITLE */ "Import"
  };

  public static Icon getIcon(int key) {
    // Forwards the key to getIconImpl on the loaded bundle.
    return resources.getIconImpl(key);
  }

  public static Image getImage(int key) {
    // Forwards the key to getImageImpl on the loaded bundle.
    return resources.getImageImpl(key);
  }

  public static char getMnemonic(int key) {
    // Forwards to getMnemonicImpl, a path separate from getChar although both take the same keys.
    return resources.getMnemonicImpl(key);
  }
}
