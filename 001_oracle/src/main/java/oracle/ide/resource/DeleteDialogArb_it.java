/*
 * Supplies the Italian text for the project, application and file deletion dialogs, with the same
 * index constants and order as the Spanish and French bundles. Each public int constant equals the
 * position of its message in the static contents array, and getContents hands that array to the
 * ArrayResourceBundle base type. Entries with {0} expect one argument, such as a name or a count,
 * when the message is built.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and holding only static data; every instance shares the single contents array.
 */
public final class DeleteDialogArb_it extends ArrayResourceBundle {
  /**
   * Indices run from 0 to 41 without gaps. A new message in the middle needs the array entry at
   * that position and a shift of every later constant in all three bundles.
   */
  public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;
  public static final int CONFIRM_DELETE_PROJECT_MSG = 2;
  /**
   * &Rimuovi at index 3 marks the letter R stored at index 4, and &directory at index 5 marks the
   * D stored at index 6; a reworded label must keep its & letter and its mnemonic entry the same.
   */
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG = 3;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC = 4;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG = 5;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC = 6;
  public static final int CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON = 7;
  public static final int CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON = 8;
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC = 9;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_TITLE = 10;
  public static final int CONFIRM_DELETE_PROJECT_CONTENTS_MSG = 11;
  public static final int CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH = 12;
  public static final int CONFIRM_DELETE_PROJECT_FINDING_CONTENTS = 13;
  /**
   * Indices 14 to 17 are the plural forms of 1, 2, 3 and 5; they keep the {0} slots and the same
   * &R and &d markers, so the mnemonics at 4 and 6 fit them too.
   */
  public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL = 14;
  public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL = 15;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL = 16;
  public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL = 17;
  public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;
  public static final int CONFIRM_DELETE_APPLICATION_TITLE = 19;
  public static final int CONFIRM_DELETE_APPLICATION_MSG_HEADER = 20;
  public static final int CONFIRM_DELETE_APPLICATION_MSG = 21;
  /**
   * The application show and hide labels at 22 and 23 both mark a with &, matching A at index 24.
   */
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
   * Index 37 takes a count as {0}; with 3 it reads 3 usi trovati.
   */
  public static final int DELETE_FILE_X_USAGES_FOUND = 37;
  public static final int DELETE_PROJECT_ACTION_TEXT = 38;
  public static final int DELETE_APPLICATION_ACTION_TEXT = 39;
  public static final int DELETE_MNEMONIC = 40;
  /**
   * Index 41 takes the number of files as {0}, and as the last index it needs contents to hold at
   * least 42 elements; the array lists exactly 42.
   */
  public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;

