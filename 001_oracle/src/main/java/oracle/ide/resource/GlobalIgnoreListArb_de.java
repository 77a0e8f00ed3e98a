/*
 * German labels for the global ignore list panel. The constants are literals 0 to 4, and they
 * equal the chained values in GlobalIgnoreListArb, so the same index names the same label in both
 * classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This file defines the strings for German.
 */
public final class GlobalIgnoreListArb_de extends ArrayResourceBundle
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
    return contents;
  }

  /**
   * Order must track the constants; the & sits on a different letter than in the English labels,
   * while Filter keeps the same text.
   */
  private static final Object[] contents =
  {
    /* ADD_BUTTON_LABEL */         /* 0 */"&Hinzufügen",
    /* REMOVE_BUTTON_LABEL */      /* 1 */"&Entfernen",
    /* RESTORE_BUTTON_LABEL */     /* 2 */"&Standardeinstellungen wiederherstellen",
    /* NEW_FILTER_FIELD_LABEL */   /* 3 */"&Neuer Filter:",
    /* FILTER_COLUMN_LABEL */      /* 4 */"Filter"
  };
}
