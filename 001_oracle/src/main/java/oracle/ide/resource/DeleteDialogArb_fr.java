/*
 * Supplies the French text for the same deletion dialogs, in the same fixed order and with the
 * same index constants as the Spanish and Italian bundles. The static contents array holds the
 * strings, each public int constant equals the position of its message, and getContents hands the
 * array to the ArrayResourceBundle base type. Entries with {0} take one argument, such as a name
 * or a count.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and holding only static data; all instances share one contents array.
 */
public final class DeleteDialogArb_fr extends ArrayResourceBundle {
  /**
   * Indices run from 0 to 41 without gaps. Inserting a message means placing it at that array
   * position and renumbering every later constant in all three language bundles.
   */
  public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;
  public static final int CONFIRM_DELETE_PROJECT_MSG = 2;
  /**
   * Option labels mark their mnemonic with &: &Enlever at index 3 matches E at index 4, and
   * &supprimer at index 5 matches S at index 6.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG = 3;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC = 4;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG = 5;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC = 6;
  /**
   * Both the show label at 7 and the hide label at 8 mark p with &, agreeing with P at index 9.
   */
  public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON = 7;
  public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON = 8;
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC = 9;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE = 10;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG = 11;
  public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
  public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS = 13;
  /**
   * Indices 14 to 17 are the plural forms of 1, 2, 3 and 5, keeping the {0} slots and the &E and
   * &s markers so the mnemonics at 4 and 6 still apply.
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
  public static final int DELETE_FAILED_DIALOG = 29;
  public static final int DELETE_FAILED_TITLE = 30;
  public static final int DELETE_FAILED_MESSAGE = 31;
  public static final int DELETE_FILE_TITLE = 32;
  public static final int DELETE_FILE_SHOW_USAGES = 33;
  public static final int DELETE_FILE_HIDE_USAGES = 34;
  public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;
  public static final int DELETE_FILE_FINDING_USAGES = 36;
  /**
   * Index 37 takes a count as {0}; with 3 it reads 3 utilisations trouvées.
   */
  public static final int DELETE_FILE_X_USAGES_FOUND = 37;
  public static final int DELETE_PROJECT_ACTION_TEXT = 38;
  public static final int DELETE_APPLICATION_ACTION_TEXT = 39;
  public static final int DELETE_MNEMONIC = 40;
  /**
   * The last index, 41, needs contents to hold at least 42 elements; the array lists exactly 42.
   */
  public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;

  /**
   * Accented letters appear as literal characters, so the source must be compiled with the
   * encoding it was saved in. Java reads \' as a plain apostrophe. Entries that carry {0}, such as
   * index 2 and index 15, double it: d\'\'enlever is the text d''enlever, which
   * java.text.MessageFormat would turn into d'enlever. Entries without a placeholder keep a single
   * apostrophe, and edits should keep that split.
   */
  private static final Object[] contents = {
      // CONFIRM_DELETE_PROJECT_TITLE
      "Confirmer la suppression du projet",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER
      "Voulez-vous supprimer ce projet {0} ?",
      // CONFIRM_DELETE_PROJECT_MSG
      "Si oui, choisissez d\'\'enlever seulement le projet de l\'\'application en cours ({0}), ou de l\'\'enlever et de supprimer tout le contenu qui lui est associé dans le système de fichiers.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG
      "&Enlever le projet de l\'application",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC
      "E",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG
      "Enlever le projet et en &supprimer tout le contenu (y compris les répertoires source)",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC
      "S",
      // CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON
      "Afficher les fichiers du &projet >>",
      // CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON
      "<< Masquer les fichiers du &projet",
      // CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC
      "P",
      // CONFIRM_DELETE_PROJECT_CONTENTS_TITLE
      "Confirmer la suppression du contenu du projet",
      // CONFIRM_DELETE_PROJECT_CONTENTS_MSG
      "L\'action de suppression du contenu d\'un projet ne peut pas être annulée. Procéder à la suppression ?",
      // CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH
      "(chemin source de {0})",
      // CONFIRM_DELETE_PROJECT_FINDING_CONTENTS
      "Recherche du contenu du projet...",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL
      "Voulez-vous supprimer ces projets : {0} ?",
      // CONFIRM_DELETE_PROJECT_MSG_PLURAL
      "Si oui, choisissez d\'\'enlever seulement les projets de l\'\'application en cours ({0}), ou de les enlever et de supprimer tout le contenu qui leur est associé dans le système de fichiers.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL
      "&Enlever les projets de l\'application",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL
      "Enlever les projets et en &supprimer tout le contenu (y compris les répertoires source)",
      // CONFIRM_DELETE_PROJECT_DETAILS_HINT
      "Eventuellement, excluez les répertoires source qui ne se trouvent pas dans le dossier de ce projet.",
      // CONFIRM_DELETE_APPLICATION_TITLE
      "Confirmer la suppression de l\'application",
      // CONFIRM_DELETE_APPLICATION_MSG_HEADER
      "Voulez-vous supprimer cette application : {0} ?",
      // CONFIRM_DELETE_APPLICATION_MSG
      "Ceci inclut tous les projets associés avec leurs répertoires.",
      // CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON
      "Afficher les fichiers de l\'&application >>",
      // CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON
      "<< Masquer les fichiers de l\'&application",
      // CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC
      "A",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE
      "Confirmer la suppression de l\'application",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_MSG
      "L\'action de suppression d\'une application ne peut pas être annulée. Procéder à la suppression ?",
      // CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS
      "Recherche du contenu de l\'application...",
      // CONFIRM_DELETE_APPLICATION_DETAILS_HINT
      "Eventuellement, excluez les répertoires source qui ne se trouvent pas dans le dossier de projet associé.",
      // DELETE_FAILED_DIALOG
      "Erreur de suppression de fichiers",
      // DELETE_FAILED_TITLE
      "Impossible de supprimer les fichiers.",
      // DELETE_FAILED_MESSAGE
      "Les fichiers et/ou répertoires suivants n\'ont pas pu être supprimés (causes probables : violations des droits d\'accès, utilisation par un autre programme et violations du statut de contrôle du code source). Vous devrez les supprimer directement dans le système de fichiers.",
      // DELETE_FILE_TITLE
      "Confirmer la suppression",
      // DELETE_FILE_SHOW_USAGES
      "Afficher les &utilisations >>",
      // DELETE_FILE_HIDE_USAGES
      "<< Masquer les &utilisations",
      // DELETE_FILE_CONFIRM_MESSAGE
      "Voulez-vous supprimer {0} ?",
      // DELETE_FILE_FINDING_USAGES
      "Recherche des utilisations...",
      // DELETE_FILE_X_USAGES_FOUND
      "{0} utilisations trouvées",
      // DELETE_PROJECT_ACTION_TEXT
      "Supprimer un projet",
      // DELETE_APPLICATION_ACTION_TEXT
      "Supprimer une application",
      // DELETE_MNEMONIC
      "S",
      // DELETE_FILES_CONFIRM_MESSAGE
      "Voulez-vous supprimer les fichiers {0} ?"
  };

  /**
   * Returns the shared static array itself, not a copy, so every caller sees the same elements. A
   * write into the result would change the text for every user of the bundle.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }
}
