/*
 * Spanish table for the panel texts, matching the PanelsArb table position for position. It
 * declares the same twelve key values, which must not change, because a key is used only as an
 * index into contents. Nothing else is defined here beyond returning that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_es extends ArrayResourceBundle
{
  /**
   * Same numbering as PanelsArb; index 9 is the single-file message and index 10 the plural one.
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
    "&Saltar Esta P\u00E1gina la Pr\u00F3xima Vez",                    //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Bienvenido",                                                      //WELCOMEPANEL_TITLE
    "Terminar",                                                        //FINISHPANEL_TITLE
    "&Tipo:",                                                          //EDITOR_TYPE
    "&URL:",                                                           //EDITOR_URL
    "Te&xto:",                                                         //EDITOR_TEXT
    "Informaci\u00F3n de Enlace de Hipertexto",                        //EDITOR_HYPERLINK_INFORMATION
    "Insertar Enlace",                                                 //EDITOR_INSERT_LINK
    "&Examinar...",                                                    //EDITOR_BROWSE
    "El siguiente archivo de origen est\u00E1 protegido contra escritura:\n\n{0}\nSe pueden examinar las propiedades de este archivo de origen, pero no se aplicar\u00E1 ning\u00FAn cambio.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "Los siguientes archivos de origen est\u00E1n protegidos contra escritura:\n\n{0}\nSe pueden examinar las propiedades de estos archivos de origen, pero no se aplicar\u00E1 ning\u00FAn cambio.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Rutas de Acceso de Origen de Proyecto",                                //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
