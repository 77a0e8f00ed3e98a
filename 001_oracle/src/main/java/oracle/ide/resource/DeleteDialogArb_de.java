/*
 * Gives German texts for the same 42 keys as DeleteDialogArb, contributing only its contents array
 * to the ArrayResourceBundle base. Its name follows the java.util.ResourceBundle locale-suffix
 * convention for the base name DeleteDialogArb. It has no loader and no static getters, so its
 * strings are reached only through a bundle lookup that selects this class. Every position must
 * therefore mean the same thing as in the base array.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final and without a loader field, so it acts only as a data carrier for the base class.
 */
public final class DeleteDialogArb_de extends ArrayResourceBundle {
    /**
     * Returns the German array. The base class resolves keys by position, so this array's length
     * and order must match the key constants.
     */
    protected Object[] getContents() {
        return contents;
    }


    /**
     * These copy the base class key values. Changing one here without changing DeleteDialogArb and
     * the array order would make the two classes disagree about what a key means.
     */
    public static final int CONFIRM_DELETE_PROJECT_TITLE = 0;
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER = 1;
    public static final int CONFIRM_DELETE_PROJECT_MSG = 2;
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
    public static final int CONFIRM_DELETE_PROJECT_MSG_HEADER_PLURAL = 14;
    public static final int CONFIRM_DELETE_PROJECT_MSG_PLURAL = 15;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_ONLY_OPTION_MSG_PLURAL = 16;
    public static final int CONFIRM_DELETE_PROJECT_REMOVE_AND_DELETE_CONTENTS_OPTION_MSG_PLURAL = 17;
    public static final int CONFIRM_DELETE_PROJECT_DETAILS_HINT = 18;

    /**
     * Application keys 19 to 28 keep the same values as in the base class. Key 24 "A" matches the
     * &A in the German labels at keys 22 and 23.
     */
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

    /**
     * Keys 32 to 41 end the table; 41 is the last index, so the German array needs 42 entries as
     * well.
     */
    public static final int DELETE_FILE_TITLE = 32;
    public static final int DELETE_FILE_SHOW_USAGES = 33;
    public static final int DELETE_FILE_HIDE_USAGES = 34;
    public static final int DELETE_FILE_CONFIRM_MESSAGE = 35;
    public static final int DELETE_FILE_FINDING_USAGES = 36;
    public static final int DELETE_FILE_X_USAGES_FOUND = 37;
    public static final int DELETE_PROJECT_ACTION_TEXT = 38;
    public static final int DELETE_APPLICATION_ACTION_TEXT = 39;
    public static final int DELETE_MNEMONIC = 40;
    public static final int DELETE_FILES_CONFIRM_MESSAGE = 41;


    /**
     * Entry n is the German text for key n. The unmarked entry is position 18, and the trailing
     * comma adds no element, giving 42 entries. Mnemonic letters follow the German labels, e.g.
     * key 3 "ent&fernen" pairs with key 4 "f" and key 5 "&löschen" with key 6 "L". The {0} slots
     * in entries 1, 2, 12, 14, 15, 20, 35, 37 and 41 must stay, because format calls pass an
     * argument for each.
     */
    private static final Object[] contents = {
        "Löschen des Projekts bestätigen",  /* 0 */
        "Möchten Sie dieses Projekt wirklich löschen: {0}?",  /* 1 */
        "Wenn ja, entscheiden Sie, ob das Projekt einfach aus der aktuellen Anwendung ({0}) entfernt werden soll, oder entfernen Sie das Projekt und löschen den gesamten zugehörigen Inhalt im Dateisystem.",  /* 2 */
        "Projekt aus Anwendung ent&fernen",  /* 3 */
        "f",  /* 4 */
        "Projekt entfernen und gesamten Inhalt (einschließlich Quellverzeichnissen) &löschen",  /* 5 */
        "L",  /* 6 */
        "&Projektdateien anzeigen >>",  /* 7 */
        "<< &Projektdateien ausblenden",  /* 8 */
        "P",  /* 9 */
        "Löschen des Projektinhalts bestätigen",  /* 10 */
        "Das Löschen des Projektinhalts kann nicht rückgängig gemacht werden. Dennoch löschen?", /* 11 */
        "({0} Quellpfad)", /* 12 */
        "Projektinhalt wird gesucht...", /* 13 */
        "Sollen diese Projekte wirklich gelöscht werden: {0}", /* 14 */
        "Wenn ja, entscheiden Sie, ob das Projekt einfach aus der aktuellen Anwendung ({0}) entfernt werden soll, oder entfernen Sie sie und löschen den gesamten zugehörigen Inhalt im Dateisystem.", /* 15 */
        "Projekte aus Anwendung ent&fernen", /* 16 */
        "Projekte entfernen und gesamten Inhalt (einschließlich Quellverzeichnissen) &löschen", /* 17 */
        "Optional schließen Sie Quellverzeichnisse aus, die sich außerhalb des Projektordners befinden.",
        "Löschen der Anwendung bestätigen", /* 19 */
        "Möchten Sie diese Anwendung wirklich löschen: {0}?", /* 20 */
        "Dies umfasst alle Projekte und deren Verzeichnisse.", /* 21 */
        "&Anwendungsdateien anzeigen >>", /* 22 */
        "<< &Anwendungsdateien ausblenden", /* 23 */
        "A", /* 24 */
        "Löschen der Anwendung bestätigen", /* 25 */
        "Das Löschen der Anwendung kann nicht rückgängig gemacht werden. Dennoch löschen?", /* 26 */
        "Anwendungsinhalt wird gesucht...", /* 27 */
        "Optional schließen Sie Quellverzeichnisse aus, die sich außerhalb des zugehörigen Projektordners befinden.", /* 28 */
        "Fehler beim Löschen der Datei.", /* 29 */
        "Dateien können nicht gelöscht werden.", /* 30 */
        "Die folgenden Dateien und/oder Verzeichnisse können nicht gelöscht werden. (Wahrscheinlich ist dies auf Berechtigungsverletzungen, Verletzungen des Versionskontrollstatus und die Verwendung durch ein anderes Programm zurückzuführen). Sie müssen diese Elemente direkt aus dem Dateisystem löschen.", /* 31 */
        "Löschen bestätigen", /* 32 */
        "&Verwendung anzeigen >>", /* 33 */
        "<< &Verwendung ausblenden", /* 34 */
        "Möchten Sie {0} wirklich löschen?", /* 35 */
        "Verwendungen werden gesucht...", /* 36 */
        "{0} Verwendungen gefunden", /* 37 */
        "Projekt löschen", /* 38 */
        "Anwendung löschen", /* 39 */
        "l", /* 40 */
        "Möchten Sie diese {0} Dateien wirklich löschen?", /* 41 */
    };
}
