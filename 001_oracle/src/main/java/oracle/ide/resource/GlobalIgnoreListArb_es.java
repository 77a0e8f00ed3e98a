/*
 * Spanish text for five labels, each reached by an int key rather than a string name. The
 * ArrayResourceBundle base class calls getContents and treats each constant's value as the
 * position of its string in that array. Keys and positions must stay aligned. Adding, removing or
 * reordering an entry means renumbering every constant after it, in every locale class that shares
 * these keys.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, and it has no state beyond the static table, so every instance answers with the same five
 * strings.
 */
public final class GlobalIgnoreListArb_es extends ArrayResourceBundle {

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
    // Returns the shared static array itself rather than a copy, so a write through the result
    // would change the labels for every instance.
    return contents;
  }

  /**
   * Holds five strings in key order 0 to 4. Every entry except the column heading carries one '&',
   * so keep exactly one in each when editing.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "&Agregar",
  /* REMOVE_BUTTON_LABEL */ "&Eliminar",
  /* RESTORE_BUTTON_LABEL */ "&Restaurar Valores por Defecto",
  /* NEW_FILTER_FIELD_LABEL */ "&Nuevo Filtro:",
  /* FILTER_COLUMN_LABEL */ "Filtro"
  };

}
