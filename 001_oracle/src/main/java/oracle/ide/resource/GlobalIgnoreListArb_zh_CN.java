/*
 * Simplified Chinese text for the five labels, stored as Unicode escapes and indexed by int keys 0
 * to 4. The base class calls getContents and looks entries up by those keys. Each constant's value
 * must equal its string's position. Identical numbering across locale classes is what makes one
 * key usable in every translation.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, and it holds nothing beyond the static contents table.
 */
public final class GlobalIgnoreListArb_zh_CN extends ArrayResourceBundle {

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
    // Returns the static array directly; every instance shares that one object.
    return contents;
  }

  /**
   * Escaped strings in key order. Buttons and the field label end with a parenthesized ASCII
   * marker such as "(&D)", while the column heading at position 4 has none.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "\u6DFB\u52A0(&A)",
  /* REMOVE_BUTTON_LABEL */ "\u5220\u9664(&R)",
  /* RESTORE_BUTTON_LABEL */ "\u8FD8\u539F\u9ED8\u8BA4\u503C(&D)",
  /* NEW_FILTER_FIELD_LABEL */ "\u65B0\u5EFA\u8FC7\u6EE4\u5668(&N):",
  /* FILTER_COLUMN_LABEL */ "\u8FC7\u6EE4\u5668"
  };

}
