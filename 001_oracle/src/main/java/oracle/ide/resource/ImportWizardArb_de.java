/*
 * German text for the five import wizard entries, keyed by int constants identical to
 * ImportWizardArb. The base class reaches this array via getContents and indexes it with those
 * keys. Position 3 is the list label and position 4 the dialog title, the same order the base
 * uses.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, with only the static contents table; it has no accessors of its own.
 */
public final class ImportWizardArb_de extends ArrayResourceBundle {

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
  public static final int LIST_LABEL = 3;

  /**
   * A constant identifying a resource associated with the
   * {@link #getContents} method. The {@code getObjectImpl} and
   * {@code getStringImpl} methods accept this constant.
   * <p>
   * This resource is a {@code String}.
   */
  public static final int IMPORT_DIALOG_TITLE = 4;

  @Override
  protected Object[] getContents() {
    // Returns the shared static array, not a copy.
    return contents;
  }

  /**
   * Five entries in key order. The mnemonic stays "I", the first letter of "Importieren...". The
   * list label marks its first character with '&', and umlauts are written as Unicode escapes.
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Importieren...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* LIST_LABEL */ "&W\u00E4hlen Sie, was Sie importieren m\u00F6chten:",
  /* IMPORT_DIALOG_TITLE */ "Importieren"
  };

}
