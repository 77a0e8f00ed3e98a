/*
 * Holds the Brazilian Portuguese wizard texts in a fixed array that getContents returns whole.
 * Constants 0 to 5 are positions and must keep the order of WizardArb and its other locale
 * bundles.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * A resource bundle which stores Brazilian strings from the wizard   
 * framework.  
 */
public final class WizardArb_pt_BR 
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
    "Ignorar Esta Página na Próxima Vez.",
    "S", 
    "{0} - Etapa {1} de {2}: {3}",
    "Bem-vindo",
    "Resumo",
    "Você concluiu o assistente. Clique em Finalizar para continuar.",
  };

  protected Object[] getContents()
  {
    return contents;
  }
}
