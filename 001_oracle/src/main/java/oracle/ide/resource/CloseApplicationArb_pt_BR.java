/*
 * Holds the Brazilian Portuguese texts for the close-application confirmation under the same four
 * index constants as the base bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_pt_BR extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_pt_BR() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Constant order is kept; the remove option marks the c in Fe&char, so it shares the C with the
   * English label.
   */
  private static final Object[] contents = {      
      "Confirmar Fechamento da Aplicação",
      "Decidir se esta aplicação deve ser fechada dentro do IDE ou fechada e removida do JDeveloper.",
      "Fechar &projetos e editores da aplicação", 
      "Fe&char aplicação e removê-la do IDE",
  };
}
