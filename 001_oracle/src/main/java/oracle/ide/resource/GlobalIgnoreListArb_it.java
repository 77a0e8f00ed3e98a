/*
 * Italian text for the five labels, supplied as an array whose positions are the int keys declared
 * below. The base class reads the array through getContents and indexes it with those keys. For
 * example, key 2 selects the restore-defaults label. Keeping the same numbering as the other
 * locale classes is what lets one key work across all of them.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and stateless apart from the static table; nothing here changes after class
 * initialization.
 */
public final class GlobalIgnoreListArb_it extends ArrayResourceBundle {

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
    // Gives out the shared static array directly, so callers see the same object each time.
    return contents;
  }

  /**
   * Five strings at positions 0 through 4, one per constant. The '&' appears once in each button
   * and field label, while the column heading "Filtro" has none.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "&Aggiungi",
  /* REMOVE_BUTTON_LABEL */ "&Rimuovi",
  /* RESTORE_BUTTON_LABEL */ "&Ripristina valori predefiniti",
  /* NEW_FILTER_FIELD_LABEL */ "&Nuovo filtro:",
  /* FILTER_COLUMN_LABEL */ "Filtro"
  };

}
