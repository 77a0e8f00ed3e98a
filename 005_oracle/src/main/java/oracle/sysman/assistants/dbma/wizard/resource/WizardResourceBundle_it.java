/*
 * Supplies the Italian text for the database upgrade assistant's wizard screens as key/value
 * pairs. The pairs cover labels, button captions, check and status names, and validation messages,
 * some of which are MessageFormat patterns with a {0} placeholder. The class holds no logic of its
 * own. ResourceBundle.getBundle picks it for an Italian locale through the _it suffix on the base
 * name and creates it with the public no-argument constructor. The inherited ListResourceBundle
 * code then calls getContents to build the key lookup that getString and getObject search.
 */
package oracle.sysman.assistants.dbma.wizard.resource;

import java.util.ListResourceBundle;

/**
 * Lookups against this bundle match keys exactly and are case-sensitive. A key not found here is
 * looked up in the parent bundle that getBundle links in, if there is one. If no bundle in the
 * chain has the key, MissingResourceException is thrown. New keys therefore have to be spelled
 * exactly as the callers request them.
 */
public class WizardResourceBundle_it extends ListResourceBundle {
  /**
   * Must stay public and take no arguments, because ResourceBundle.getBundle creates the bundle
   * reflectively through this constructor. It has no state to set up, since all data lives in the
   * static contents table.
   */
  public WizardResourceBundle_it() {
  }

  /**
   * Returns the shared static table itself rather than a copy. ListResourceBundle calls this when
   * it first needs a lookup and turns the pairs into its internal map. A null key or a null value
   * in any row makes that step throw NullPointerException, so every row must hold two non-null
   * entries. Every value here is a String, so the cast inside getString succeeds for every key in
   * the table.
   */
  public Object[][] getContents() {
    return contents;
  }

