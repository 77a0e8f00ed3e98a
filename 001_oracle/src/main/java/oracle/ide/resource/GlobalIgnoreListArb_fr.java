/*
 * French text for the same five labels, addressed by int keys 0 to 4 that must equal each string's
 * position in the array returned by getContents. Every locale class in this family declares
 * identical constant values. A key obtained from one class therefore selects the matching entry in
 * any other. Renumbering here without doing the same everywhere would pair labels with the wrong
 * text.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final with no instance fields, so the only data is the static contents table below.
 */
public final class GlobalIgnoreListArb_fr extends ArrayResourceBundle {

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
    // Returns the one static array, not a copy, which all instances share.
    return contents;
  }

  /**
   * Entries follow key order. Non-ASCII letters are written as Unicode escapes so the source stays
   * plain ASCII. The '&' sits wherever the wording puts it, for example on the last letter in
   * "Enleve&r", and the column heading has none.
   */
  private static final Object[] contents = new Object[] 
  {
  /* ADD_BUTTON_LABEL */ "&Ajouter",
  /* REMOVE_BUTTON_LABEL */ "Enleve&r",
  /* RESTORE_BUTTON_LABEL */ "Restaurer les valeurs par &d\u00E9faut",
  /* NEW_FILTER_FIELD_LABEL */ "&Nouveau filtre :",
  /* FILTER_COLUMN_LABEL */ "Filtre"
  };

}
