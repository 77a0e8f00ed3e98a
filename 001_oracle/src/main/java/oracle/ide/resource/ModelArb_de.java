/*
 * Supplies German strings and icon resource paths for IDE model labels, messages and icons, all
 * held in one fixed array that the overridden getContents returns. Each public int constant is the
 * position of its entry in that array, so callers read a value by index rather than by key. There
 * is no state beyond the array and no call order to respect. The en and es classes in this package
 * declare the same constants over their own arrays.
 */
package oracle.ide.resource;

import oracle.ide.util.ArrayResourceBundle;

public final class ModelArb_de extends ArrayResourceBundle {
   /**
    * Every constant is a compile-time int, so Java copies its value into each class that
    * references it. Renumbering one here without recompiling those classes leaves them reading the
    * old position. The values run 0 to 73 with no gaps, matching the array's 74 entries.
    */
   public static final int SYSTEM_DOC = 0;
   public static final int DEFAULT_PRJ_DOC = 1;
   public static final int DEFAULT_WORKSPACE_DOC = 2;
   public static final int DEFAULT_PRJ_NAME = 3;
   public static final int DEFAULT_PRJ_PACKAGE = 4;
   public static final int DEFAULT_PRJ_PACKAGE_PREFIX = 5;
   public static final int DEFAULT_WORKSPACE_NAME = 6;
   public static final int DEFAULT_CLASS_NAME = 7;
   public static final int HTML_DIR_SUFFIX = 8;
   public static final int IMAGE_SYSTEM = 9;
   public static final int IMAGE_PREFERENCES = 10;
   public static final int IMAGE_PROJECT = 11;
   public static final int IMAGE_WORKSPACE = 12;
   public static final int IMAGE_WORKSPACES = 13;
   public static final int IMAGE_GLOBAL_LIBRARIES = 14;
   public static final int IMAGE_FILENODE = 15;
   /**
    * From here the view entries come in triples of label, one-letter mnemonic and icon path. For
    * example, 23 is "Alle Dateien anzeigen", 24 is "A" and 25 is the viewall.gif path. The same
    * pattern repeats at 26, 29 and 32, and at 35 through 37.
    */
   public static final int IMAGE_JAVANODE = 16;
   public static final int SRC = 17;
   public static final int CLASSES = 18;
   public static final int PUBLIC_HTML = 19;
   public static final int COMMON_HTML = 20;
   public static final int MISC_FOLDER = 21;
   public static final int IMAGE_UNKNOWN_NODE = 22;
   public static final int ALL_FILES = 23;
   public static final int ALL_FILES_MNEMONIC = 24;
   public static final int ALL_FILES_ICON = 25;
   public static final int PACKAGE_TREE = 26;
   public static final int PACKAGE_TREE_MNEMONIC = 27;
   public static final int PACKAGE_TREE_ICON = 28;
   public static final int DIRECTORY_TREE = 29;
   public static final int DIRECTORY_TREE_MNEMONIC = 30;
   public static final int DIRECTORY_TREE_ICON = 31;
   public static final int PACKAGE_LIST = 32;
   public static final int PACKAGE_LIST_MNEMONIC = 33;
   public static final int PACKAGE_LIST_ICON = 34;
   public static final int FILE_LIST = 35;
   public static final int FILE_LIST_MNEMONIC = 36;
   public static final int FILE_LIST_ICON = 37;
   public static final int ADD_TO_PROJECT = 38;
   public static final int ADD_TO_PROJECT_TITLE = 39;
   public static final int IMAGE_FILTER = 40;
   /**
    * Despite the name, entry 41 is "Anwendungen", the same text as entries 43 and 52. Likewise
    * DEFAULT_WORKSPACE_NAME (6) and WORKSPACE (72) hold "Anwendung".
    */
   public static final int WORKSPACES_SHORT_LABEL = 41;
   public static final int APPLICATION_SHORT_LABEL = 42;
   public static final int APPLICATIONS_SHORT_LABEL = 43;
   public static final int MUST_RESOLVE_JPR_MERGE_CONFLICT_BEFORE_SAVING = 44;
   public static final int PREFERENCES_SHORT_LABEL = 45;
   public static final int CONNECTION_SHORT_LABEL = 46;
   public static final int CONNECTIONS_SHORT_LABEL = 47;
   public static final int IMAGE_CONNECTIONS = 48;
   public static final int MISC_PACKAGES_LABEL = 49;
   public static final int TEXTNODE_ERROR_TITLE = 50;
   public static final int TEXTNODE_ERROR_OPENING = 51;
   public static final int IDE_SYSTEM_MIGRATION = 52;
   public static final int MIGRATE_DEFAULT_PROJECT = 53;
   public static final int MIGRATE_DEFAULT_WORKSPACE = 54;
   public static final int WARN_WSP_LOCATIONS = 55;
   public static final int SORT_BY_TYPE = 56;
   public static final int SORT_BY_TYPE_MNEMONIC = 57;
   public static final int SORT_BY_TYPE_ICON = 58;
   public static final int WORKING_SETS_DEFAULT_WORKING_SET_LABEL = 59;
   public static final int WORKING_SETS_ALL_FILES_WORKING_SET_LABEL = 60;
   public static final int CONTENT_SET_EXCLUDE_MESSAGE = 61;
   public static final int CONTENT_SET_EXCLUDE_MESSAGE_TITLE = 62;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_LABEL = 63;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_MNEMONIC = 64;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_START_FEEDBACK = 65;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_FEEDBACK = 66;
   /**
    * The prompt is split: entry 67 stops mid-sentence at "zu dem Sie die" and entry 68 finishes
    * it. Both are needed to show the whole sentence.
    */
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT = 67;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_HELP_TEXT_CONT = 68;
   public static final int CONTENT_SET_ADD_TO_PROJECT_CMD_PROMPT = 69;
   public static final int CONTENT_SET_ADD_TO_THIS_PROJECT_CMD_LABEL = 70;
   public static final int PROJECT = 71;
   public static final int WORKSPACE = 72;
   public static final int DEPLOYABLE_TEXT_NODE = 73;
   private static final Object[] contents = new Object[]{"System", "Standard-Projekt", "Standard-Arbeitsbereich", "Projekt", "", "pkg", "Anwendung", "Klasse", "_html", "/oracle/ide/icons/images/system.gif", "", "/oracle/ide/icons/images/project.png", "/oracle/ide/icons/images/workspace.png", "/oracle/ide/icons/images/workspaces.gif", "/oracle/ide/icons/images/glibraries.gif", "/oracle/ide/icons/images/filenode.png", "/oracle/ide/icons/images/javanode.png", "src", "Klassen", "public_html", "common_html", "Verschiedene Dateien", "/oracle/ide/icons/images/unknownnode.gif", "Alle Dateien anzeigen", "A", "/oracle/ide/icons/images/viewall.gif", "Package-Baum", "U", "/oracle/ide/icons/images/packagetreeview.png", "Verzeichnisbaum", "M", "/oracle/ide/icons/images/directorytreeview.png", "Package-Liste", "P", "/oracle/ide/icons/images/packagelistview.png", "Dateiliste", "L", "/oracle/ide/icons/images/filelistview.png", "&Zu Projekt {0} hinzufügen", "Zu Projekt {0} hinzufügen", "Bild", "Anwendungen", "Anwendung", "Anwendungen", "Im Projekt {0} bestehen Konflikte beim Konsolidieren. Bitte lösen Sie die Konflikte in der Projektdatei, bevor Sie weitere Änderungen speichern.", "Voreinstellungen", "Verbindung", "Verbindungen", "/oracle/ide/icons/images/connections.gif", "Verschiedene Packages", "Fehler beim Öffnen", "Beim Öffnen von {0} ist ein Fehler aufgetreten", "Anwendungen", "Standard-Projekteinstellungen", "Standard-Anwendungseinstellungen", "Alle Anwendungs- und Projektdaten bleiben an den Orten gespeichert, an denen Sie bei der vorhergehenden Installation gespeichert wurden. Es werden keine Kopien der Daten erstellt. Wenn Sie weiterhin auf die Daten der vorhergehenden Installation zugreifen möchten, dürfen Sie diese nicht löschen.", "Nach Typ sortieren", "s", "/oracle/ide/icons/images/sortbytype.png", "Standard", "(Alle Dateien)", "Möchten Sie die markierten Dateien aus dem Projekt entfernen?\n\nHinweis: Sie können die Inhalte Ihres Projekts im Dialogfeld \"Eigenschaften\" unter {0} bearbeiten.", "Projektinhalt ausschließen", "Zu Projektinhalt hinzufügen", "A", "{0} zu Projekt {1} hinzufügen.", "{0} zu Projekt {1} hinzugefügt.", "Wählen Sie den Inhaltspfad, zu dem Sie die", "markierten Dateien/Ordner hinzufügen möchten", "Inhaltspfade:", "Hinzufügen zu {0}", "Projekt", "Anwendung", "Textdokument"};

   /**
    * Returns the shared static array itself, not a copy, so a caller that writes into it changes
    * what every later reader of this class gets.
    */
   protected Object[] getContents() {
      return contents;
   }
}
