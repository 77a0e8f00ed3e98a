/*
 * Supplies the German display text for the database upgrade assistant as key/value pairs held in a
 * Java ListResourceBundle. When ResourceBundle.getBundle is asked for a German locale, it picks
 * this class by its _de suffix. The first lookup calls getContents once and builds a map from the
 * static contents table. Later getString or getObject calls read that map, and keys missing here
 * go on to the parent bundle in the getBundle chain. Nothing here changes after class
 * initialisation, so each instance only ever reads one fixed table.
 */
package oracle.sysman.assistants.dbma.backend;

import java.util.ListResourceBundle;

/**
 * ListResourceBundle does the caching and lookup, so the subclass only has to supply getContents.
 * A call such as getString("STATUS_SUCC") returns "Erfolgreich" without further code. If the key
 * is found neither here nor in any parent bundle, the library throws MissingResourceException. A
 * null key throws NullPointerException. Keys are compared exactly, case and punctuation included,
 * so "NAME" gives "Name" and "NAME:" gives "Name:" as two separate entries.
 */
public class StringList_de extends ListResourceBundle
{

  /**
   * ListResourceBundle calls this method when the first lookup builds its map; later lookups use
   * the map and do not call it again. The returned array is the shared static table itself, not a
   * copy, so a caller that writes into it changes what any later map build on a new instance would
   * see. Every row must hold a non-null String key and a non-null value, or the library throws
   * NullPointerException while building the map.
   */
  public Object [][] getContents()
  {
    // Returning the static field means every instance of the bundle hands out the same table. That
    // is harmless while the table is only read, since the library copies its pairs into its own
    // map. An instance that has already built its map is not affected by later edits to the array.
    // Subclasses could override this method to add rows, but the library reads only what this
    // method returns.
    return contents;
  }

