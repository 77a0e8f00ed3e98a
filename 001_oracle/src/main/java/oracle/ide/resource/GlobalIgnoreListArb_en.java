/*
 * English labels for the global ignore list panel, matching the GlobalIgnoreListArb text entry for
 * entry, with literal constants 0 to 4 in place of the base class's chained expressions.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This file defines the strings for English.
 */
public final class GlobalIgnoreListArb_en extends ArrayResourceBundle
{
  /**
   * Label for add button in global ignore list panel
   */
  public static final int ADD_BUTTON_LABEL         = 0;
  
  /**
   * Label for remove button in global ignore list panel
   */
  public static final int REMOVE_BUTTON_LABEL      = 1;
  
  /**
   * Label for restore button in global ignore list panel
   */
  public static final int RESTORE_BUTTON_LABEL     = 2;
  
  /**
   * Label for new filter field
   */
  public static final int NEW_FILTER_FIELD_LABEL   = 3;
  
  /**
   * Column name
   */
  public static final int FILTER_COLUMN_LABEL      = 4;
  
  @Override
  protected Object[] getContents()
  {
    // Hands out the static array itself, so all instances share one array.
    return contents;
  }

  /**
   * Same entries in the same order as the base class contents, so a lookup returns the same text
   * whichever of the two classes serves it.
   */
  private static final Object[] contents =
  {
    /* ADD_BUTTON_LABEL */         /* 0 */"&Add",
    /* REMOVE_BUTTON_LABEL */      /* 1 */"&Remove",
    /* RESTORE_BUTTON_LABEL */     /* 2 */"Restore &Defaults",
    /* NEW_FILTER_FIELD_LABEL */   /* 3 */"&New Filter:",
    /* FILTER_COLUMN_LABEL */      /* 4 */"Filter"
  };
}
