/*
 * French table for the panel texts, holding at each position the counterpart of the PanelsArb
 * entry. It declares the same twelve key values, which must stay identical, since a key is only a
 * position in contents. Its one method returns that array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class PanelsArb_fr extends ArrayResourceBundle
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
    "Ignorer cette page la prochaine foi&s",             //WELCOMEPANEL_SHOW_AGAIN_LABEL
    "Bienvenue",                             //WELCOMEPANEL_TITLE
    "Fin",                           //FINISHPANEL_TITLE
    "&Type :",                       //EDITOR_TYPE
    "&URL:",                         //EDITOR_URL
    "Te&xte :",                          //EDITOR_TEXT
    "Informations concernant les liens hypertextes",    //EDITOR_HYPERLINK_INFORMATION
    "Ins\u00E9rer un lien",                   //EDITOR_INSERT_LINK
    "&Parcourir...",                    //EDITOR_BROWSE
    "Le fichier source suivant est prot\u00E9g\u00E9 en \u00E9criture :\n\n{0}\nSes propri\u00E9t\u00E9s peuvent \u00EAtre consult\u00E9es, mais aucune modification ne sera appliqu\u00E9e.",  //TDIALOGLAUNCHER_WRITE_PROTECTED_FILE_MSG
    "Les fichiers source suivants sont prot\u00E9g\u00E9s en \u00E9criture :\n\n{0}\nLeurs propri\u00E9t\u00E9s peuvent \u00EAtre consult\u00E9es, mais aucune modification ne sera appliqu\u00E9e.", //TDIALOGLAUNCHER_WRITE_PROTECTED_FILES_MSG
    "Chemins source du projet",            //PROJECT_CONTENT_PROPERTIES_NODE_TEXT
  };
}
