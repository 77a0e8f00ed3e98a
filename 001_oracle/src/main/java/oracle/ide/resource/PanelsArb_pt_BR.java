/*
 * Brazilian Portuguese table for the panel texts, position for position the counterpart of the
 * PanelsArb entries. It declares the same twelve key values, which must match those in PanelsArb,
 * because each key is only an index into contents. Its one method returns that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_pt_BR extends ArrayResourceBundle
{
  /**
   * Same 0 to 11 numbering as PanelsArb.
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
   * Returns the static array itself, not a copy.
   */
  @Override
  protected Object[] getContents() { return contents; }

  private static final Object[] contents =
  {
    // WARNING: MESSAGE KEYS LISTED BELOW MAP TO CONSTANTS DECLARED IN PanelsArb.
    // PLEASE DO NOT CHANGE THE ORDER OF THESE KEYS AND THEIR ASSOCIATED MESSAGES.
    "&Ignorar Esta Página na Próxima Vez",  //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Bem-vindo",                        //WELCOMEPANEL_TITLE
    "Finalizar",                               //FINISHPANEL_TITLE
    "&Tipo:",                             //EDITOR_TYPE
    "&URL:",                                //EDITOR_URL
    "Te&xto:",                            //EDITOR_TEXT
    "Informações sobre HyperLink",              //EDITOR_HYPERLINK_INFORMATION
    "Inserir Link",                 //EDITOR_INSERT_LINK
    "&Procurar...",                        //EDITOR_BROWSE
    "O seguinte arquivo de origem é protegido contra gravação:\n\n{0}\nAs propriedades deste arquivo de origem podem ser pesquisadas, mas nenhuma alteração será aplicada.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "Os seguintes arquivos de origem são protegidos contra gravação:\n\n{0}\nAs propriedades destes arquivos de origem podem ser pesquisadas, mas nenhuma alteração será aplicada.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Caminhos de Origem do Projeto",                  //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
