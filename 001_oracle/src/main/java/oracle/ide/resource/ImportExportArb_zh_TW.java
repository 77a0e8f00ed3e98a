/*
 * Traditional Chinese text for the ten import and export entries, stored as Unicode escapes and
 * indexed by int keys equal to those in ImportExportArb. The base class obtains this table through
 * getContents and reads it by key. Each constant's value is its string's position. Any reorder has
 * to be mirrored in the constants of every locale class at once.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, holding nothing but the static table.
 */
public final class ImportExportArb_zh_TW extends ArrayResourceBundle {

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
    // Returns the static array directly; every instance sees the same object.
    return contents;
  }

  /**
   * Ten entries in base key order. The mnemonics remain the Latin letters "I" and "E" beside the
   * escaped titles. Each escaped dialog label ends with a "(&S)" marker placed after its text.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "\u532F\u5165...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* EXPORT_MENU_TITLE */ "\u532F\u51FA...",
  /* EXPORT_MENU_MNEMONIC */ "E",
  /* EXPORT_MENU_ICON */ "",
  /* IMPORT_DIALOG_TITLE */ "\u532F\u5165",
  /* IMPORT_DIALOG_LABEL */ "\u9078\u53D6\u8981\u532F\u5165\u7684\u5167\u5BB9(&S):",
  /* EXPORT_DIALOG_TITLE */ "\u532F\u51FA",
  /* EXPORT_DIALOG_LABEL */ "\u9078\u53D6\u8981\u532F\u51FA\u7684\u5167\u5BB9(&S):"
  };

}
