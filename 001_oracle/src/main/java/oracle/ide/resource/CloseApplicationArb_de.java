/*
 * Holds the German texts for the close-application confirmation, indexed by the same four
 * constants as the base bundle. Only getContents is overridden; the static lookup helpers live in
 * the base class.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_de extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_de() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Order must match the constants. In the last entry the & sits before the c of s&chließen, not
   * on the first letter.
   */
  private static final Object[] contents = {      
      "Schließen der Anwendung bestätigen", // "Confirm Close Application"
      "Entscheiden Sie, ob diese Anwendung innerhalb von IDE geschlossen werden soll, oder schließen und entfernen Sie sie aus JDeveloper.", // "Decide whether to close this application within the IDE, or close and remove it from JDeveloper."
      "Anwendungs&projekte und Editoren schließen", // "Close application &projects and editors" (primary key is &P)
      "Anwendung s&chließen und aus IDE entfernen", // "&Close application and remove it from IDE" (primary key is &C)
  };
}
