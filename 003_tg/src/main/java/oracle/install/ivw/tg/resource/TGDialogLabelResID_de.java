/*
 * Supplies German text for the gateway installer's wizard: page titles, prompts, summary captions,
 * per-gateway field labels and the shorter field names used in validation messages. Everything
 * lives in one static two-column table of keys and values. getContents hands that table to
 * ListResourceBundle, which turns it into a lookup map the first time a key is requested. When
 * ResourceBundle.getBundle is asked for this family's base name with a German locale, it picks
 * this class by its _de suffix. Any key missing here is looked up in the parent bundle of the
 * chain. Every value is a String, so each one can be read with getString.
 */
package oracle.install.ivw.tg.resource;

import java.util.ListResourceBundle;

/**
 * The class holds no state beyond the shared table. ListResourceBundle supplies getObject,
 * getString and getKeys, and all of them answer from the map built out of getContents. Keys must
 * be spelled exactly as callers request them, because lookup is case-sensitive: "summary.name" and
 * "SUMMARY.NAME" would be different keys. A key absent from this table and from every parent
 * bundle makes getString throw MissingResourceException. The class relies on the implicit public
 * no-argument constructor, which getBundle uses to create the instance by reflection.
 */
public class TGDialogLabelResID_de extends ListResourceBundle
{

