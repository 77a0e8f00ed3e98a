/*
 * Holds the Spanish texts for the close-application confirmation, indexed by the same four
 * constants as the base bundle; only getContents differs from the other locale classes.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_es extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_es() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Kept in constant order; each option still marks one letter with &, matching the P and C of the
   * English labels.
   */
  private static final Object[] contents = {      
      "Confirmar Cierre de Aplicación", // "Confirm Close Application"
      "Decida si desea cerrar la aplicación en IDE o bien cerrarla y eliminarla de JDeveloper.", // "Decide whether to close this application within the IDE, or close and remove it from JDeveloper."
      "Cerrar &Proyectos y Editores de Aplicación", // "Close application &projects and editors" (primary key is &P)
      "&Cerrar Aplicación y Eliminarla de IDE", // "&Close application and remove it from IDE" (primary key is &C)
  };
}
