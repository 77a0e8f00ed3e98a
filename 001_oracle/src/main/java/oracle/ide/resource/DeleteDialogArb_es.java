/*
 * Supplies the Spanish text for the confirmation, progress and failure messages shown when
 * deleting projects, applications and files. The text is held as one static array of strings in a
 * fixed order. Each public int constant equals the position of its message in contents, and
 * getContents hands that array to the ArrayResourceBundle base type. The French and Italian
 * bundles use the same numbers, so one constant selects the matching message in each language.
 * Entries containing {0} expect one argument to be filled in, such as a name or a count.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and holding only static data, so every instance shares the single contents array.
 */
public final class DeleteDialogArb_es extends ArrayResourceBundle {
  /**
   * Indices start at 0 and rise by one, with no gaps, up to 41, one per element of contents. To
   * add a message in the middle, insert it at that position in the array and renumber every later
   * constant, here and in the French and Italian bundles.
   */
  public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;
  public static final int CONFIRM_DELETE_PROJECT_MSG = 2;
  /**
   * The & in an option label marks the letter that the following MNEMONIC entry repeats: Elimina&r
   * at index 3 pairs with R at index 4, and conteni&do at index 5 pairs with D at index 6, so a
   * reworded label must keep both in step.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG = 3;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC = 4;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG = 5;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC = 6;
  /**
   * The show and hide labels at 7 and 8 both mark P with &, the letter stored at index 9, so one
   * mnemonic fits either label.
   */
  public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON = 7;
  public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON = 8;
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC = 9;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE = 10;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG = 11;
  public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
  public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS = 13;
  /**
   * Indices 14 to 17 are the plural forms of 1, 2, 3 and 5; they keep the same {0} slots and the
   * same &r and &d letters, so the mnemonics at 4 and 6 fit them too.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL = 14;
  public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL = 15;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL = 16;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL = 17;
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;
  public static final int CONFIRM_DELETE_APPLICATION_TITLE = 19;
  public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER = 20;
  public static final int CONFIRM_DELETE_APPLICATION_MSG = 21;
  public static final int CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON = 22;
  public static final int CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON = 23;
  public static final int CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC = 24;
  public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE = 25;
  public static final int CONFIRM_DELETE_APPLICATION_CONTENTS_MSG = 26;
  public static final int CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS = 27;
  public static final int CONFIRM_DELETE_APPLICATION_DETAILS_HINT = 28;
  /**
   * Indices 29 to 31 hold the failure dialog caption, heading and explanation; none of the three
   * takes an argument.
   */
  public static final int DELETE_FAILED_DIALOG = 29;
  public static final int DELETE_FAILED_TITLE = 30;
  public static final int DELETE_FAILED_MESSAGE = 31;
  public static final int DELETE_FILE_TITLE = 32;
  public static final int DELETE_FILE_SHOW_USAGES = 33;
  public static final int DELETE_FILE_HIDE_USAGES = 34;
  public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;
  public static final int DELETE_FILE_FINDING_USAGES = 36;
  /**
   * Index 37 takes a count as {0}; with 3 it reads Se han encontrado 3 sintaxis.
   */
  public static final int DELETE_FILE_X_USAGES_FOUND = 37;
  public static final int DELETE_PROJECT_ACTION_TEXT = 38;
  public static final int DELETE_APPLICATION_ACTION_TEXT = 39;
  public static final int DELETE_MNEMONIC = 40;
  /**
   * As the last index, 41 needs contents to hold at least 42 elements; the array below lists
   * exactly 42.
   */
  public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;