      static final Object[][] mesgKey = {
        //Wizard title & icon labels
        {"application.name", "Installationsprogramm von " +
        		"Oracle Database Gateway 12c Release 1"},
        {"application.logo", "/oracle/install/ivw/tg/resource/image/logo.png"},
        {"application.splash", "/oracle/install/ivw/tg/resource/image/splash.gif"},

        //Wizard page titles labels
        {"inventoryPage.name", "Bestandsverzeichnis erstellen"},
        {"getOracleHome.name", "Installationsverzeichnis angeben"},
        {"customInstallGUI.name", "Verf\u00fcgbare Produktkomponenten"},
        {"iFMXGUI.name", "Oracle Database Gateway for Informix"},
        {"sYBSGUI.name", "Oracle Database Gateway for Sybase"},
        {"mSQLGUI.name", "Oracle Database Gateway for Microsoft SQL Server"},
        {"tERAGUI.name", "Oracle Database Gateway for Teradata"},
        {"aPPCGUI.name", "Oracle Database Gateway for APPC"},
        {"wBSPGUI.name", "Oracle Database Gateway for Websphere MQ"},
        {"wbspRemoteGUI.name", "Remote Queue und -Kanal von Websphere MQ"},
        {"wbspLocalGUI.name", "Lokale Queue und lokaler Kanal von Websphere MQ"},
        {"dB2GUI.name", "Oracle Database Gateway f\u00fcr DRDA"},
        {"drdaasGUI.name", "Oracle Database Provider for DRDA"},
        {"performChecks.name", "Voraussetzungspr\u00fcfungen ausf\u00fchren"},
        {"summary.name", "\u00dcberblick"},
        {"mtsDialog.name", "Oracle Services for Microsoft Transaction " +
        		"Services"},
        {"mtsDialog.tag", "Oracle Services for MTS"},
        {"schedulerAgent.name", "Oracle Database Scheduler Agent"},
        {"schedulerAgent.tag", "Scheduler Agent"},
        {"setup.name", "Produkt installieren"},
        {"finish.name", "Beenden"},
        {"finishupdates.name", "Updates abschlie\u00dfen"},
        {"recordingFinished.name", "Aufzeichnung beenden"},

        //Wizard descriptions
        {"setup.description", "Installation von Oracle Database Gateway"},
        {"configJob.description", "Konfiguration von Oracle Database Gateway"},

        //Wizard title labels
        {"wizard.titleBar.wizardName", "Installationsprogramm von " +
        		"Oracle Database Gateway 12c Release 1"},
        {"getWindowsSecureOptionDetails.name", "Oracle Home-Benutzer angeben"},
        {"getWindowsSecureOptionDetails.tag", "Oracle Home-Benutzerauswahl"},
        {"productLanguage.name", "Produktsprachen w\u00e4hlen"},
        {"AutoUpdatesOptionsUI.name", "Softwareupdates herunterladen"},
        {"UpdatesListUI.name", "Softwareupdates einspielen"},
        {"INSTALL_TG_INSTALL_TYPE_DLG_PROMPT", "Welche Installationsart " +
        		"m\u00f6chten Sie durchf\u00fchren?"},
        {"INSTALL_TG_INSTALL_MODE_PROMPT", "W\u00e4hlen Sie einen " +
        		"Installationsmodus."},
        {"INSTALL_TG_INSTALL_MODE_NEWINSTALL_LABEL", "Neue " +
        		"&Installation"},
        {"INSTALL_TG_INSTALL_MODE_NEWINSTALL_PROMPT", "Installiert " +
        		"Clientsoftware in einem neuen Verzeichnis."},
        {"INSTALL_TG_INSTALL_MODE_UPGRADE_LABEL", "&Upgrade ausf\u00fchren"},
        {"INSTALL_TG_INSTALL_MODE_UPGRADE_PROMPT", "Aktualisiert vorhandene " +
        		"Clientsoftware auf die aktuelle Version."},
        {"INSTALL_TG_SUMMARY_GLOBAL_SETTING_CATEGORY", "Globale " +
        		"Einstellungen"},
        {"INSTALL_TG_SUMMARY_USER_DETAIL_CATEGORY", "Benutzer- und " +
        		"Gruppeninformationen"},
        {"INSTALL_TG_SUMMARY_INVENTORY_CATEGORY", "Bestandsinformationen"},
        {"INSTALL_TG_SUMMARY_INVENTORY_LOCATION", "Bestandsverzeichnis"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_BASE", "Oracle Base"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME", "Oracle Home-Verzeichnis"},
        {"INSTALL_TG_SUMMARY_TITLE_ORACLE_HOME_NAME", "Name des " +
        		"Oracle-Standardverzeichnisses"},
        {"INSTALL_TG_SUMMARY_TITLE_SOURCE_LOC", "Quellspeicherort"},
        {"INSTALL_TG_SUMMARY_INSTALL_USER", "Benutzername:"},
        {"INSTALL_TG_SUMMARY_OPER_GROUP", "oraInventory-Gruppe"},
        {"INSTALL_TG_SUMMARY_INSTALL_METHOD", "Installationsart"},
        {"INSTALL_TG_SUMMARY_TYPE_LABEL", "Installationstyp"},
        {"INSTALL_TG_SUMMARY_TYPE_INSTANTTG_LABEL", "InstantGateway"},
        {"INSTALL_TG_SUMMARY_TYPE_ADMINISTRATOR_LABEL", "Administrator"},
        {"INSTALL_TG_SUMMARY_TYPE_RUNTIME_LABEL", "Laufzeit"},
        {"INSTALL_TG_SUMMARY_TYPE_CUSTOM_LABEL", "Benutzerdefiniert"},
        {"INSTALL_TG_SUMMARY_TYPE_UPGRADE_LABEL", "Upgrade"},
        {"INSTALL_TG_SUMMARY_DISK_SPACE", "Speicherplatz"},
        {"INSTALL_TG_SUMMARY_DISK_SPACE_REQUIRED", "{0} erforderlich," +
        		" {1} verf\u00fcgbar"},
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORAHOME_DESC", "Geben Sie einen " +
        		"Speicherort zur Speicherung von Oracle-Softwaredateien " +
        		"an. Dieser Speicherort ist das Oracle-Standardverzeichnis."},
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORACLE_BASE", "Oracle Base:"},
        {"INSTALL_TG_LOCATION_DLG_LABEL_ORABASE_DESC", "Geben Sie " +
        		"einen Oracle Base-Verzeichnispfad an, in den alle Oracle" +
        		"-Softwaredateien und konfigurationsbezogenen Dateien " +
        		"gespeichert werden. Dieser Speicherort ist das " +
        		"Oracle Base-Verzeichnis."},
        {"INSTALL_TG_FINISH_DLG_SUCCESS_PROMPT", "Die Installation von " +
        		"Oracle Gateway war erfolgreich."},
        {"INSTALL_TG_FINISH_DLG_DESC", "Oracle Gateway "},
        {"ORAMTS_DIALOG_DESC", "Oracle MTS Recovery Service wird " +
        		"automatisch mit Oracle Services for Microsoft " +
        		"Transaction Server installiert. Oracle MTS Recovery" +
        		" Service akzeptiert Anforderungen zur Aufl\u00f6sung " +
        		"von offenen verteilten DTC-koordinierten MS-Transaktionen," +
        		" die auf diesem Rechner gestartet wurden. Geben Sie die" +
        		" Port-Nummer ein, \u00fcber die Oracle MTS Recovery Service " +
        		"auf Anforderungen auf diesem Rechner h\u00f6rt."},
        {"PORT_NUMBER_LABEL", "&Geben Sie die Port-Nummer an:"},

