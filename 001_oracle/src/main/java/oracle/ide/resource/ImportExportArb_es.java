/*
 * Spanish text for the ten import and export entries, keyed by the same int values ImportExportArb
 * declares. The base class resolves strings by indexing this array with those keys through
 * getContents. For example, key 7 returns the import dialog label. Each constant must equal its
 * entry's position, or the translated labels end up under the wrong menu or dialog.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with nothing but the static contents table as data.
 */
public final class ImportExportArb_es extends ArrayResourceBundle {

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
    // Returns the one static array, shared by every instance.
    return contents;
  }

  /**
   * Entries in base key order. The one-letter mnemonics stay "I" and "E", the first letters of
   * "Importar..." and "Exportar...". The dialog labels carry their '&' on the opening
   * "Seleccione", keeping the same marked position as the other locales.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Importar...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "Exportar...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "Importar",
  /* IMPORT_DIALOG_LABEL */ "&Seleccione los Elementos que Desea Importar:",
  /* EXPORT_DIALOG_TITLE */ "Exportar",
  /* EXPORT_DIALOG_LABEL */ "&Seleccione los Elementos que Desea Exportar:"
  };

}