  static Object[][] contents = {
  {"LABEL_DESC1", "\n\n\nL'Assistente all'aggiornamento del database (DBUA) guida " +
   "l'utente in modo interattivo durante l'aggiornamento del database Oracle a Oracle Database 12c Release 1 (12.1)."},
  {"LABEL_DESC2", "\n\nDBUA pu\u00f2 essere utilizzato per eseguire l'aggiornamento delle "+
   "release principali del database Oracle supportate per l'aggiornamento diretto. Inoltre, " +
   "DBUA consente di aggiornare i database creati utilizzando un'edizione qualsiasi del " +
   "software Oracle Database, compresi i database Express Edition (XE)."},
  {"LABEL_DESC3", "\n\nDBUA pu\u00f2 anche essere utilizzato per spostare un database " +
   "Oracle da una diversa Oracle home all'interno della stessa release.\n\n\n"},
  {"LABEL_DESC", "Selezionare l'operazione da eseguire:"},
  {"LABEL_UPGRADE_DB", "Aggiorna database Oracle"},
  {"LABEL_MIGRATE_DB", "Sposta il database da una diversa Oracle home della release 12.1"},
  {"LABEL_ORACLE_HOME", "Oracle home di destinazione"},
  {"LABEL_SELECT_DB", "Selezione del database"},
  {"LABEL_TARGET_ORACLE_HOME", "Oracle home di destinazione"},
  {"LABEL_TARGET_ORACLE_HOME_VERSION", "Release Oracle home di destinazione"},
  {"LABEL_SOURCE_ORACLE_HOME", "Oracle home di origine"},
  {"LABEL_SOURCE_ORACLE_HOME_VERSION", "Release Oracle home di origine"},
  {"LABEL_SELECT", "Seleziona"},
  {"LABEL_NAME_SID", "Nome/SID"},
  {"LABEL_VERSION", "Release"},
  {"LABEL_DB_STATUS", "Stato"},
  {"LABEL_TYPE", "Tipo"},
  {"DB_TYPE_SI", "Istanza singola"},
  {"DB_TYPE_SIHA", "Oracle Restart"},
  {"DB_TYPE_RAC", "RAC"},
  {"DB_TYPE_RACONE", "RAC One"},
  {"DB_STATUS_UP", "Attiva"},
  {"DB_STATUS_DOWN", "Inattiva"},
  {"LABEL_PASSWORD", "Password"},
  {"LABEL_PASSWORD_TITLE", "Specifica credenziali"},
  {"LABEL_WINDOWS_SER_USER", "Utente Oracle home"},
  {"LABEL_SYSDBA_USER_NAME", "Nome utente SYSDBA"},
  {"SHOW_TYPE_ALL", "Tutto"},
  {"SHOW_TYPE_WARNING_AND_FAILURE", "Avvertenza ed errore"},
  {"SHOW_TYPE_FAILURE_ONLY", "Solo errori"},
  {"ACTION_FIX", "Correggi"},
  {"ACTION_IGNORE", "Ignora"},
  {"ACTION_REVALIDATE", "Riconvalida"},
  {"LABEL_SHOW", "Mostra"},
  {"LABEL_SET_ACTION", "Imposta azione"},
  {"LABEL_VALIDATION", "Convalida"},
  {"LABEL_STATUS", "Severit\u00e0"},
  {"LABEL_FIXABLE", "Risolvibile"},
  {"LABEL_ACTION", "Azione"},
  {"ABEL_VALIDATION_RESULT", "Risultati convalida"},
  {"LABEL_VALIDATION_DETAIL", "Dettagli di convalida"},
  {"LABEL_CHECK_AGAIN", "Controlla di nuovo"},
  {"LABEL_FIX_CHECK", "Applica azione"},
  {"STATUS_SUCCESS", "Riuscito"},
  {"STATUS_WARNING", "Avvertenza"},
  {"STATUS_FAILURE", "Errore"},
  {"STATUS_ALERT", "Avviso"},
  {"FIXABLE_YES", "S\u00ec"},
  {"FIXABLE_NO", "No"},
  {"FIXUP_STAGE_VALIDATION", "Ora"},
  {"FIXUP_STAGE_PREUPGRADE", "Operazioni precedenti all'aggiornamento"},
  {"FIXUP_STAGE_POSTUPGRADE", "Operazioni successive all'aggiornamento"},
  {"FIXUP_DETAIL_DESC", "Correzione"},
  {"FIXUP_DETAIL_STATUS", "Stato"},
  {"FIXUP_DETAIL_OUTPUT", "Output"},
  {"RUN_PRE_UPGRADE_UTILITY", "Esegui l'utilit\u00e0 per le operazioni precedenti all'aggiornamento..."},
  {"TITLE_PRE_UPGRADE_UTILITY", "Controlli utilit\u00e0 per le operazioni precedenti all'aggiornamento"},
  {"TITLE_RAC_DB_CHECK", "Controlli aggiornamento database RAC"},
  {"RUN_RAC_HOME_CHECK", "Esegui controllo RAC home ..."},
  {"RUN_RAC_LSNR_CHECK", "Esegui controllo listener RAC ..."},
  {"RUN_RAC_DB_CHECK", "Esegui controllo database RAC ..."},
  {"TITLE_DB_UPGRADE_CHECK", "Controlli di aggiornamento del database"},
  {"RUN_DB_OPTION_CHECK", "Esegui controllo opzioni database ..."},
  {"RUN_UPGRADE_PERMISSION_CHECK", "Esegui controllo autorizzazione all'aggiornamento ..."},
  {"RUN_HOME_OWNER_CHECK", "Esegui controllo proprietario Oracle home ..."},
  {"RUN_SUPPORTED_VERSION_CHECK", "Esegui controllo versione aggiornamento supportata ..."},
  {"RUN_ASM_UPGRADE_FEASIBLE_CHECK", "Esegui controllo fattibilit\u00e0 aggiornamento ASM ..."},
  {"NEED_HANDLE_ERR_WARN", "\u00c8 necessario gestire gli errori e le avvertenze seguenti:"},
  {"NEED_HANDLE_ERR", "\u00c8 necessario gestire gli errori seguenti:"},
  {"NEED_HANDLE_WARN", "\u00c8 necessario gestire le avvertenze seguenti:"},
  {"DETAIL_WINDOW_TITLE", "Dettagli di convalida"},
  {"DETAIL_WINDOW_CLOSE", "Chiudi"},
  {"DETAIL", "Dettagli: "},
  {"CAUSE", "Causa: "},
  {"ACTION", "Azione: "},
  {"EXPECTED", "Previsto: "},
  {"ACTUAL", "Effettivo: "},
  {"LABEL_METHOD", "Parallelismo di aggiornamento"},
  {"LABEL_OPTION", "Opzioni di aggiornamento"},
  {"LABEL_TIMEZONE", "Aggiornamento fuso orario"},
  {"LABEL_SCRIPTS", "Script SQL personalizzati"},
  {"LABEL_LOCATION", "Posizioni file"},
  {"LABEL_PARALLELISM", "Selezionare il parallelismo di aggiornamento:"},
  {"LABEL_PARALLELISM_RECOMPILE", "        Selezionare il parallelismo di ricompilazione:"},
  {"LABEL_STATISTICS", "Raccogliere le statistiche prima dell'aggiornamento"},
  {"LABEL_OFFLINE", "Impostare le tablespace utente come di sola lettura durante l'aggiornamento"},
  {"LABEL_RECOMPILE", "Ricompilare gli oggetti non validi durante le operazioni successive all'aggiornamento."},
  {"LABEL_ARCHIVELOG", "Tenere abilitato il log di archivio durante l'aggiornamento"},
  {"LABEL_TIMEZONE_UPGRADE", "Aggiorna dati fuso orario"},
  {"LABEL_BEFORE_UPGRADE", "Prima dell'aggiornamento"},
  {"LABEL_AFTER_UPGRADE", "Dopo l'aggiornamento"},
  {"LABEL_BROWSE", "Sfoglia"},
  {"LABEL_DIAGDEST", "Destinazione Diagnostic"},
  {"LABEL_AUDITDEST", "Destinazione dei file di audit"},
  {"LABEL_SCRIPTDESC", "Specificare uno o pi\u00f9 script SQL da eseguire prima e/o dopo l'aggiornamento."},
  {"LABEL_BACKUP_RESTORE", "Selezionare un'opzione per ripristinare il database in caso di problemi di aggiornamento:"},
  {"LABEL_GRP", "Usa flashback e punto di ripristino garantito"},
  {"LABEL_BACKUP", "Usa backup RMAN"},
  {"LABEL_NOTHING", "Si dispone gi\u00e0 di una strategia di backup e ripristino"},
  {"LABEL_CREATE_GRP", "Crea un nuovo punto di ripristino garantito"},
  {"LABEL_EXIST_GRP", "Usa un punto di ripristino garantito esistente"},
  {"LABEL_CREATE_BACKUP", "Crea un nuovo backup RMAN non in linea"},
  {"LABEL_BACKUP_LOC", "Posizione del backup"},
  {"LABEL_EXIST_BACKUP", "Usa un backup RMAN esistente"},
  {"LABEL_RESTORE_LOC", "Ripristina posizione script"},
  {"LABEL_RESTORE_SCRIPT", "Visualizza/modifica script di ripristino"},
  {"LABEL_BACKUP_TS", "Indicatore orario ultimo backup RMAN:"},
  {"OK_BUTTON", "OK"},
  {"CANCEL_BUTTON", "Annulla"},
  {"MORE_DETAILS", "pi\u00f9 dettagli"},
  {"SPECIFY_BACKUP_LOCATION", "Specificare la posizione del backup"},
  {"SPECIFY_ABSOLUTE_PATH", "Il percorso specificato \"{0}\" \u00e8 relativo. Specificare un percorso assoluto."},
  {"MIGRATION_COMPLETION_MESSAGE", "Aggiornamento completato. Fare clic su \"OK\" " +
   "per visualizzare i risultati dell'aggiornamento."},
  {"DB_MOVE_COMPLETION_MESSAGE", "Spostamento del database completato. Fare clic su \"OK\" "+
   "per visualizzare i risultati dello spostamento."},
  {"UPGRADE_COMPLETION_MESSAGE", "Aggiornamento completato. Fare clic su \"{0}\" "+
   "per visualizzare i risultati dell''aggiornamento."},
  {"DATABASE_MOVE_COMPLETION_MESSAGE", "Spostamento del database completato. Fare clic " +
   "su \"{0}\" per visualizzare i risultati dello spostamento."},
  {"LABEL_FRA_SIZE", "Dimensione area di recupero rapido"},
  {"LABEL_FRA_LOCATION", "Posizione area di recupero rapido"},
  {"LABEL_MAPPING_FILE_LOCATION", "File di mapping"},
  {"LABEL_COMMON_DATABASE_FILES_LOCATION", "Utilizzare la posizione comune per tutti i file di database"},
  {"LABEL_MOVE_DATABASE_FILES", "Sposta i file di database nell'ambito del processo di aggiornamento"},
  {"LABEL_MOVE_DATABASE_FILES_TITLE", "Sposta i file del database"},
  {"LABEL_MOVE_FRA", "Sposta l'area di recupero rapido nell'ambito del processo di aggiornamento"},
  {"LABEL_DATABASE_FILES_LOCATION", "Posizione dei file di database"},
  {"LABEL_FILE_SYSTEM", "File system"},
  {"LABEL_AUTOMATIC_STORAGE_MANAGEMENT", "Automatic Storage Management"},
  {"LABEL_MULTIPLEX_REDO_CNTL", "Multiplex di redo log e control file"},
  {"LABEL_USE_OMF", "Usa Oracle Managed Files"},
  {"LABEL_SPECIFY_MAPPING_FILE", "Utilizzare un file di mapping per specificare la posizione dei file di database"},
  {"LABEL_RENAME_DATABASE", "Rinomina il database"},
  {"LABEL_STORAGE_TYPE", "Tipo di memorizzazione"},
  {"LABEL_GLOBAL_DATABASE_NAME", "Nome database globale"},
  {"DIRECTORY_DATAFILELOC_NOT_EXITST", "La directory \"{0}\" nella posizione dei file " +
   "di dati non esiste."},
  {"DATAFILELOC_NOT_DIRECTORY", "\"{0}\" non \u00e8 una directory"},
  {"DIRECTORY_FRALOC_NOT_EXIST", "La directory \"{0}\" nella posizione dell''area di " +
   "recupero rapido non esiste."},
  {"FRALOC_NOT_DIRECTORY", "\"{0}\" nella posizione dell''area di recupero rapido non \u00e8 " +
   "una directory"},
  {"FILE_MAPFILELOC_NOT_EXIST", "Il file \"{0}\" nella posizione del file di mapping non esiste."},
  {"MAPFILELOC_NOT_FILE", "\"{0}\" nella posizione del file di mapping non \u00e8 un file"},
  {"DATAFILELOC_NOT_FILE", "\"{0}\" non \u00e8 un file"},
  {"DIRECTORY_DATAFILELOC_NOT_WRITABLE", "Impossibile scrivere su \"{0}\""},
  {"SID_NULL", "Il SID specificato \u00e8 vuoto"},
  {"GDBNAME_NULL", "Il campo Nome database globale specificato \u00e8 vuoto"},
  {"MOVE_DATABASE_ROLLING_FASHION", "Sposta il database in sequenza"},
  {"MOVE_DATABASE_CUSTOM_SCRIPTS_DESC", "Specifica uno script SQL personalizzato da " +
   "eseguire dopo lo spostamento del database"},
  {"MOVE_DATABASE_OPTIONS_TITLE", "Opzioni di spostamento del database"},
  {"HOME_VERSION_DIFFERENT", "La versione della home di database selezionata deve " +
   "essere uguale alla versione della Oracle home corrente"},
  {"DB_INFO_MSG", "Ottenimento informazioni dal database in corso..."},
  {"RMAN_RESTORE_SCRIPT_NOTE", "Specificare lo script di ripristino per il backup RMAN esistente"},
  {"RMAN_RESTORE_SCRIPT_TITLE", "Script di ripristino RMAN"},
  {"SPACE_USAGE_ERROR_MSG", "\u00c8 possibile visualizzare il report di analisi " +
   "dettagliata sullo spazio nel pannello di dettagli di seguito."},
  {"RESTORE_DB_BTN", "Ripristina database"},
  {"RESTORE_SETTINGS_BTN", "Ripristina solo impostazioni"},
  {"APPLYING_ACTION", "Applicazione delle azioni selezionate"}
  };
}
