/*
 * Simplified Chinese text for the ten import and export entries, written as Unicode escapes and
 * keyed by the int values ImportExportArb declares. Lookups reach this array only through
 * getContents and use each key as an index. For example, key 0 gives the import menu title.
 * Keeping the numbering identical to the base lets the same constant serve every language.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with only the static contents table.
 */
public final class ImportExportArb_zh_CN extends ArrayResourceBundle {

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
    // Returns the one static array, shared rather than copied.
    return contents;
  }

  /**
   * Ten entries in key order. The escaped menu titles pair with the unchanged ASCII mnemonics "I"
   * and "E". The escaped dialog labels end with a parenthesized "(&S)" marker after the text.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "\u5BFC\u5165...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "\u5BFC\u51FA...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "\u5BFC\u5165",
  /* IMPORT_DIALOG_LABEL */ "\u9009\u62E9\u8981\u5BFC\u5165\u7684\u5185\u5BB9(&S):",
  /* EXPORT_DIALOG_TITLE */ "\u5BFC\u51FA",
  /* EXPORT_DIALOG_LABEL */ "\u9009\u62E9\u8981\u5BFC\u51FA\u7684\u5185\u5BB9(&S):"
  };

}
