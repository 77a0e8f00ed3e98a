/*
 * Holds the Spanish wizard texts in a fixed array returned whole by getContents. Constants 0 to 5
 * are positions and must keep the order of WizardArb and the other locale bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Spanish strings from the wizard
 * framework.   
 */
public final class WizardArb_es 
  extends ArrayResourceBundle 
{
  public static final int SHOW_AGAIN_TEXT      = 0;
  public static final int SHOW_AGAIN_MNEMONIC  = 1;
  public static final int WIZARD_TITLE         = 2;
  public static final int WELCOME_PAGE_LABEL   = 3;
  public static final int FINISH_PAGE_LABEL    = 4;
  public static final int FINISH_PAGE_TEXT     = 5;
  
  private static final Object[] contents = new Object[] 
  {
    "Saltar Esta P\u00e1gina la Pr\u00f3xima Vez.",
    "S",
    "{0} - Paso {1} de {2}: {3}",
    "Bienvenido",
    "Resumen",
    "Ha terminado el asistente. Haga clic en Terminar para continuar.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
