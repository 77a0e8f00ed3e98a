/*
 * French text for the ten import and export entries, indexed by int keys identical to those in
 * ImportExportArb. The base class reads this table through getContents and indexes it by key. So
 * the French string at position 3 is the export menu title, just as position 3 is in the base
 * table. Inserting an entry would shift every later key unless all classes are renumbered
 * together.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, carrying only the static table and no accessors.
 */
public final class ImportExportArb_fr extends ArrayResourceBundle {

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

  @Override
  protected Object[] getContents() {
    // Returns the static array directly rather than copying it.
    return contents;
  }

  /**
   * Ten entries in key order. Mnemonics stay "I" and "E", matching the initial letters of
   * "Importer..." and "Exporter...". The dialog labels mark their first character with '&', and
   * accented letters are written as Unicode escapes so the source stays ASCII.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Importer...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "Exporter...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "Importer",
  /* IMPORT_DIALOG_LABEL */ "&S\u00E9lectionnez les \u00E9l\u00E9ments \u00E0 importer :",
  /* EXPORT_DIALOG_TITLE */ "Exporter",
  /* EXPORT_DIALOG_LABEL */ "&S\u00E9lectionnez les \u00E9l\u00E9ments \u00E0 exporter :"
  };

}
