/*
 * Holds the Italian wizard texts in a fixed array that getContents returns whole. Constants 0 to 5
 * are array positions, kept in the same order as WizardArb and its other locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * This resource bundle stores Italian strings from the wizard dialog.
 */
public final class WizardArb_it 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * The accented letter in FINISH_PAGE_TEXT is written directly, so this source must be compiled
   * with a matching encoding.
   */
  private static final Object[] contents = new Object[] 
  {
    "Salta questa pagina la prossima volta",
    "S",
    "{0} - Passo {1} di {2}: {3}",
    "Benvenuti",
    "Riepilogo",
    "La procedura guidata è stata completata. Fare clic su Fine per continuare.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
