/*
 * Italian table for the panel texts, position for position the counterpart of the PanelsArb
 * entries. It declares the same twelve key values, which must stay equal to those in PanelsArb,
 * since each key is used only as an index into contents.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_it extends ArrayResourceBundle
{
  /**
   * Same numbering as PanelsArb; index 11 is the last entry.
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
   * Returns the static array itself, shared by every caller.
   */
  @Override
  protected Object[] getContents() { return contents; }

  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "&Salta questa pagina la prossima volta",    //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Benvenuti",                     //WELCOMEPANEL_TITLE
    "Fine",                  //FINISHPANEL_TITLE
    "&Tipo:",                        //EDITOR_TYPE
    "&URL:",                          //EDITOR_URL
    "T&esto:",                         //EDITOR_TEXT
    "Informazioni collegamento ipertestuale",     //EDITOR_HYPERLINK_INFORMATION
    "Inserisci collegamento",                      //EDITOR_INSERT_LINK
    "&Sfoglia...",                     //EDITOR_BROWSE
    "Il seguente file di origine \u00E8 protetto da scrittura:\n\n{0}\n\u00C8 possibile sfogliare le propriet\u00E0 di questo file di origine, ma non verranno applicate modifiche.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "I seguenti file di origine sono protetti da scrittura:\n\n{0}\n\u00C8 possibile sfogliare le propriet\u00E0 di questi file di origine, ma non verranno applicate modifiche.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Percorsi origine progetto",                  //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
