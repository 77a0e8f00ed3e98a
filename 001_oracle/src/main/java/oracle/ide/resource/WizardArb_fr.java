/*
 * Holds the French wizard texts in a fixed array returned whole by getContents. Constants 0 to 5
 * are positions, so the order must match WizardArb and its other locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores French strings from the wizard  
 * framework.   
 */
public final class WizardArb_fr 
  extends ArrayResourceBundle
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  /**
   * In WIZARD_TITLE the space before the colon is part of the pattern, while the four placeholders
   * keep the same numbering as the English text.
   */
  private static final Object[] contents = new Object[] 
  {
    "Ignorer cette page la prochaine fois",
    "S", 
    "{0} - Etape {1} sur {2} : {3}",
    "Bienvenue",
    "R\u00e9capitulatif", 
    "Fin de l'assistant. Cliquez sur Fin pour continuer.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
