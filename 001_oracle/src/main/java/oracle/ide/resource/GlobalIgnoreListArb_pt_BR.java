/*
 * Brazilian Portuguese text for the five labels, held in an array whose indices are the int
 * constants declared below. The base class retrieves the array via getContents and reads it by
 * those keys. For example, key 3 gives "&Novo Filtro:". The numbering mirrors the other locale
 * classes, so positions here must never drift from the constant values.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, and it keeps no state except the static table.
 */
public final class GlobalIgnoreListArb_pt_BR extends ArrayResourceBundle {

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
    // Hands back the static array itself, shared across instances.
    return contents;
  }

  /**
   * Key order 0 to 4. Each entry except the column heading marks one character with '&'. In
   * "Restaurar &Defaults" the marker falls on the second word rather than the first.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "&Adicionar",
  /* REMOVE_BUTTON_LABEL */ "&Remover",
  /* RESTORE_BUTTON_LABEL */ "Restaurar &Defaults",
  /* NEW_FILTER_FIELD_LABEL */ "&Novo Filtro:",
  /* FILTER_COLUMN_LABEL */ "Filtro"
  };

}
