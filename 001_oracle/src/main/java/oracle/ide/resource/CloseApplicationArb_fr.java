/*
 * Holds the French texts for the close-application confirmation, reached by the same four index
 * constants as the base bundle.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_fr extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_fr() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Index order follows the constants; the remove option marks the c inside appli&cation rather
   * than a leading letter.
   */
  private static final Object[] contents = {      
      "Confirmer la fermeture de l'application",
      "Choisissez de fermer cette application dans l'environnement IDE, ou de la fermer et de l'enlever de JDeveloper.",
      "Fermer les &projets et éditeurs de l'application",
      "Fermer l'appli&cation et l'enlever d'IDE",
  };
}
