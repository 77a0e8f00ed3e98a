/*
 * Supplies the German text for a database upgrade and move wizard as key/value pairs that
 * java.util.ResourceBundle finds by string key. The class exposes one static two-column table
 * through getContents, and the ListResourceBundle base class turns that table into its lookup on
 * first use. The wizard's labels, status words, button captions, check progress lines and
 * validation messages come from here whenever this bundle is chosen for the current locale. Some
 * values hold "{0}" placeholders, and the caller fills them in.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle with base name
 * oracle.sysman.assistants.dbma.wizard.resource.WizardResourceBundle and a German locale picks
 * this class by its _de suffix. It creates the class through the implicit public no-argument
 * constructor. A key missing from this table is then searched for in the bundle's parent chain,
 * and getObject throws MissingResourceException if no bundle in the chain has it. Every value here
 * is a String, so getString's cast to String always succeeds for keys found in this class.
 */
public class WizardResourceBundle_de extends ListResourceBundle
{
    /**
     * ListResourceBundle calls this method when it loads its lookup on the first key request. It
     * takes row[0] of each row as the key and row[1] as the value. A null key or value in any row
     * would make that load throw NullPointerException. The rows only need to keep the two-element
     * key-then-value shape.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy, so every instance of this class
        // hands the base class the same rows. The bundle copies the rows into its own lookup only
        // once, so changes made to the array afterwards do not reach a bundle that has already
        // answered a lookup.
        return contents;
    }

    static Object[][] contents = {
		{"LABEL_DESC1", "\n\n\n"
				+ "Der Assistent für das Datenbankupgrade (DBUA) führt Sie interaktiv durch die einzelnen Schritte beim Upgrade Ihrer Oracle-Datenbank auf Oracle Database 12c Release 1 (12.1)."},
		{"LABEL_DESC2", "\n\n"
			+ "Der DBUA führt wichtige Release-Upgrades für Oracle Database-Versionen durch, die "
			+ "ein direktes Upgrade unterstützen. "
			+ "Darüber hinaus können Sie mit dem DBUA ein Upgrade von Datenbanken durchführen, die "
			+ "mit einer beliebigen Edition von Oracle Database erstellt wurden, darunter Oracle Express "
			+ "Edition (Oracle XE)."},
		{"LABEL_DESC3", "\n\n"
			+ "Weiterhin können Sie mit dem DBUA eine Oracle-Datenbank aus einem anderen "
			+ "Oracle Home im gleichen Release verschieben.\n\n\n"},

		{"LABEL_DESC", "Wählen Sie den auszuführenden Vorgang aus:"},
		{"LABEL_UPGRADE_DB", "Upgrade von Oracle Database"},
		{"LABEL_MIGRATE_DB", "Datenbank aus dem Oracle Home einer anderen Release von 12.1 verschieben"},
		{"LABEL_ORACLE_HOME", "Oracle-Zielstandardverzeichnis"},
		{"LABEL_SELECT_DB", "Datenbank wählen"},
		{"LABEL_TARGET_ORACLE_HOME", "Oracle-Zielstandardverzeichnis"},
		{"LABEL_TARGET_ORACLE_HOME_VERSION", "Release des Ziel-Oracle Home"},
		{"LABEL_SOURCE_ORACLE_HOME", "Source Oracle Home"},
		{"LABEL_SOURCE_ORACLE_HOME_VERSION", "Release des Source Oracle Home"},
		{"LABEL_SELECT", "Auswählen"},
		{"LABEL_NAME_SID", "Name/SID"},
		{"LABEL_VERSION", "Release"},
		{"LABEL_DB_STATUS", "Status"},
		{"LABEL_TYPE", "Typ"},


		{"DB_TYPE_SI", "Einzelinstanz"},
		{"DB_TYPE_SIHA", "Oracle Restart"},
		{"DB_TYPE_RAC", "RAC"},
		{"DB_TYPE_RACONE", "RAC One"},

		{"DB_STATUS_UP", "Hochgefahren"},
		{"DB_STATUS_DOWN", "Heruntergefahren"},

		{"LABEL_PASSWORD", "Kennwort"},
		{"LABEL_PASSWORD_TITLE", "Zugangsdaten angeben"},
		{"LABEL_WINDOWS_SER_USER", "Benutzer von Oracle-Standardverzeichnis"},
		{"LABEL_SYSDBA_USER_NAME", "SYSDBA-Benutzername"},


		{"SHOW_TYPE_ALL", "Alle"},
		{"SHOW_TYPE_WARNING_AND_FAILURE", "Warnung und Fehler"},
		{"SHOW_TYPE_FAILURE_ONLY", "Nur Fehler"},

		{"ACTION_FIX", "Beheben"},
		{"ACTION_IGNORE", "Ignorieren"},
		{"ACTION_REVALIDATE", "Erneut validieren"},

		{"LABEL_SHOW", "Anzeigen"},
		{"LABEL_SET_ACTION", "Aktion festlegen"},
		{"LABEL_VALIDATION", "Validierung"},
		{"LABEL_STATUS", "Dringlichkeit"},
		{"LABEL_FIXABLE", "Behebung möglich"},
		{"LABEL_ACTION", "Aktion"},
		{"ABEL_VALIDATION_RESULT", "Validierungsergebnisse"},
		{"LABEL_VALIDATION_DETAIL", "Validierungsdetails"},
		{"LABEL_CHECK_AGAIN", "Erneut überprüfen"},
		{"LABEL_FIX_CHECK", "Aktion anwenden"},

		{"STATUS_SUCCESS", "Erfolgreich"},
		{"STATUS_WARNING", "Warnung"},
		{"STATUS_FAILURE", "Fehler"},
		{"STATUS_ALERT", "Alert"},
		{"FIXABLE_YES", "Ja"},
		{"FIXABLE_NO", "Nein"},

		{"FIXUP_STAGE_VALIDATION", "Jetzt"},
		{"FIXUP_STAGE_PREUPGRADE", "Pre-Upgrade"},
		{"FIXUP_STAGE_POSTUPGRADE", "Post-Upgrade"},

		{"FIXUP_DETAIL_DESC", "Korrektur"},
		{"FIXUP_DETAIL_STATUS", "Status"},
		{"FIXUP_DETAIL_OUTPUT", "Ausgabe"},

		{"RUN_PRE_UPGRADE_UTILITY", "Pre-Upgradeutility ausführen ..."},
		{"TITLE_PRE_UPGRADE_UTILITY", "Pre-Upgradeutilitypr\u00fcfungen"},

		{"TITLE_RAC_DB_CHECK", "Pr\u00fcfungen f\u00fcr RAC-Datenbankupgrade"},

		{"RUN_RAC_HOME_CHECK", "RAC-Standardverzeichnispr\u00fcfung ausf\u00fchren ..."},
		{"RUN_RAC_LSNR_CHECK", "RAC-Listener-Pr\u00fcfung ausf\u00fchren ..."},
		{"RUN_RAC_DB_CHECK", "RAC-Datenbankpr\u00fcfung ausf\u00fchren .."},

		{"TITLE_DB_UPGRADE_CHECK", "Pr\u00fcfungen des Datenbankupgrades"},

		{"RUN_DB_OPTION_CHECK", "Pr\u00fcfung der Datenbankoptionen ausf\u00fchren ..."},
		{"RUN_UPGRADE_PERMISSION_CHECK", "Upgradeberechtigungspr\u00fcfung ausf\u00fchren ..."},
		{"RUN_HOME_OWNER_CHECK", "Eigentümerpr\u00fcfung für Oracle Home ausf\u00fchren ..."},
		{"RUN_SUPPORTED_VERSION_CHECK", "Pr\u00fcfung für unterst\u00fctzte Upgradeversion ausf\u00fchren ..."},
		{"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "Machbarkeitspr\u00fcfung f\u00fcr ASM-Upgrade ausf\u00fchren ..."},

		{"NEED_HANDLE_ERR_WARN", "Die folgenden Fehler und Warnungen m\u00fcssen bearbeitet werden:"},
		{"NEED_HANDLE_ERR", "Die folgenden Fehler m\u00fcssen bearbeitet werden:"},
		{"NEED_HANDLE_WARN", "Die folgenden Warnungen m\u00fcssen bearbeitet werden:"},

		{"DETAIL_WINDOW_TITLE", "Validierungsdetails"},
		{"DETAIL_WINDOW_CLOSE", "Schlie\u00dfen"},

		{"DETAIL", "Details: "},
		{"CAUSE", "Ursache: "},
		{"ACTION", "Aktion:"},
		{"EXPECTED", "Erwartet: "},
		{"ACTUAL", "Tats\u00E4chlich:"},

		{"LABEL_METHOD", "Upgradeparallelit\u00e4t"},
		{"LABEL_OPTION", "Upgradeoptionen"},
		{"LABEL_TIMEZONE", "Zeitzonenupgrade"},
		{"LABEL_SCRIPTS", "Benutzerdefinierte SQL-Skripte"},
		{"LABEL_LOCATION", "Dateispeicherorte"},
		{"LABEL_PARALLELISM", "Upgradeparallelit\u00e4t ausw\u00e4hlen:"},
		{"LABEL_PARALLELISM_RECOMPILE", "        Parallelit\u00e4t f\u00fcr erneute Kompilierung ausw\u00e4hlen:"},

		{"LABEL_STATISTICS", "Statistiken vor Upgrade erfassen"},
		{"LABEL_OFFLINE", "Tablespaces des Benutzers f\u00fcr das Upgrade als schreibgesch\u00fctzt festlegen"},
		{"LABEL_RECOMPILE", "Ung\u00fcltige Objekte nach dem Upgrade neu kompilieren."},
		{"LABEL_ARCHIVELOG", "Einstellung f\u00fcr Archive-Log w\u00e4hrend des Upgrades auf EIN setzen"},

		{"LABEL_TIMEZONE_UPGRADE", "Upgrade von Zeitzonendaten"},

		{"LABEL_BEFORE_UPGRADE", "Vor dem Upgrade"},
		{"LABEL_AFTER_UPGRADE", "Nach dem Upgrade"},

		{"LABEL_BROWSE", "Durchsuchen"},
		{"LABEL_DIAGDEST", "Diagnostic-Ziel"},
		{"LABEL_AUDITDEST", "Audit-Dateiziel"},
		{"LABEL_SCRIPTDESC", "Benutzerdefinierte SQL-Skripte angeben, die Sie vor und/oder nach dem Upgrade ausf\u00fchren m\u00f6chten:"},

		{"LABEL_BACKUP_RESTORE", "Option zum Wiederherstellen der Datenbank bei einem Upgradeproblem ausw\u00e4hlen."},
		{"LABEL_GRP", "Flashback und garantierten Restore Point verwenden"},
		{"LABEL_BACKUP", "RMAN-Backup verwenden"},
		{"LABEL_NOTHING", "Ich habe meine eigene Backup- und Wiederherstellungsstrategie"},

		{"LABEL_CREATE_GRP", "Neuen garantierten Restore Point erstellen"},
		{"LABEL_EXIST_GRP", "Vorhandenen garantierten Restore Point verwenden"},
		{"LABEL_CREATE_BACKUP", "Neues Offline-RMAN-Backup erstellen"},
		{"LABEL_BACKUP_LOC", "Backup-Speicherort"},
		{"LABEL_EXIST_BACKUP", "Vorhandenes RMAN-Backup verwenden"},
		{"LABEL_RESTORE_LOC", "Speicherort f\u00fcr Wiederherstellungsskript"},
		{"LABEL_RESTORE_SCRIPT", "Wiederherstellungsskript anzeigen/bearbeiten"},

		{"LABEL_BACKUP_TS", "Zeitstempel des letzten RMAN-Backups: "},

		{"OK_BUTTON", "OK"},
		{"CANCEL_BUTTON", "Abbrechen"},
		{"MORE_DETAILS", "Weitere Details"},
		{"SPECIFY_BACKUP_LOCATION", "Speicherort f\u00fcr Backup angeben"},
		{"SPECIFY_ABSOLUTE_PATH", "Der angegebene Pfad \"{0}\" ist relativ. Geben Sie einen absoluten Pfad an"},

		{"MIGRATION_COMPLETION_MESSAGE" ,"Upgrade ist abgeschlossen. Klicken Sie auf \"OK\", um die Ergebnisse des Upgrades anzuzeigen."},
		{"DB_MOVE_COMPLETION_MESSAGE" ,"Verschiebevorgang f\u00FCr Datenbank abgeschlossen. Klicken Sie auf \"OK\", um die Ergebnisse der Datenbankverschiebung anzuzeigen."},
		{"UPGRADE_COMPLETION_MESSAGE" ,"Upgrade ist abgeschlossen. Klicken Sie auf \"{0}\", um die Ergebnisse des Upgrades anzuzeigen."},
		{"DATABASE_MOVE_COMPLETION_MESSAGE" ,"Verschiebevorgang f\u00FCr Datenbank abgeschlossen. Klicken Sie auf \"{0}\", um die Ergebnisse der Datenbankverschiebung anzuzeigen."},

		{"LABEL_FRA_SIZE" ,"Gr\u00F6\u00DFe des Fast Recovery-Bereichs"},
		{"LABEL_FRA_LOCATION" ,"Speicherort des Fast Recovery-Bereichs"},
		{"LABEL_MAPPING_FILE_LOCATION","Mapping-Datei"},
		{"LABEL_COMMON_DATABASE_FILES_LOCATION","Gemeinsamen Speicherort f\u00FCr alle Datenbankdateien verwenden"},
		{"LABEL_MOVE_DATABASE_FILES","Datenbankdateien im Rahmen des Upgrades verschieben"},
		{"LABEL_MOVE_DATABASE_FILES_TITLE","Datenbankdateien verschieben"},
		{"LABEL_MOVE_FRA","Fast Recovery-Bereich im Rahmen des Upgrades verschieben"},
		{"LABEL_DATABASE_FILES_LOCATION","Speicherort der Datenbankdateien"},
		{"LABEL_FILE_SYSTEM","Dateisystem"},
		{"LABEL_AUTOMATIC_STORAGE_MANAGEMENT","Automatic Storage Management"},
		{"LABEL_MULTIPLEX_REDO_CNTL","Gespiegelte Redo Logs und Kontrolldateien"},
		{"LABEL_USE_OMF","Oracle Managed Files verwenden"},
		{"LABEL_SPECIFY_MAPPING_FILE","Mapping-Datei zur Angabe des Speicherorts der Datenbankdateien verwenden"},
		{"LABEL_RENAME_DATABASE","Datenbank umbenennen"},
		{"LABEL_STORAGE_TYPE","Speicherungstyp"},
		{"LABEL_GLOBAL_DATABASE_NAME","Globaler Datenbankname"},
		{"DIRECTORY_DATAFILELOC_NOT_EXITST","Verzeichnis \"{0}\" ist am Datendateispeicherort nicht vorhanden"},
		{"DATAFILELOC_NOT_DIRECTORY","\"{0}\" ist kein Verzeichnis."},
		{"DIRECTORY_FRALOC_NOT_EXIST","Verzeichnis \"{0}\" ist am FRA-Speicherort nicht vorhanden"},
		{"FRALOC_NOT_DIRECTORY","\"{0}\" am FRA-Speicherort ist kein Verzeichnis"},
		{"FILE_MAPFILELOC_NOT_EXIST","Die Datei \"{0}\" ist am Speicherort der Mapping-Datei nicht vorhanden"},
		{"MAPFILELOC_NOT_FILE","\"{0}\" am Speicherort der Mapping-Datei ist keine Datei"},
		{"DATAFILELOC_NOT_FILE","\"{0}\" ist keine Datei"},
		{"DIRECTORY_DATAFILELOC_NOT_WRITABLE","\"{0}\" ist schreibgesch\u00fctzt"},
		{"SID_NULL","Angegebene SID ist leer"},
		{"GDBNAME_NULL","Angegebener globaler Datenbankname ist leer"},
		{"MOVE_DATABASE_ROLLING_FASHION","Datenbank gleitend verschieben"} ,
		{"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC","Benutzerdefinierte SQL-Skripte angeben, die nach dem Verschieben der Datenbank ausgef\u00FChrt werden sollen"},
		{"MOVE_DATABASE_OPTIONS_TITLE","Optionen f\u00FCr \"Datenbank verschieben\""},
		{"HOME_VERSION_DIFFERENT", "Die ausgew\u00E4hlte Version des Datenbank-Standardverzeichnisses muss dieselbe wie die derzeitige Version des Oracle Home sein"},
		{"DB_INFO_MSG", "Datenbankinformationen werden abgerufen. Bitte warten..."},
		{"RMAN_RESTORE_SCRIPT_NOTE","Geben Sie das Wiederherstellungsskript f\u00FCr das vorhandene RMAN-Backup an."},
		{"RMAN_RESTORE_SCRIPT_TITLE","RMAN-Wiederherstellungsskript"},
		{"SPACE_USAGE_ERROR_MSG", "Sie k\u00f6nnen den detaillierten Bericht f\u00fcr die Speicherplatzanalyse im Detailbereich unten anzeigen."},
		{"RESTORE_DB_BTN", "Datenbank zur\u00fcckschreiben"},
		{"RESTORE_SETTINGS_BTN", "Nur Einstellungen zur\u00fcckschreiben"},
		{"APPLYING_ACTION", "Gew\u00e4hlte Aktionen werden angewendet"}
	};
}
