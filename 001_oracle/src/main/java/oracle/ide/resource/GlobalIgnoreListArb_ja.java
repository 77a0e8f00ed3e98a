/*
 * Japanese text for the five labels, stored as Unicode escapes and indexed by int keys 0 to 4
 * through getContents. The values match the other locale classes, so the same key selects the
 * corresponding entry here. A key's value is its string's position. Inserting or dropping an entry
 * silently shifts every later label unless all constants are renumbered to match.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, carrying only the static table; no per-instance state exists.
 */
public final class GlobalIgnoreListArb_ja extends ArrayResourceBundle {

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
    // Returns the static array itself, shared by every instance, rather than a fresh copy.
    return contents;
  }

  /**
   * Entries follow key order. Each label keeps its '&' marker in parentheses after the escaped
   * text, as in "(&A)", instead of inside a word. The column heading at position 4 has no marker.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "\u8FFD\u52A0(&A)",
  /* REMOVE_BUTTON_LABEL */ "\u524A\u9664(&R)",
  /* RESTORE_BUTTON_LABEL */ "\u30C7\u30D5\u30A9\u30EB\u30C8\u306B\u623B\u3059(&D)",
  /* NEW_FILTER_FIELD_LABEL */ "\u65B0\u898F\u30D5\u30A3\u30EB\u30BF(&N):",
  /* FILTER_COLUMN_LABEL */ "\u30D5\u30A3\u30EB\u30BF"
  };

}