  /**
   * Accented letters are literal characters, so the file has to be compiled with the encoding it
   * was saved in. Java reads \' as a plain apostrophe. Entries that have a {0} placeholder, at
   * indices 2 and 15, double it, as in dall\'\'applicazione; java.text.MessageFormat reads '' as
   * one apostrophe. Entries without a placeholder use a single one.
   */
  private static final Object[] contents = {
      // CONFIRM_DELETE_PROJECT_TITLE
      "Conferma eliminazione progetto",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER
      "Si è certi di voler eliminare questo progetto: {0}?",
      // CONFIRM_DELETE_PROJECT_MSG
      "In caso affermativo, specificare se rimuovere il progetto dall\'\'applicazione corrente ({0}) oppure se rimuoverlo ed eliminare tutti i relativi contenuti associati dal file system.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG
      "&Rimuovi progetto da applicazione",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_MNEMONIC
      "R",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG
      "Rimuovi progetto ed elimina tutti i relativi contenuti (&directory di origine comprese)",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_MNEMONIC
      "D",
      // CONFIRM_DELETE_PROJECT_SHOW_DETAILS_BUTTON
      "Mostra file di proge&tto >>",
      // CONFIRM_DELETE_PROJECT_HIDE_DETAILS_BUTTON
      "<< Nascondi file di proge&tto",
      // CONFIRM_DELETE_PROJECT_DETAILS_BUTTON_MNEMONIC
      "P",
      // CONFIRM_DELETE_PROJECT_CONTENTS_TITLE
      "Conferma eliminazione contenuto progetto",
      // CONFIRM_DELETE_PROJECT_CONTENTS_MSG
      "Impossibile annullare un\'azione di eliminazione dei contenuti del progetto. Eliminare comunque?",
      // CONFIRM_DELETE_PROJECT_EXTERNAL_SOURCE_PATH
      "({0} percorso origine)",
      // CONFIRM_DELETE_PROJECT_FINDING_CONTENTS
      "Ricerca dei contenuti del progetto in corso...",
      // CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL
      "Si è certi di voler eliminare questi progetti: {0}?",
      // CONFIRM_DELETE_PROJECT_MSG_PLURAL
      "In caso affermativo, specificare se rimuovere tali progetti dall\'\'applicazione corrente ({0}) oppure se rimuoverli ed eliminare tutti i relativi contenuti associati dal file system.",
      // CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL
      "&Rimuovi progetti da applicazione",
      // CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL
      "Rimuovi progetti ed elimina tutti i relativi contenuti (&directory di origine comprese)",
      // CONFIRM_DELETE_PROJECT_DETAILS_HINT
      "Facoltativamente, escludere le directory di origine esterne alla cartella di questo progetto.",
      // CONFIRM_DELETE_APPLICATION_TITLE
      "Conferma eliminazione applicazione",
      // CONFIRM_DELETE_APPLICATION_MSG_HEADER
      "Si è certi di voler eliminare questa applicazione: {0}?",
      // CONFIRM_DELETE_APPLICATION_MSG
      "Questa operazione interessa tutti i relativi progetti e directory.",
      // CONFIRM_DELETE_APPLICATION_SHOW_DETAILS_BUTTON
      "Mostra file delle &applicazioni >>",
      // CONFIRM_DELETE_APPLICATION_HIDE_DETAILS_BUTTON
      "<< Nascondi file delle &applicazioni",
      // CONFIRM_DELETE_APPLICATION_DETAILS_BUTTON_MNEMONIC
      "A",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_TITLE
      "Conferma eliminazione applicazione",
      // CONFIRM_DELETE_APPLICATION_CONTENTS_MSG
      "Impossibile annullare un\'azione di eliminazione dell\'applicazione. Eliminare comunque?",
      // CONFIRM_DELETE_APPLICATION_FINDING_CONTENTS
      "Ricerca del contenuto dell\'applicazione in corso...",
      // CONFIRM_DELETE_APPLICATION_DETAILS_HINT
      "Facoltativamente, escludere le directory di origine esterne alla cartella di progetto associata.",
      // DELETE_FAILED_DIALOG
      "Errore di eliminazione di file",
      // DELETE_FAILED_TITLE
      "Impossibile eliminare i file.",
      // DELETE_FAILED_MESSAGE
      "Impossibile eliminare i seguenti file e/o directory. È possibile che le origini includano violazioni  livello di autorizzazioni, siano utilizzate da un altro programma oppure includano violazioni dello stato di controllo dell\'origine. Sarà necessario eliminare tali elementi direttamente dal file system.",
      // DELETE_FILE_TITLE
      "Conferma eliminazione",
      // DELETE_FILE_SHOW_USAGES
      "Mostra &usi >>",
      // DELETE_FILE_HIDE_USAGES
      "<< Nascondi &usi",
      // DELETE_FILE_CONFIRM_MESSAGE
      "Si è certi di voler eliminare {0}?",
      // DELETE_FILE_FINDING_USAGES
      "Ricerca degli usi in corso...",
      // DELETE_FILE_X_USAGES_FOUND
      "{0} usi trovati.",
      // DELETE_PROJECT_ACTION_TEXT
      "Elimina progetto",
      // DELETE_APPLICATION_ACTION_TEXT
      "Elimina applicazione",
      // DELETE_MNEMONIC
      "D",
      // DELETE_FILES_CONFIRM_MESSAGE
      "Si è certi di voler eliminare questi {0} file?"
  };

  /**
   * Returns the shared static array itself, not a copy. Callers all see the same elements, so a
   * write into the result would alter the text for every user of this bundle.
   */
  @Override
  protected Object[] getContents() {
    return contents;
  }
}
