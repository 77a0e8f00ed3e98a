/*
 * German table for the panel texts, parallel entry for entry to the one in PanelsArb. It declares
 * the same twelve key values, and these must stay identical, because a key is used only as a
 * position in contents. It only exposes its array through getContents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_de extends ArrayResourceBundle
{
  /**
   * Same 0 to 11 numbering as PanelsArb; if one value drifted, a German string would appear under
   * the wrong label.
   */
  public static final int WELCOMEPANEL_SHOW_AGAIN_LABEL = 0;
  public static final int WELCOMEPANEL_TITLE = 1;
  public static final int FINISHPANEL_TITLE = 2;
  public static final int EDITOR_TYPE = 3;
  public static final int EDITOR_URL = 4;
  public static final int EDITOR_TEXT = 5;
  public static final int EDITOR_HYPERLINK_INFORMATION = 6;
  public static final int EDITOR_INSERT_LINK = 7;
  public static final int EDITOR_BROWSE = 8;
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG = 9;
  public static final int TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG = 10;
  public static final int PROJECT_CONTENT_PROPERTIES_NODE_TEXT = 11;

  /**
   * Returns the static array itself, so every caller sees the same twelve entries.
   */
  @Override
  protected Object[] getContents() { return contents; }

  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "&Diese Seite nicht mehr anzeigen",  //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Willkommen",                        //WELCOMEPANEL_TITLE
    "Fertig stellen",                     //FINISHPANEL_TITLE
    "&Typ:",                             //EDITOR_TYPE
    "&URL:",                             //EDITOR_URL
    "Te&xt:",                            //EDITOR_TEXT
    "HyperLink-Information",             //EDITOR_HYPERLINK_INFORMATION
    "Link einfügen",                    //EDITOR_INSERT_LINK
    "&Durchsuchen...",                        //EDITOR_BROWSE
    "Die folgende Quelldatei ist schreibgeschützt:\n\n{0}\nSie k\u00f6nnen die Eigenschaften der Quelldatei durchsuchen, jedoch keine \u00c4nderungen vornehmen.",  //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "Die folgenden Quelldateien sind schreibgeschützt:\n\n{0}\nSie k\u00f6nnen die Eigenschaften der Quelldateien durchsuchen, jedoch keine \u00c4nderungen vornehmen.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Projektquellpfade",                  //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