        // --------- TG_4_IFMX Labels ----------
        {"TG_4_IFMX_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr die " +
        		"Oracle Database Gateway for Informix-Datenbank an."},
        {"TG_4_IFMX_HOSTNAME_LABEL", "Hostna&me des " +
        		"Informix-Datenbankservers: "},
        {"TG_4_IFMX_PORT_NUM_LABEL", "Po&rtnummer des " +
        		"Informix-Datenbankservers: "},
        {"TG_4_IFMX_SERVER_NAME_LABEL", "Informix-Ser&vername: "},
        {"TG_4_IFMX_DB_NAME_LABEL", "Informix-&Datenbankname: "},

        //----------- TG_4_SYBS Labels -------------
        {"TG_4_SYBS_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr die " +
        		"Oracle Database Gateway for Sybase-Datenbank an."},
        {"TG_4_SYBS_HOSTNAME_LABEL", "Hostna&me des " +
        		"Sybase-Datenbankservers: "},
        {"TG_4_SYBS_PORT_NUM_LABEL", "Po&rtnummer des " +
        		"Sybase-Datenbankservers: "},
        {"TG_4_SYBS_DB_NAME_LABEL", "Sybase-&Datenbankname: "},

        // --------- TG_4_MSQL Labels ---------
        {"TG_4_MSQL_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr die " +
        		"Oracle Database Gateway for Microsoft SQL Server-Datenbank" +
        		" an."},
        {"TG_4_MSQL_HOSTNAME_LABEL", "Hostna&me des " +
        		"Microsoft SQL Server-Datenbankservers: "},
        {"TG_4_MSQL_PORT_NUM_LABEL", "&Portnummer des " +
        		"Microsoft SQL Server-Datenbankservers: "},
        {"TG_4_MSQL_SERVER_NAME_LABEL", "Microsoft SQL Se&rver" +
        		"-Servername: "},
        {"TG_4_MSQL_DB_NAME_LABEL", "Microsoft SQL " +
        		"Server-&Datenbankname: "},

        //------- TG_4_TERA Labels -------
        {"TG_4_TERA_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr die " +
        		"Oracle Database Gateway for Teradata-Datenbank an."},
        {"TG_4_TERA_HOSTIP_LABEL", "Host-&IP oder -Alias des " +
        		"Teradata-Datenbankservers: "},
        {"TG_4_TERA_PORT_NUM_LABEL", "Po&rtnummer des " +
        		"Teradata-Datenbankservers: "},
        {"TG_4_TERA_DB_NAME_LABEL", "Teradata-&Datenbankname: "},
        {"TG_4_TERA_DATA_PATH_LABEL", "TD_ICU_DATA-Pfad von " +
        		"&Teradata: "},
        {"TG_4_TERA_COPLIB_PATH_LABEL", "&COPLIB-Pfad von Teradata: "},
        {"TG_4_TERA_COPERR_PATH_LABEL", "COP&ERR-Pfad von Teradata: "},

        //------- TG_4_APPC Labels -------
        {"TG_4_APPC_DIALOG_DESC", "Sie m\u00fcssen das Netzwerkpackage f\u00fcr " +
        		"das Gateway DG4APPC angeben. W\u00e4hlen Sie SNA, wenn DG4APPC " +
        		"\u00fcber SNA mit OLTP kommuniziert. Andernfalls w\u00e4hlen Sie TCP/IP."},
        {"TG_4_APPC_PROMP_DESC", "W\u00e4hlen Sie SNA, wenn DG4APPC \u00fcber SNA " +
        		"mit OLTP kommuniziert. Andernfalls w\u00e4hlen Sie TCP/IP."},
        {"TG_4_APPC_SNA_LABEL", "SN&A"},
        {"TG_4_APPC_TCPIP_LABEL", "&TCP/IP"},