  private static final Object[] contents = {
      // CONFIRM_DELETE_PROJECT_TITLE
      "Confirmar Supresi\u00F3n de Proyecto",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER
      "\u00BFSeguro que desea suprimir este proyecto: {0}?",
      // CONFIRM_DELETE_PROJECT_MSG
      "En ese caso, decida si desea simplemente eliminar el proyecto de la aplicaci\u00F3n actual ({0}) o eliminarlo y suprimir todo su contenido asociado en el sistema de archivos.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG
      "Elimina&r proyecto de aplicaci\u00F3n",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC
      "R",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG
      "Eliminar proyecto y suprimir todo su conteni&do (incluidos los directorios de origen)",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC
      "D",
      // CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON
      "Mostrar Archivos de &Proyecto >>",
      // CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON
      "<< Ocultar Archivos de &Proyecto",
      // CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC
      "P",
      // CONFIRM_DELETE_PROJECT_CONTENTS_TITLE
      "Confirmar Supresi\u00F3n de Contenido de Proyecto",
      // CONFIRM_DELETE_PROJECT_CONTENTS_MSG
      "No puede deshacer una acci\u00F3n de supresi\u00F3n de contenido de proyecto. \u00BFDesea suprimir de todas formas?",
      // CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH
      "(Ruta de acceso de origen de {0})",
      // CONFIRM_DELETE_PROJECT_FINDING_CONTENTS
      "Buscando contenido de proyecto...",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL
      "\u00BFSeguro que desea suprimir estos proyectos: {0}?",
      // CONFIRM_DELETE_PROJECT_MSG_PLURAL
      "En ese caso, decida si desea simplemente eliminar estos proyectos de la aplicaci\u00F3n actual ({0}) o eliminarlos y suprimir todo su contenido asociado en el sistema de archivos.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL
      "Elimina&r proyectos de aplicaci\u00F3n",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL
      "Eliminar proyectos y suprimir todo su conteni&do (incluidos directorios de origen)",
      // CONFIRM_DELETE_PROJECT_DETAILS_HINT
      "Excluya opcionalmente directorios de origen que est\u00E9n fuera de esta carpeta de proyecto.",
      // CONFIRM_DELETE_APPLICATION_TITLE
      "Confirmar Supresi\u00F3n de Aplicaci\u00F3n",
      // CONFIRM_DELETE_APPLICATION_MSG_HEADER
      "\u00BFSeguro que desea suprimir esta aplicaci\u00F3n: {0}?",
      // CONFIRM_DELETE_APPLICATION_MSG
      "Esto incluye todos sus proyectos y directorios.",
      // CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON
      "Mostrar Archivos de &Aplicaci\u00F3n >>",
      // CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON
      "<< Ocultar Archivos de &Aplicaci\u00F3n",
      // CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC
      "A",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE
      "Confirmar Supresi\u00F3n de Aplicaci\u00F3n",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_MSG
      "No puede deshacer una acci\u00F3n de supresi\u00F3n de aplicaci\u00F3n. \u00BFDesea suprimir de todas formas?",
      // CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS
      "Buscando contenido de aplicaci\u00F3n...",
      // CONFIRM_DELETE_APPLICATION_DETAILS_HINT
      "Excluya opcionalmente directorios de origen que est\u00E9n fuera de la carpeta de proyecto asociada.",
      // DELETE_FAILED_DIALOG
      "Error de Supresi\u00F3n de Archivo",
      // DELETE_FAILED_TITLE
      "No se han podido suprimir los archivos.",
      // DELETE_FAILED_MESSAGE
      "No se pueden suprimir los siguientes archivos y/o directorios (entre las posibles causas se incluyen violaciones de permisos, uso por parte de otro programa y violaciones de estado de control de origen). Deber\u00E1 suprimir estos elementos directamente del sistema de archivos.",
      // DELETE_FILE_TITLE
      "Confirmar Supresi\u00F3n",
      // DELETE_FILE_SHOW_USAGES
      "Mostrar &Sintaxis >>",
      // DELETE_FILE_HIDE_USAGES
      "<< Oc&ultar Sintaxis",
      // DELETE_FILE_CONFIRM_MESSAGE
      "\u00BFSeguro que desea suprimir {0}?",
      // DELETE_FILE_FINDING_USAGES
      "Buscando sintaxis...",
      // DELETE_FILE_X_USAGES_FOUND
      "Se han encontrado {0} sintaxis",
      // DELETE_PROJECT_ACTION_TEXT
      "Suprimir Proyecto",
      // DELETE_APPLICATION_ACTION_TEXT
      "Suprimir Aplicaci\u00F3n",
      // DELETE_MNEMONIC
      "D",
      // DELETE_FILES_CONFIRM_MESSAGE
      "\u00BFSeguro que desea suprimir estos {0} archivos?"
  };

  /**
   * Returns the shared static array itself, not a copy, so every caller sees the same elements. A
   * write into the result would change the message for every user of this bundle.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }
}
