/*
 * Holds the English wizard texts, the same strings as WizardArb's own array, returned whole by
 * getContents; constants 0 to 5 are their positions.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores English strings from the wizard
 * framework.   
 */
public final class WizardArb_en 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * The trailing comma adds no element, so the six entries line up with constants 0 to 5.
   */
  private static final Object[] contents = new Object[] 
  {
    "Skip This Page Next Time",
    "S",
    "{0} - Step {1} of {2}: {3}",
    "Welcome",
    "Summary",
    "You have completed the wizard. Click Finish to proceed.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