        //------- TG_4_WBSP Labels -------
        {"TG_4_WBSP_DIALOG_DESC", "W\u00e4hlen Sie das Installationsverzeichnis f\u00fcr " +
        		"WebSphere MQ Queue Manager. W\u00e4hlen Sie \"Lokal\", wenn MQM auf demselben " +
        		"Rechner wie das Gateway ausgef\u00fchrt wird. W\u00e4hlen Sie \"Remote\", wenn " +
        		"MQM auf einem anderen Rechner als das Gateway ausgef\u00fchrt wird."},
        {"TG_4_WBSP_PROMP_DESC", "W\u00e4hlen Sie \"Lokal\", wenn MQM auf demselben Rechner " +
        		"wie das Gateway ausgef\u00fchrt wird. W\u00e4hlen Sie \"Remote\", wenn MQM auf " +
        		"einem anderen Rechner als das Gateway ausgef\u00fchrt wird."},
        {"TG_4_WBSP_LOCAL_LABEL", "&LOCAL"},
        {"TG_4_WBSP_REMOTE_LABEL", "&REMOTE"},

        {"TG_4_WBSP_LOCAL_DIALOG_DESC", "Geben Sie den Namen des lokalen WebSphere MQ Queue Manager ein"},
        {"TG_4_WBSP_LOCAL_QUEUEMGR_LABEL", "&Queue Manager: "},

        {"TG_4_WBSP_REMOTE_DIALOG_DESC", "Geben Sie den Namen des Remote Queue Manager und -Kanals von WebSphere MQ ein"},
        {"TG_4_WBSP_REMOTE_QUEUEMGR_LABEL", "Queue Manager: "},
        {"TG_4_WBSP_REMOTE_CHANNEL_LABEL", "Kanal: "},

        //----------- TG_4_DB2 Labels -------------
        {"TG_4_DB2_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr die " +
        		"Oracle Database Gateway for DB2 UDB-Datenbank an."},
        {"TG_4_DB2_HOSTNAME_LABEL", "Hostname oder &IP-Adresse " +
        		"des DB2 UDB-Servers: "},
        {"TG_4_DB2_PORT_NUM_LABEL", "Listener-Po&rtnummer " +
        		"des DRDA-Servers von DB2 UDB: "},
        {"TG_4_DB2_DB_NAME_LABEL", "DB2 UDB-&Datenbankname: "},
        {"TG_4_DB2_TARGET_TYPE_LABEL", "DB2 UDB-&Zieltyp: "},

        //----------- TG_DRDAAS Labels -------------
        {"TG_DRDAAS_DIALOG_DESC", "Geben Sie die folgenden " +
        		"Installationsdetails f\u00fcr " +
        		"Oracle Database Provider for DRDA an."},
        {"TG_DRDAAS_HOSTNAME_LABEL", "Se&rver-Host-Name " +
        		"oder IP-Adresse:"},
        {"TG_DRDAAS_PORT_NUM_LABEL", "Listener-&Portnummer " +
        		"f\u00fcr Oracle Database Provider for DRDA: "},
        {"TG_DRDAAS_CONN_DESC_LABEL", "&Connect-Deskriptor:"},
        {"TG_DRDAAS_MAP_NAME_LABEL", "Relationaler &Datenbankzuordnungsname: "},
        {"MTS_PORT_DESC", "OraMTS-Portnummer"},
        {"ORACLE_SERVICE_USER", "Oracle-Servicebenutzer"},
        

        // --------- TG_4_IFMX Validation labels ----------
        {"IFMX_PORT_NUM_LABEL_VALIDATION", "Portnummer des " +
        		"Informix-Datenbankservers"},
        {"IFMX_HOSTNAME_LABEL_VALIDATION", "Hostname des " +
        		"Informix-Datenbankservers"},
        {"IFMX_SERVER_NAME_LABEL_VALIDATION", "Informix-Servername"},
        {"IFMX_DB_NAME_LABEL_VALIDATION", "Informix-Datenbankname"},

        //----------- TG_4_SYBS Validation Labels -------------
        {"SYBS_PORT_NUM_LABEL_VALIDATION", "Portnummer des " +
        		"Sybase-Datenbankservers"},
        {"SYBS_HOSTNAME_LABEL_VALIDATION", "Hostname des " +
        		"Sybase-Datenbankservers"},
        {"SYBS_DB_NAME_LABEL_VALIDATION", "Sybase-Datenbankname"},

