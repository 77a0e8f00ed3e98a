/*
 * Holds the Italian texts for the close-application confirmation under the same four index
 * constants as the base bundle, exposing them only through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class CloseApplicationArb_it extends ArrayResourceBundle {
  public static final int CLOSE_APPLICATION_CONFIRMATION_TITLE =
    0;
  public static final int CLOSE_APPLICATION_CONFIRMATION_HEADER =
    1;
  public static final int CLOSE_APPLICATION_CONFIRMATION_CLOSE_OPTION =
    2;
  public static final int CLOSE_APPLICATION_CONFIRMATION_REMOVE_OPTION =
    3;

  public CloseApplicationArb_it() {}

  protected Object[] getContents() {
    return contents;
  }

  /**
   * Each line's trailing comment names the constant its position answers; moving a line would hand
   * that text to another constant.
   */
  private static final Object[] contents =  {
    "Conferma chiusura applicazione",// Standard Title of the dialog.
    "Specificare se chiudere l'applicazione dall'interno dell'IDE oppure chiuderla e rimuoverla da JDeveloper.",// main header.
    "Chiudi &progetti e editor applicazione",// close option.
    "&Chiudi applicazione rimuovendola da IDE",// remove option.
  };
}
