/*
 * Traditional Chinese text for the five labels, written as Unicode escapes and selected by int
 * keys that equal each string's index. Through getContents the base class reaches this array and
 * indexes it by key. For example, key 1 selects the remove-button text. The numbering is shared
 * with the other locale classes and must change everywhere at once.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with only the static table as data.
 */
public final class GlobalIgnoreListArb_zh_TW extends ArrayResourceBundle {

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int ADD_BUTTON_LABEL = 0;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int REMOVE_BUTTON_LABEL = 1;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int RESTORE_BUTTON_LABEL = 2;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int NEW_FILTER_FIELD_LABEL = 3;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int FILTER_COLUMN_LABEL = 4;

  @Override
  protected Object[] getContents() {
    // Returns the one static array rather than a copy.
    return contents;
  }

  /**
   * Five escaped strings at positions 0 to 4. Each label but the column heading ends with a marker
   * such as "(&N)" placed after the text.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "\u65B0\u589E(&A)",
  /* REMOVE_BUTTON_LABEL */ "\u79FB\u9664(&R)",
  /* RESTORE_BUTTON_LABEL */ "\u56DE\u5FA9\u9810\u8A2D\u503C(&D)",
  /* NEW_FILTER_FIELD_LABEL */ "\u65B0\u7BE9\u9078(&N):",
  /* FILTER_COLUMN_LABEL */ "\u7BE9\u9078"
  };

}