        // --------- TG_4_MSQL Validation label ---------
        {"MSQL_PORT_NUM_LABEL_VALIDATION", "Portnummer des " +
        		"Microsoft SQL Server-Datenbankservers"},
        {"MSQL_HOSTNAME_LABEL_VALIDATION", "Hostname des " +
        		"Microsoft SQL Server-Datenbankservers"},
        {"MSQL_PORT_NUM_LABEL_VALIDATION", "Portnummer des " +
        		"Microsoft SQL Server-Datenbankservers"},
        {"MSQL_SERVER_NAME_LABEL_VALIDATION", "Microsoft SQL " +
        		"Server-Servername"},
        {"MSQL_DB_NAME_LABEL_VALIDATION", "Microsoft SQL " +
    			"Server-Datenbankname"},

        //------- TG_4_TERA Validation Labels -------
        {"TERA_PORT_NUM_LABEL_VALIDATION", "Portnummer des " +
        		"Teradata-Datenbankservers"},
        {"TERA_HOSTIP_LABEL_VALIDATION", "Host-IP oder -Alias des " +
        		"Teradata-Datenbankservers"},
        {"TERA_DB_NAME_LABEL_VALIDATION", "Teradata-Datenbankname"},
        {"TERA_DATA_PATH_LABEL_VALIDATION", "TD_ICU_DATA-Pfad von " +
        		"Teradata"},
        {"TERA_COPLIB_PATH_LABEL_VALIDATION", "COPLIB-Pfad von " +
        		"Teradata"},
        {"COPERR_PATH_LABEL_VALIDATION", "COPERR-Pfad von Teradata"},

        //----------- TG_DRDAAS Validation Labels -------------
        {"DRDAAS_PORT_NUM_LABEL_VALIDATION", "Listener-Portnummer " +
        		"f\u00fcr Oracle Database Provider for DRDA"},
        {"DRDAAS_HOSTNAME_LABEL_VALIDATION", "Serverhostname oder " +
        		"IP-Adresse"},
        {"DRDAAS_CONN_DESC_LABEL_VALIDATION", "Connect-Deskriptor"},
        {"DRDAAS_MAP_NAME_LABEL_VALIDATION", "Relationaler " +
        		"Datenbankzuordnungsname"},


        //----------- TG_4_WBSP Validation Labels -------------
        {"WBSP_LOCAL_QUEUEMGR_LABEL_VALIDATION", "Queue Manager"},
        {"REMOTE_QUEUEMGR_LABEL_VALIDATION", "Queue Manager"},
        {"REMOTE_CHANNEL_LABEL_VALIDATION", "Channel"},

        //----------- TG_4_DB2 Validation Labels -------------
        {"DB2_PORT_NUM_LABEL_VALIDATION", "Listener-Portnummer " +
        		"des DRDA-Servers von DB2 UDB"},
        {"DB2_HOSTNAME_LABEL_VALIDATION", "Hostname oder IP-Adresse " +
        		"des DB2 UDB-Servers"},
        {"DB2_DB_NAME_LABEL_VALIDATION", "DB2 UDB-Datenbankname"}

      };

      /**
       * Returns the shared static table itself rather than a copy, so every instance of this class
       * hands out the same rows. ListResourceBundle calls this once per bundle instance, on the
       * first lookup, and copies the pairs into its own map. Lookups after that are served from
       * the map, not from this array. A null key or value in any row would make that first lookup
       * fail with NullPointerException, so every row needs both columns filled.
       */
      @Override
      public Object[][] getContents()
      {
        // Values come back exactly as stored, with nothing filled in or stripped.
        // INSTALL_TG_SUMMARY_DISK_SPACE_REQUIRED still holds {0} before erforderlich and {1}
        // before verfügbar. A caller substituting 2 GB and 10 GB would therefore get "2 GB
        // erforderlich, 10 GB verfügbar". Likewise, the single & inside labels such as "Hostna&me"
        // or "&LOCAL" stays in the returned string. The entries under application.logo and
        // application.splash come back as plain path text, and their meaning is left to the code
        // that reads them.
        return mesgKey;
      }
}
