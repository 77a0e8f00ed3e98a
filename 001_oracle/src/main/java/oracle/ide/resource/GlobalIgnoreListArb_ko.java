/*
 * Korean text for the five labels, written as Unicode escapes and reached by the int keys below.
 * The base class obtains the table from getContents and indexes it with those keys. Each constant
 * therefore equals the position of its string, matching every other locale class. Any reorder
 * needs the constants changed in step across all of them.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with the static contents table as its only data.
 */
public final class GlobalIgnoreListArb_ko extends ArrayResourceBundle {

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
    // Returns the single shared array; no copy is made, so all instances observe the same object.
    return contents;
  }

  /**
   * Five escaped strings in key order. The buttons and the field label end with an ASCII marker
   * such as "(&R)", and the column heading at position 4 carries none. Keep that split when
   * editing.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "\uCD94\uAC00(&A)",
  /* REMOVE_BUTTON_LABEL */ "\uC81C\uAC70(&R)",
  /* RESTORE_BUTTON_LABEL */ "\uAE30\uBCF8\uAC12 \uBCF5\uC6D0(&D)",
  /* NEW_FILTER_FIELD_LABEL */ "\uC0C8 \uD544\uD130(&N):",
  /* FILTER_COLUMN_LABEL */ "\uD544\uD130"
  };

}