  static final Object [][] contents = 
  {
    {
      "OP_NAME", "Upgrading von {0} "
    },

    {
      "BACKUP_NAME", "Datenbank-Backup"
    },

    {
      "BACKUP_OP_NAME", "Datenbank-Backup wird ausgeführt"
    },

    {
      "PRE_MIG_NAME", "Pre-Upgrade "
    },

    {
      "PRE_MIG_OP_NAME", "Pre-Upgrade wird durchgeführt"
    },

    {
      "RDBMS_UPG_NAME", "RDBMS-Upgrade"
    },

    {
      "RDBMS_UPG_OP_NAME", "RDBMS-Upgrade wird durchgeführt"
    },

    {
      "POST_MIG_OP_NAME", "Post-Upgrade wird durchgeführt"
    },

    {
      "POST_MIG_NAME", "Post-Upgrade"
    },

    {
      "EM_CONFIGURATION_NAME", "Enterprise Manager Repository"
    },

    {
      "EM_CONFIGURATION_LABEL", "Enterprise Manager"
    },

    {
      "EM_CONFIGURATION_OP_NAME", "Enterprise Manager Repository wird erstellt"
    },

    {
      "TZ_UPGRADE_LABEL", "Zeitzonenupgrade"
    },

    {
      "CUSTOM_SCRIPT_NAME", "Benutzerdefiniertes Skript"
    },

    {
      "CUSTOM_SCRIPT_OP_NAME", "Benutzerdefinierte Skripts werden ausgeführt"
    },

    {
      "PRE_CUSTOM_SCRIPT_NAME", "Benutzerdefiniertes Pre-Upgradeskript"
    },

    {
      "PRE_CUSTOM_SCRIPT_OP_NAME", "Benutzerdefinierte Pre-Upgradeskripte werden ausgeführt"
    },

    {
      "POST_CUSTOM_SCRIPT_NAME", "Benutzerdefiniertes Post-Upgradeskript"
    },

    {
      "POST_CUSTOM_SCRIPT_OP_NAME", "Benutzerdefinierte Post-Upgradeskripte werden ausgeführt"
    },

    {
      "UPGRADE_ASM_NAME", "ASM Upgrade"
    },

    {
      "UPGRADE_ASM_OP_NAME", "Upgrade von ASM erfolgt"
    },

    {
      "UPGRADE_TZ_NAME", "Zeitzonenupgrade"
    },

    {
      "UPGRADE_TZ_OP_NAME", "Upgrade der Zeitzone erfolgt"
    },

    {
      "EM_CONFIG_UPGRADE_NAME", "Enterprise Manager-Konfiguration"
    },

    {
      "EM_CONFIG_UPGRADE_OP_NAME", "Datenbank mit Enterprise Manager konfigurieren"
    },

    {
      "GENERATE_SUMMARY_OP_NAME", "Zusammenfassung wird generiert"
    },

    {
      "GENERATE_SUMMARY_NAME", "Zusammenfassung generieren"
    },

    {
      "MOVE_DATABASE_FILES_NAME", "Datenbankdateien verschieben"
    },

    {
      "RENAME_DATABASE_NAME", "Datenbank umbenennen"
    },

    {
      "STEP_PRE_UPG_STEPS", "Pre-Upgradeschritte"
    },

    {
      "STEP_PRE_UPG_SCRIPT", "Schritt \"Benutzerdefinierte Pre-Upgradeskripte\""
    },

    {
      "STEP_PRE_UPG", "Pre-Upgradeschritt"
    },

    {
      "STEP_DB_UPG_STEPS", "Datenbankupgradeschritte"
    },

    {
      "STEP_CFG_DB_IN_NEW_HOME", "Schritt \"Datenbank in neuem Oracle Home konfigurieren\""
    },

    {
      "STEP_DB_COMP_UPG", "Schritt \"Datenbank- und Komponentenupgrade\""
    },

    {
      "STEP_POST_DB_UPG_SCRIPTS", "Schritt \"Post-Datenbankupgradeskripte\""
    },

    {
      "STEP_POST_UPG_STEPS", "Post-Upgradeschritte"
    },

    {
      "STEP_POST_UPG", "Post-Upgradeschritt"
    },

    {
      "STEP_POST_UPG_SCRIPT", "Schritt \"Benutzerdefinierte Post-Upgradeskripte\""
    },

    {
      "STEP_TZ_UPG", "Schritt \"Zeitzonenupgrade\""
    },

    {
      "STEP_GEN_SUMMARY", "Zusammenfassung generieren"
    },

    {
      "STEP_MOVE_DATABASE_FILES", "Schritt \"Datenbankdateien verschieben\""
    },

    {
      "DATABASE_NAME_LABEL", "Datenbankname"
    },

    {
      "CURR_OHOME_LABEL", "Source Oracle Home"
    },

    {
      "CURR_DB_VER_LABEL", "Quelldatenbankversion"
    },

    {
      "TARG_OHOME_LABEL", "Oracle-Zielstandardverzeichnis"
    },

    {
      "TARG_DB_VER_LABEL", "Zieldatenbankversion"
    },

    {
      "BKUP_LOC_LABEL", "Backup-Speicherort"
    },

    {
      "BKUP_AVAIL_SPACE_LABEL", "Verfügbarer Speicherplatz (MB)"
    },

    {
      "BKUP_SPACE_NEEDED_LABEL", "Erforderlicher Speicherplatz (MB)"
    },

    {
      "BKUP_SUMMARY_LABEL", "Die Datenbank kann durch Ausführung des folgenden Skripts \"{0}\" aus dem Backup-Speicherort zurückgeschrieben werden.\nHINWEIS: Bei diesem Vorgang werden alle Upgrade-Änderungen entfernt, die von dem Assistenten für das Datenbank-Upgrade vorgenommen wurden."
    },

    {
      "UPGRADE_TZ_SUMMARY_LABEL", "Die Zeitzonenversion und die TIMESTAMP WITH TIME ZONE-Daten der Datenbank wurden erfolgreich von Version {0} auf Version {1} upgegradet."
    },

    {
      "NEW_DBNAME_LABEL", "Neuer Datenbankname"
    },

    {
      "MIGRATION_COMPONENTS", "Datenbankkomponenten für Upgrade"
    },

    {
      "DATABASE_COMPONENTS", "Datenbankkomponenten"
    },

    {
      "MANUAL_MIGRATION", "Datenbankkomponenten, die ein manuelles Upgrade erfordern:"
    },

    {
      "DEFAULT_MIGRATION_MANUAL_DOC", "Oracle Database Upgrade Guide"
    },

    {
      "INIT_CHANGES_TITLE", "Änderungen bei Initialisierungsparametern"
    },

    {
      "INIT_CHANGES", "Folgende Änderungen werden bei den Initialisierungsparametern vorgenommen:"
    },

    {
      "INIT_CHANGES_DONE", "Folgende Änderungen wurden an den Initialisierungsparametern vorgenommen:"
    },

    {
      "ADD_PARAMS", "Hinzuzufügende Parameter:"
    },

    {
      "ADD_PARAMS_DONE", "Hinzugefügte Parameter"
    },

    {
      "UPDATE_PARAMS", "Zu aktualisierende Parameter:"
    },

    {
      "UPDATE_PARAMS_DONE", "Aktualisierte Parameter:"
    },

    {
      "RENAME_PARAMS", "Umzubenennende Parameter:"
    },

    {
      "RENAME_PARAMS_DONE", "Umbenannte Parameter:"
    },

    {
      "OBSOLETE_PARAMS", "Zu entfernende veraltete Parameter:"
    },

    {
      "OBSOLETE_PARAMS_DONE", "Veraltete Parameter entfernt:"
    },

    {
      "UNHANDLED_PARAMS", "Zu kommentierende Parameter:"
    },

    {
      "UNHANDLED_PARAMS_DONE", "Kommentierte Parameter:"
    },

    {
      "DATABASE_AREA_OPTION", "Gemeinsamen Speicherort für alle Datenbankdateien verwenden"
    },

    {
      "DATABASE_FILE_LOCATION", "Speicherort der Datenbankdateien"
    },

    {
      "USE_OMF", "Oracle Managed Files verwenden"
    },

    {
      "DB_CREATE_FILE_DEST_LABEL", "Datenbankbereich"
    },

    {
      "MAP_FILE_OPTION", "Mapping-Datei zur Angabe des Speicherorts der Datenbankdateien verwenden"
    },

    {
      "MAP_FILE_LOCATION", "Mapping-Datei"
    },

    {
      "DATABASE_IDENTIFICATION", "Datenbank-ID"
    },

    {
      "GDB_NAME_LABEL", "Globaler Datenbankname"
    },

    {
      "RESTORE_CONFIRMATION_DATABASE", "Möchten Sie die alte Datenbank wirklich zurückschreiben?\nHinweis: Durch diesen Vorgang werden alle Upgrade-Änderungen entfernt, die vom Assistenten für das Datenbank-Upgrade vorgenommen wurden."
    },

    {
      "RESTORE_CONFIRMATION_SETTINGS_ONLY", "Möchten Sie Änderungen an dem Oracle-Standardverzeichnis, die von dem Assistenten für das Datenbank-Upgrade vorgenommen wurden, wirklich zurücksetzen?\n\nHinweis: Die Datenbank wird nicht zurückgeschrieben, weil das Backup nicht von dem Assistenten für das Datenbank-Upgrade vorgenommen wurde. Schreiben Sie die alte Datenbank aus dem Backup zurück, das Sie angefertigt haben."
    },

    {
      "NAME", "Name"
    },

    {
      "VALUE", "Wert"
    },

    {
      "OLD_VALUE", "Alter Wert"
    },

    {
      "OLD_VALUE_CONTENT", "[Kein alter Wert]"
    },

    {
      "NEW_VALUE", "Neuer Wert"
    },

    {
      "MANUAL_UPG_DETAIL", "Detail für manuelles Upgrade"
    },

    {
      "MANUAL_COMP_STATUS", "Manuelles Upgrade ist erforderlich. In \"{0}\" finden Sie weitere Einzelheiten."
    },

    {
      "SOURCE_DB_NAME", "Datenbankname"
    },

    {
      "TARGET_DB_NAME", "Zieldatenbankname"
    },

    {
      "OLD_NAME", "Alter Name"
    },

    {
      "NEW_NAME", "Neuer Name"
    },

    {
      "RESULT_PAGE_TITLE", "Upgrade-Ergebnisse"
    },

    {
      "DB_DETAIL_TITLE", "Datenbank-Details"
    },

    {
      "UPGRADE_DETAIL_TITLE", "Upgrade-Details"
    },

    {
      "UPGRADE_STEPS_PERF_TITLE", "Informationen über die Ausführung der einzelnen Schritte:"
    },

    {
      "STEP_NAME", "Schrittname"
    },

    {
      "LOG_FILE_NAME", "Name von Log-Datei"
    },

    {
      "STATUS", "Status"
    },

    {
      "STATUS_SKIPPED", "Übersprungen"
    },

    {
      "STATUS_SUCC", "Erfolgreich"
    },

    {
      "STATUS_FAILED", "Nicht erfolgreich"
    },

    {
      "SOME_DETAIL", "Einige Informationen über den Schritt sind verfügbar."
    },

    {
      "GO_TOP", "Zum Anfang gehen"
    },

    {
      "MIG_COMPLETION", "Die folgende Zusammenfassung führt die Schritte auf, die während des Upgradeprozesses ausgeführt wurden. Logdateien für alle Schritte sowie diese Zusammenfassung sind in \"{0}\" verfügbar."
    },

    {
      "SOURCE_DB", "Quelldatenbank"
    },

    {
      "TARGET_DB", "Zieldatenbank"
    },

    {
      "VERSION", "Release:"
    },

    {
      "VERSION_HEADER", "Version"
    },

    {
      "NAME:", "Name:"
    },

    {
      "ORACLE_HOME", "Oracle-Standardverzeichnis:"
    },

    {
      "UPGRADE_SUMMARY_TITLE", "Zusammenfassung des Datenbank-Upgrades"
    },

    {
      "DB_UP_MSG_SUCC", "Datenbank-Upgrade wurde erfolgreich abgeschlossen, und die Datenbank ist einsatzbereit.\n"
    },

    {
      "DB_UP_MSG_SUCC_WITH_SKIP", "Oracle Database-Upgrade ist abgeschlossen, war jedoch bei einigen der Komponenten nicht erfolgreich. Siehe {0}."
    },

    {
      "DB_UP_MSG_SUCC_WITH_SKIP_CONSOLE", "Oracle Database-Upgrade wurde abgeschlossen, war jedoch bei einigen Komponenten nicht erfolgreich. Weitere Einzelheiten finden Sie in {0}."
    },

    {
      "DB_UP_MSG_FAILURE", "DBUA konnte die Datenbank oder einige ihrer Komponenten nicht upgraden. Prüfen Sie {0}."
    },

    {
      "DB_UP_MSG_FAILURE_CONSOLE", "DBUA konnte die Datenbank oder einige ihrer Komponenten nicht upgraden. Weitere Einzelheiten finden Sie in {0}."
    },

    {
      "GENERATE_MAP_FILE_DONE", "Datenbank-Map-Datei {0} wurde generiert."
    },

    {
      "ASM_MSG_FAILURE", "DBUA konnte ASM nicht upgraden. Prüfen Sie {0}."
    },

    {
      "ASM_MSG_FAILURE_CONSOLE", "DBUA konnte ASM nicht upgraden. Weitere Einzelheiten finden Sie in {0}."
    },

    {
      "UPGRADE_DETAIL_TITLE_LINK", "Upgrade-Detail"
    },

    {
      "POST_MIG_SQLLOG_TITLE", "#Führen Sie die folgende Gruppe von SQL-Befehlen nach dem Datenbank-Upgrade aus. "
    },

    {
      "POST_MIG_DEL_DATAFILE", "#Löschen Sie die Datendatei in \"{0}\"."
    },

    {
      "POST_MIG_STARTUPDB", "#Starten Sie die Datenbank mit der Option \"{0}\"."
    },

    {
      "POST_MIG_NEWUSER_LOCK", "#Mit dem folgenden SQL-Befehl sperren Sie den Account für neue Benutzer, die zu der Datenbank hinzugefügt wurden."
    },

    {
      "PRE_MIGRATION_CHECKS", "Warnungen ignoriert"
    },

    {
      "POST_MIGRATION_CHECKS", "Warnungen"
    },

    {
      "INSTANCE_LIST_SUMMARY", "Die folgenden Cluster-Datenbankinstanzen werden aktualisiert:"
    },

    {
      "INSTANCE_LIST_RESULT", "Die folgenden Cluster-Datenbankinstanzen werden aktualisiert:"
    },

    {
      "VIRTUAL_IP_FOR_DBCLUA", "Virtuelle IP-Adresse für Datenbank-Cluster-Alias eingegeben"
    },

    {
      "VIRTUAL_IP_FOR_NODES", "Virtuelle IP-Adressen für Knoten eingegeben"
    },

    {
      "VIRTUAL_IP_DETAILS", "Virtuelle IP-Adressen eingegeben"
    },

    {
      "IP_ADDRESS", "IP-Adresse"
    },

    {
      "IP_NETMASK", "IP-Netzwerkmaske"
    },

    {
      "CONFIG_TYPE", "Konfigurationstyp:"
    },

    {
      "RAC", "Real Application Clusters"
    },

    {
      "PRIMARY_SECONDARY", "Primär/Sekundär"
    },

    {
      "RAC_GUARD_ONE", "Oracle Real Application Clusters Guard"
    },

    {
      "INSTANCE_DETAILS", "Datenbankinstanzen"
    },

    {
      "STATUS", "Status"
    },

    {
      "ACTIVE", "Aktiv"
    },

    {
      "INACTIVE", "Inaktiv"
    },

    {
      "SERVICES_DETAILS", "Datenbank-Services"
    },

    {
      "SERVICES_CONFIGURED", "Konfigurierte Services"
    },

    {
      "INSTANCE_NAME", "Instanzname"
    },

    {
      "NODE_NAME", "Knotenname"
    },

    {
      "SERVICE_NAME", "Service-Name"
    },

    {
      "PREFERRED_INSTANCE", "Bevorzugte Instanzen"
    },

    {
      "AVAILABLE_INSTANCE", "Verfügbare Instanzen"
    },

    {
      "INSTANCE_NOT_USED", "Nicht benutzte Instanzen"
    },

    {
      "TAF_POLICY", "TAF Policy"
    },

    {
      "NONE", "None"
    },

    {
      "BASIC", "Basic"
    },

    {
      "PRECONNECT", "Pre-connect"
    },

    {
      "PRE_CONVERSION_NAME", "Pre-Konvertierungsschritt"
    },

    {
      "PRE_CONVERSION_OP_NAME", "Pre-Konvertierung wird ausgeführt"
    },

    {
      "POST_CONVERSION_NAME", "Post-Konvertierungsschritt"
    },

    {
      "POST_CONVERSION_OP_NAME", "Post-Konvertierung wird ausgeführt"
    },

    {
      "LOCK_USERS_STEP_NAME", "Datenbank für Vorgang im Exclusive-Modus festlegen"
    },

    {
      "LOCK_USERS_STEP_OP_NAME", "Datenbank wird für Vorgang im Exclusive-Modus festgelegt"
    },

    {
      "UNLOCK_USERS_STEP_NAME", "Datenbanken für normalen Vorgang festlegen"
    },

    {
      "UNLOCK_USERS_STEP_OP_NAME", "Datenbank wird für normalen Vorgang festgelegt"
    },

    {
      "CREATE_DBAPPS_NAME", "Datenbankressourcen für RAC High Availability Extensions erstellen"
    },

    {
      "CREATE_DBAPPS_OP_NAME", "Datenbankressourcen werden erstellt"
    },

    {
      "UPDATE_NETCONFIG_NAME", "Netzwerkkonfiguration aktualisieren"
    },

    {
      "UPDATE_NETCONFIG_OP_NAME", "Netzwerkkonfiguration wird aktualisiert"
    },

    {
      "HA_HALT_PACKS_STEP_NAME", "PFS-Packs löschen"
    },

    {
      "HA_BOOT_PACKS_STEP_NAME", "PFS-Packs erstellen"
    },

    {
      "HA_HALT_PACKS_STEP_OP_NAME", "PFS-Packs werden gelöscht"
    },

    {
      "HA_BOOT_PACKS_STEP_OP_NAME", "PFS-Packs werden erstellt"
    },

    {
      "RESTART_DB_NAME", "Datenbank wird neu gestartet"
    },

    {
      "RESTART_DB_OP_NAME", "Datenbank wird neu gestartet"
    },

    {
      "CUSTOM_SCRIPT_NAME_LABEL", "Skript-Name"
    },

    {
      "CUSTOM_SCRIPTS", "Die folgenden SQL-Skripts werden am Ende des Upgrades ausgeführt:"
    },

    {
      "POST_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripts wurden nach dem Upgrade ausgeführt:"
    },

    {
      "PRE_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripte werden vor dem Upgrade ausgeführt:"
    },

    {
      "PRE_UPG_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripts wurden vor dem Upgrade ausgeführt:"
    },

    {
      "EM_CONFIG_GRID_CONTROL", "Die Datenbank wird zentral mit Oracle Enterprise Manager Grid Control verwaltet."
    },

    {
      "EM_CONFIG_CLOUD_CONTROL", "Die Datenbank wird zentral mit Oracle Enterprise Manager Cloud Control verwaltet."
    },

    {
      "EM_CONFIG_DB_CONTROL", "Die Datenbank wird lokal mit Oracle Enterprise Manager Database Control verwaltet."
    },

    {
      "EM_CONFIG_EM_EXPRESS", "Die Datenbank wird von Enterprise Manager Database Express verwaltet."
    },

    {
      "EM_CONFIG_UPGRADED", "Upgrade der Oracle Enterprise Manager-Konfiguration wird vorgenommen."
    },

    {
      "TZ_UPGRADE_SUMMARY", "Die Zeitzonenversion und die TIMESTAMP WITH TIME ZONE-Daten der Datenbank werden von Version {0} auf Version {1} upgegradet."
    },

    {
      "VIEW_10G_DOC", "In dem folgenden Dokument werden wichtige Änderungen im Verhalten gegenüber früheren Datenbank-Releases beschrieben:\n{0}\n"
    },

    {
      "UPGRADE_ASM_SUMMARY_TITLE", "Zusammenfassung von ASM Upgrade"
    },

    {
      "SOURCE", "Quelle"
    },

    {
      "TARGET", "Ziel"
    },

    {
      "ASM_UPG_MSG_SUCC", "ASM Upgrade wurde erfolgreich abgeschlossen, und ist einsatzbereit.\n"
    },

    {
      "LISTENER_REGISTRATION_NAME", "Listener-Registrierung"
    },

    {
      "LISTENER_REGISTRATION_NAME_LABEL", "Listener-Name"
    },

    {
      "LISTENER_REGISTRATION", "Die folgenden Listener werden mit der Datenbank registriert:"
    },

    {
      "POST_LISTENER_REGISTRATION", "Die folgenden Listener sind mit der Datenbank registriert:"
    },

    {
      "TABLESPACE_CREATION_LABEL", "Zu erstellende Tablespaces"
    },

    {
      "DATAFILE", "Datendatei"
    },

    {
      "SIZE", "Größe"
    },

    {
      "TABLESPACE_CREATION_DESC", "Der folgende Tablespace wird erstellt:"
    },

    {
      "POST_TABLESPACE_CREATION_DESC", "Der folgende Tablespace ist erstellt:"
    },

    {
      "CLONE_DATA_GATHERING", "Informationen aus der Datenbank werden erfasst"
    },

    {
      "CLONE_INSTANCE", "Oracle-Instanz wird geändert und gestartet"
    },

    {
      "CLONE_RMAN_COPY", "Datenbankdateien werden kopiert"
    },

    {
      "CLONE_DB_SWITCH", "Datenbankdateien werden gewechselt"
    },

    {
      "CLONE_POST_CLONING", "Datenbank wird aufgeräumt"
    },

    {
      "STEP_DBMOVE_STEPS", "Schritte \"Datenbank verschieben\""
    },

    {
      "STEP_DB_MOVE", "Datenbank aus neuem Home starten"
    },

    {
      "STEP_POST_DB_MOVE", "Post-Datenbankverschiebungsvorgang ausführen"
    },

    {
      "DB_MOVE_NAME", "Datenbank aus neuem Home starten"
    },

    {
      "DB_MOVE_OP_NAME", "Datenbank aus neuem Home starten"
    },

    {
      "POST_DB_MOVE_OP_NAME", "Post-Datenbankverschiebungsvorgang ausführen"
    },

    {
      "STEP_CUSTOM_SCRIPTS", "Schritt \"Benutzerdefinierte Skripte\""
    },

    {
      "MOVE_DATABASE_SUMMARY_TITLE", "Zusammenfassung von Datenbankverschiebung"
    },

    {
      "STEP_BACKUP_DATABASE", "Schritt \"Datenbankbackup\""
    },

    {
      "STEP_LSNR_CONFIG", "Schritt \"Listener-Konfiguration\""
    },

    {
      "CANCEL", "Abbrechen"
    },

    {
      "DIAGNOSTIC_DEST_WARNING", "Der ORACLE_BASE-Wert in Ihrer Umgebung \"{0}\" unterscheidet sich von dem bei der Installation angegebenen Wert \"{1}\".  DBUA verwendet ORACLE_BASE, um Standarddateispeicherorte für das Upgrade abzuleiten. Möchten Sie die neue ORACLE_BASE-Einstellung wirklich verwenden?"
    },

    {
      "DBMA_TITLE", "Assistent für das Datenbank-Upgrade"
    },

    {
      "RESTORE_DB_INFO_MSG", "Datenbank wird zurückgeschrieben. Bitte warten..."
    },

    {
      "MOVE_DATABASE_RESULT_TITLE", "Datenbankergebnisse verschieben"
    },

    {
      "MOVE_DB_DETAIL_TITLE_LINK", "Datenbankdetail verschieben"
    },

    {
      "DB_MOVE_MSG_SUCC_WITH_SKIP", "Verschieben der Oracle-Datenbank wurde abgeschlossen, jedoch waren einige Schritte nicht erfolgreich. Weitere Einzelheiten finden Sie in {0}"
    },

    {
      "DB_MOVE_MSG_FAILURE_CONSOLE", "Verschieben der Datenbank durch DBUA oder einige ihrer Schritte waren nicht erfolgreich. Weitere Einzelheiten finden Sie in {0}."
    },

    {
      "DB_MOVE_MSG_SUCC", "Datenbankverschiebung wurde erfolgreich abgeschlossen, und die Datenbank ist einsatzbereit.\n"
    },

    {
      "MOVE_DATABASE_DETAIL_TITLE", "Datenbankdetails verschieben"
    },

    {
      "MOVE_DB_OPERATION_COMPLETION", "Die folgende Zusammenfassung führt die Schritte auf, die während des Datenbank-Verschiebungsprozesses ausgeführt wurden. <b>Logdateien für alle Schritte sowie diese Zusammenfassung sind in \"{0}\" verfügbar.</b>"
    },

    {
      "MOVE_DB_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripte werden am Ende der Datenbankverschiebung ausgeführt:"
    },

    {
      "MOVE_DB_POST_CUSTOM_SCRIPTS", "Die folgenden SQL-Skripte wurden nach der Datenbankverschiebung ausgeführt:"
    },

    {
      "WINDOWS_SECURITY_PASSOWRD_STORE_FAILURE", "Die Benutzerzugangsdaten für das Oracle Home konnten nicht im Wallet gespeichert werden. Zugrunde liegendes Problem: {0}"
    },

    {
      "STEP_EM_CONFIG", "Konfigurationsschritt für Enterprise Manager"
    },

    {
      "RECOVERY_OPTIONS", "Recovery-Optionen"
    },

    {
      "NEW_BACKUP_RESTORE_OPTION", "Erstellt ein neues Offline-RMAN-Backup und stellt die Datenbank im Falle eines Upgradefehlers mit diesem Backup wieder her."
    },

    {
      "EXISTING_BACKUP_RESTORE_OPTION", "Nutzt das vorhandene RMAN-Backup, um die Datenbank bei einem Upgradefehler wiederherzustellen."
    },

    {
      "CREATE_GRP_RESTORE_OPTION", "Erstellt einen neuen garantierten Restore Point vor dem Upgrade und führt für die Datenbank bei Upgradefehlern ein Flashback durch."
    },

    {
      "EXISTING_GRP_RESTORE_OPTION", "Nutzt vorhandenen garantierten Restore Point \"{0}\", um für die Datenbank bei Upgradefehlern ein Flashback durchzuführen."
    },

    {
      "RMAN_BACKUP", "RMAN-Backup"
    },

    {
      "GUARANTEED_RESTORE_POINT", "Garantierter Restore Point"
    },

    {
      "PREUPGRADE_WARNINGS_IGNORED", "Prüfungen vor dem Upgrade"
    },

    {
      "RESTORE_DB_WITH_OPTION_INFO_MSG", "Datenbank wird mithilfe von {0} wiederhergestellt. Bitte warten..."
    }
  };
}
