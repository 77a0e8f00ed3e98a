/*
 * Holds the German wizard texts in a fixed array that getContents returns whole. Constants 0 to 5
 * are array positions, so the order must match WizardArb and its other locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores German strings from the wizard
 * framework.   
 */
public final class WizardArb_de 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * FINISH_PAGE_TEXT is split mid-word by +, but the compiler joins it into one element, and the
   * escaped quotes become literal quote marks.
   */
  private static final Object[] contents = new Object[] 
  {
    "Diese Seite nicht mehr anzeigen",
    "S",
    "{0} - Schritt {1} von {2}: {3}",
    "Willkommen",
    "Zusammenfassung",
    "Sie haben den Assistenten abgeschlossen. Klicken Sie auf \"Fer" +
    "tig stellen\", um fortzufahren.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
