/*
 * Japanese text for the ten import and export entries, written as Unicode escapes and indexed by
 * the same int keys as ImportExportArb. The base class reaches the table only through getContents.
 * Each constant's value is the position of its string. The mnemonic entries are plain ASCII
 * letters shared with the other locales, so they do not depend on the escaped titles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, holding just the static contents table; it declares no accessors of its own.
 */
public final class ImportExportArb_ja extends ArrayResourceBundle {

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
    // Returns the single static array shared by all instances.
    return contents;
  }

  /**
   * Ten entries in key order. The escaped menu titles are followed by the separate one-letter
   * mnemonics "I" and "E", unchanged from the base table. The escaped dialog labels end with an
   * ASCII "(&S)" marker placed after the text rather than inside a word.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "\u30A4\u30F3\u30DD\u30FC\u30C8...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "\u30A4\u30F3\u30DD\u30FC\u30C8",
  /* IMPORT_DIALOG_LABEL */ "\u30A4\u30F3\u30DD\u30FC\u30C8\u3059\u308B\u3082\u306E\u3092\u9078\u629E(&S):",
  /* EXPORT_DIALOG_TITLE */ "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8",
  /* EXPORT_DIALOG_LABEL */ "\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u3059\u308B\u3082\u306E\u3092\u9078\u629E(&S):"
  };

}
