/*
 * Italian user-interface text for a database gateway installer, supplied through the standard Java
 * resource bundle mechanism. The class keeps one static table of key/value pairs and hands it to
 * ListResourceBundle through getContents, which the library calls when a key is first looked up on
 * this bundle. The library then answers string lookups from a map built from that table. Keys are
 * plain strings shared across locales, so a key renamed here no longer matches a lookup that uses
 * the old name. Values are only looked up by their keys.
 */
package oracle.install.ivw.tg.resource;

import java.util.ListResourceBundle;

/**
 * ResourceBundle.getBundle picks this class by its _it suffix when the requested locale is
 * Italian. A key missing from this table is then searched for in the parent bundle, if one is
 * loaded, rather than failing at once. The class needs a public no-argument constructor for
 * getBundle to create it, and the implicit default constructor provides one. Adding a key here
 * only changes Italian output, so a new key should also be present in whichever bundle serves as
 * the fallback.
 */
public class TGDialogLabelResID_it extends ListResourceBundle
{
    static final Object[][] mesgKey =  
    {
        {"application.name",      "Installer di Oracle Database Gateway 12c Release 1"}, 
        {"application.logo",      "/oracle/install/ivw/tg/resource/image/logo.png"},
        {"application.splash",    "/oracle/install/ivw/tg/resource/image/splash.gif"},
        {"inventoryPage.name",     "Creare inventario"},
        {"getOracleHome.name",     "Specificare la posizione di installazione"}, 
        {"customInstallGUI.name",    "Componenti disponibili del prodotto"}, 
        {"iFMXGUI.name",        "Oracle Database Gateway per Informix"},
        {"sYBSGUI.name",        "Oracle Database Gateway per Sybase"},
        {"mSQLGUI.name",        "Oracle Database Gateway per Microsoft SQL Server"},
        {"tERAGUI.name",        "Oracle Database Gateway per Teradata"},
        {"aPPCGUI.name",        "Oracle Database Gateway per APPC"},
        {"wBSPGUI.name",        "Oracle Database Gateway per Websphere MQ"},
        {"wbspRemoteGUI.name",  "Coda Websphere MQ remota e canale"},
        {"wbspLocalGUI.name",   "Coda Websphere MQ locale e canale"}, 
        {"dB2GUI.name",         "Oracle Database Gateway for DRDA"},
        {"drdaasGUI.name",         "Oracle Database Provider per DRDA"},
        
        {"performChecks.name",    "Eseguire i controlli dei prerequisiti"},
                                                 
        {"summary.name",        "Riepilogo"},
        {"mtsDialog.name",      "Oracle Services for Microsoft Transaction Services"}, 
        {"mtsDialog.tag",       "Oracle Services for MTS"}, 
        {"schedulerAgent.name", "Database Oracle Scheduler Agent"}, 
        {"schedulerAgent.tag",  "Scheduler Agent"}, 
        {"setup.name",          "Installa prodotto"}, 
        {"finish.name",         "Fine"}, 
        {"finishupdates.name",  "Termina aggiornamenti"}, 
        {"recordingFinished.name",         "Fine della registrazione"},
        {"setup.description",   "Installazione di Oracle Database Gateway"},
        {"configJob.description",   "Configurazione di Oracle Database Gateway"},
        {"wizard.titleBar.wizardName",   "Installer di Oracle Database Gateway 12c Release 1"},
        {"getWindowsSecureOptionDetails.name",    "Specifica utente Oracle home"},
        {"getWindowsSecureOptionDetails.tag",    "Selezione utente Oracle home"},
        {"productLanguage.name",    "Selezionare le lingue del prodotto"},
        {"AutoUpdatesOptionsUI.name",   "Scarica aggiornamenti software"},
        {"UpdatesListUI.name",    "Applica aggiornamenti software"},
        
        /** Used for Install type selection */
        {"INSTALL_TG_INSTALL_TYPE_DLG_PROMPT", "Selezionare il tipo di installazione desiderato."},
        {"INSTALL_TG_INSTALL_MODE_PROMPT", "Scegliere la modalit\u00E0 di installazione."},
        {"INSTALL_TG_INSTALL_MODE_NEWINSTALL_LABEL", "Nuova &installazione"},
        {"INSTALL_TG_INSTALL_MODE_NEWINSTALL_PROMPT", "Installa il software client in una nuova posizione."},
        {"INSTALL_TG_INSTALL_MODE_UPGRADE_LABEL", "A&ggiorna"},
        {"INSTALL_TG_INSTALL_MODE_UPGRADE_PROMPT", "Aggiorna il software client alla versione corrente."},
            
        /** Used for Summary UI */
        {"INSTALL_TG_SUMMARY_GLOBAL_SETTING_CATEGORY","Impostazioni globali"},
		{"INSTALL_TG_SUMMARY_USER_DETAIL_CATEGORY","Informazioni su utenti e gruppi"},
        {"INSTALL_TG_SUMMARY_INVENTORY_CATEGORY","Informazioni sull'inventario"},
        {"INSTALL_TG_SUMMARY_INVENTORY_LOCATION","Posizione inventario"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_BASE", "Oracle Base"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME", "Posizione della Oracle home"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME_NAME", "Nome Oracle home"},
        {"INSTALL_TG_SUMMARY_TITLE_SOURCE_LOC", "Posizione di origine"},
        {"INSTALL_TG_SUMMARY_INSTALL_USER", "Nome utente:"},
        {"INSTALL_TG_SUMMARY_OPER_GROUP", "Gruppo oraInventory"},
        {"INSTALL_TG_SUMMARY_INSTALL_METHOD", "Metodo di installazione"},
        {"INSTALL_TG_SUMMARY_TYPE_LABEL", "Tipo di installazione"},
        {"INSTALL_TG_SUMMARY_TYPE_INSTANTTG_LABEL", "InstantGateway"},
        {"INSTALL_TG_SUMMARY_TYPE_ADMINISTRATOR_LABEL", "Amministratore"},
        {"INSTALL_TG_SUMMARY_TYPE_RUNTIME_LABEL", "Runtime"},
        {"INSTALL_TG_SUMMARY_TYPE_CUSTOM_LABEL", "Personalizzata"},
        {"INSTALL_TG_SUMMARY_TYPE_UPGRADE_LABEL", "Aggiorna"},
        {"INSTALL_TG_SUMMARY_DISK_SPACE", "Spazio su disco"},
        {"INSTALL_TG_SUMMARY_DISK_SPACE_REQUIRED", "richiesto {0}, disponibile {1}"},
										 
        /** Used for Location selection dialog */
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORAHOME_DESC","Specificare una posizione in cui memorizzare i file del software Oracle. Questa \u00E8 la directory della Oracle home."},
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORACLE_BASE","Oracle Base:"},
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORABASE_DESC","Specificare il percorso della Oracle Base in cui inserire tutti i file per il software Oracle e relativi alla configurazione. Questa posizione \u00E8 la directory Oracle Base."},
        
        /** Used for Finish dialog */
        {"INSTALL_TG_FINISH_DLG_SUCCESS_PROMPT","L'installazione di Oracle Gateway \u00E8 riuscita."},
        {"INSTALL_TG_FINISH_DLG_DESC", "Oracle Gateway "},
		
	/** Used for OraMTS Port Dialog */
        {"ORAMTS_DIALOG_DESC" , "Oracle MTS Recovery Service viene installato automaticamente con Oracle " + 
        "Services for Microsoft Transaction Server. Oracle MTS Recovery Service accetta le richieste di " + 
        "risoluzione delle transazioni equivoche coordinate tramite MS DTC avviate sul computer. Immettere " +
        "il numero della porta su cui Oracle MTS Recovery Service eseguir\u00E0 le operazioni " +
        "di ascolto per le richieste su questo computer."},					
        {"PORT_NUMBER_LABEL", "&Specificare il numero di porta: "},
        
        /** Used for 4IFMX Dialog */
        {"TG_4_IFMX_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Gateway per il database Informix."},
        {"TG_4_IFMX_HOSTNAME_LABEL", "No&me host database server Informix: "},
        {"TG_4_IFMX_PORT_NUM_LABEL", "Numero di p&orta database server Informix: "},
        {"TG_4_IFMX_SERVER_NAME_LABEL", "Nome ser&ver Informix: "},
        {"TG_4_IFMX_DB_NAME_LABEL", "Nome &database Informix: "},
        
        /** Used for 4SYB Dialog */
        {"TG_4_SYBS_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Gateway per il database Sybase."},
        {"TG_4_SYBS_HOSTNAME_LABEL", "No&me host database server Sybase: "},
        {"TG_4_SYBS_PORT_NUM_LABEL", "Numero di po&rta database server Sybase: "},
        {"TG_4_SYBS_DB_NAME_LABEL", "Nome &database Sybase: "},
        
        /** Used for 4MSQL Dialog */
        {"TG_4_MSQL_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Gateway per il database Microsoft SQL Server."},
        {"TG_4_MSQL_HOSTNAME_LABEL", "No&me host database server Microsoft SQL Server: "},
        {"TG_4_MSQL_PORT_NUM_LABEL", "Numero di &porta database server Microsoft SQL Server: "},
        {"TG_4_MSQL_SERVER_NAME_LABEL", "Nome se&rver Microsoft SQL Server: "},
        {"TG_4_MSQL_DB_NAME_LABEL", "Nome &database Microsoft SQL Server: "},
        
        /** Used for 4TERA Dialog */
        {"TG_4_TERA_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Gateway per il database Teradata."},
        {"TG_4_TERA_HOSTIP_LABEL", "&IP o alias host database server Teradata: "},
        {"TG_4_TERA_PORT_NUM_LABEL", "Numero di po&rta database server Teradata: "},
        {"TG_4_TERA_DB_NAME_LABEL", "Nome &database Teradata: "},
        {"TG_4_TERA_DATA_PATH_LABEL", "Percorso TD_ICU_DATA &Teradata: "},
        {"TG_4_TERA_COPLIB_PATH_LABEL", "Percorso &COPLIB Teradata: "},
        {"TG_4_TERA_COPERR_PATH_LABEL", "Percorso COP&ERR Teradata: "},
        
        /** Used for 4APPC Dialog */
        {"TG_4_APPC_DIALOG_DESC", "\u00C8 necessario specificare il package di rete package per il gateway DG4APPC. Selezionare SNA se il gateway DG4APPC comunica con OLTP via SNA, altrimenti selezionare TCP/IP."},
        {"TG_4_APPC_PROMP_DESC", "Selezionare SNA se il gateway DG4APPC comunica con OLTP via SNA, altrimenti selezionare TCP/IP."},
        {"TG_4_APPC_SNA_LABEL", "SN&A"},
        {"TG_4_APPC_TCPIP_LABEL", "&TCP/IP"},
        
        /** Used for 4WBSP Dialog */
        {"TG_4_WBSP_DIALOG_DESC", "Selezionare la posizione di installazione per Queue Manager Websphere MQ. Selezionare Locale se MQM viene eseguito sullo stesso computer del gateway oppure Remoto se MQM " +
                                  "viene eseguito su un computer diverso da quello del gateway."},
        {"TG_4_WBSP_PROMP_DESC", "Selezionare Locale se MQM viene eseguito sullo stesso computer del gateway oppure Remoto se MQM viene eseguito su un computer diverso da quello del gateway."},
        {"TG_4_WBSP_LOCAL_LABEL", "&LOCAL"},
        {"TG_4_WBSP_REMOTE_LABEL", "&REMOTE"},
        {"TG_4_WBSP_LOCAL_DIALOG_DESC", "Immettere il nome del Queue Manager Websphere MQ locale"},
        {"TG_4_WBSP_LOCAL_QUEUEMGR_LABEL", "&Queue Manager: "},
        {"TG_4_WBSP_REMOTE_DIALOG_DESC", "Immettere il nome del Queue Manager Websphere MQ remoto e il canale"},
        {"TG_4_WBSP_REMOTE_QUEUEMGR_LABEL", "Queue Manager: "},
        {"TG_4_WBSP_REMOTE_CHANNEL_LABEL", "Canale: "},
        
        /** Used for 4DB2 Dialog */
        {"TG_4_DB2_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Gateway per il database DB2 UDB."},
        {"TG_4_DB2_HOSTNAME_LABEL", "Nome host o indirizzo &IP server DB2 UDB: "},
        {"TG_4_DB2_PORT_NUM_LABEL", "Numero di po&rta listener server DRDA DB2 UDB: "},
        {"TG_4_DB2_DB_NAME_LABEL", "Nome &database DB2 UDB: "},
        {"TG_4_DB2_TARGET_TYPE_LABEL", "&Tipo di destinazione DB2 UDB: "},
        
        /** Used for DRDA Provider Dialog */
        {"TG_DRDAAS_DIALOG_DESC", "Fornire i dettagli di installazione riportati di seguito per Oracle Database Provider per DRDA."},
        {"TG_DRDAAS_HOSTNAME_LABEL", "Nome host o indirizzo IP se&rver: "},
        {"TG_DRDAAS_PORT_NUM_LABEL", "Numero di &porta del listener Oracle Database Provider per DRDA: "},
        {"TG_DRDAAS_CONN_DESC_LABEL", "&Descrittore di connessione: "},
        {"TG_DRDAAS_MAP_NAME_LABEL", "Nome mappa &database relazionale: "},
        
        {"MTS_PORT_DESC", "Numero di porta OraMTS"},
        {"ORACLE_SERVICE_USER", "Utente servizio Oracle"},
        
        /** Used for validation */
        {"IFMX_PORT_NUM_LABEL_VALIDATION", "Numero di porta database server Informix"},
        {"IFMX_HOSTNAME_LABEL_VALIDATION", "Nome host database server Informix"},
        {"IFMX_SERVER_NAME_LABEL_VALIDATION", "Nome server Informix"},
        {"IFMX_DB_NAME_LABEL_VALIDATION", "Nome database Informix"},
        
        {"SYBS_PORT_NUM_LABEL_VALIDATION", "Numero di porta database server Sybase"},
        {"SYBS_HOSTNAME_LABEL_VALIDATION", "Nome host database server Sybase"},
        {"SYBS_DB_NAME_LABEL_VALIDATION", "Nome database Sybase"},
        
        {"MSQL_PORT_NUM_LABEL_VALIDATION", "Numero di porta database server Microsoft SQL Server"},
        {"MSQL_HOSTNAME_LABEL_VALIDATION", "Nome host database server Microsoft SQL Server"},
        {"MSQL_PORT_NUM_LABEL_VALIDATION", "Numero di porta database server Microsoft SQL Server"},
        {"MSQL_SERVER_NAME_LABEL_VALIDATION", "Nome server Microsoft SQL Server"},
        {"MSQL_DB_NAME_LABEL_VALIDATION", "Nome database Microsoft SQL Server"},
        
        {"TERA_PORT_NUM_LABEL_VALIDATION", "Numero di porta database server Teradata"},
        {"TERA_HOSTIP_LABEL_VALIDATION", "IP o alias host database server Teradata"},
        {"TERA_DB_NAME_LABEL_VALIDATION", "Nome database Teradata"},
        {"TERA_DATA_PATH_LABEL_VALIDATION", "Percorso TD_ICU_DATA Teradata"},
        {"TERA_COPLIB_PATH_LABEL_VALIDATION", "Percorso COPLIB Teradata"},
        {"COPERR_PATH_LABEL_VALIDATION", "Percorso COPERR Teradata"},
		
		{"DRDAAS_PORT_NUM_LABEL_VALIDATION", "Numero di porta del listener Oracle Database Provider per DRDA"},
        {"DRDAAS_HOSTNAME_LABEL_VALIDATION", "Nome host o indirizzo IP server"},
        {"DRDAAS_CONN_DESC_LABEL_VALIDATION", "Descrittore della connessione"},
        {"DRDAAS_MAP_NAME_LABEL_VALIDATION", "Nome mappa del database relazionale"},
        
        {"WBSP_LOCAL_QUEUEMGR_LABEL_VALIDATION", "Queue Manager"},
        
        {"REMOTE_QUEUEMGR_LABEL_VALIDATION", "Queue Manager"},
        {"REMOTE_CHANNEL_LABEL_VALIDATION", "Canale"},
        
        {"DB2_PORT_NUM_LABEL_VALIDATION", "Numero di porta listener server DRDA DB2 UDB"},
        {"DB2_HOSTNAME_LABEL_VALIDATION", "Nome host o indirizzo IP server DB2 UDB"},
        {"DB2_DB_NAME_LABEL_VALIDATION", "Nome database DB2 UDB"}
   };

    /**
     * ListResourceBundle calls this when a key is first looked up on the bundle and caches the map
     * it builds, so later lookups do not call it again. Edits made to the table after that point
     * are not seen by the bundle. Lookups that go through getString or getObject return the values
     * exactly as written in the table. For example, a lookup of "TG_4_APPC_SNA_LABEL" returns
     * "SN&A" with the ampersand still in place.
     */
    @Override
    public Object[][] getContents() 
    {
         // Returns the shared static array itself, not a copy, so every caller gets the same rows
         // as the bundle. Writing into a returned row would change the table for any later call of
         // getContents. The bundle's own map would not change if it was already built.
         return mesgKey;
    }
}
