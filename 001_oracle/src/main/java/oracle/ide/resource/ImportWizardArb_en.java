/*
 * English text for the five import wizard entries, using the same int keys as ImportWizardArb and
 * strings identical to its table. Lookups index this array through getContents, so each constant
 * must equal its entry's position. Reordering here alone would split the English variant from the
 * base.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and stateless apart from the static table below.
 */
public final class ImportWizardArb_en extends ArrayResourceBundle {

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
    // Returns the one static array, shared by all instances.
    return contents;
  }

  /**
   * Five entries in key order 0 to 4, matching the base table exactly. The list label carries the
   * '&' marker on "&Select", while the menu title relies on the separate mnemonic entry "I".
   */
  private static final Object[] contents = new Object[] 
  {
  /* IMPORT_MENU_TITLE */ "Import...",
  /* IMPORT_MENU_MNEMONIC */ "I",
  /* IMPORT_MENU_ICON */ "",
  /* LIST_LABEL */ "&Select What You Want to Import:",
  /* IMPORT_DIALOG_TITLE */ "Import"
  };

}
