/*
 * Supplies the Italian wording for the prompts, warnings, progress banners and home-type labels
 * used while an installation is checked and cleaned up before removal. Callers never read the
 * table directly. The standard ResourceBundle lookup picks this class for an Italian locale by its
 * _it suffix, then answers getString calls from the key/value pairs that getContents hands it. A
 * key missing here is looked up in a less specific bundle of the same base name, and if none has
 * it the lookup throws MissingResourceException. Texts containing numbered braces are message
 * patterns, and the caller supplies the arguments in the order the brace numbers give.
 */
package oracle.install.db.deinstall.core.resources;

import java.util.ListResourceBundle;

/**
 * The lookup finds locale variants by exact class name, so this name must stay the base name plus
 * _it. Renaming it would make Italian users quietly get another locale's text. The implicit public
 * no-argument constructor is required, because the bundle is created by reflection.
 */
public class CheckCleanResID_it extends ListResourceBundle
{
  static final Object[][] mesgKey = new Object[][] {
  { "S_PING_UNKNOWN_HOST_ERR", "ping: host sconosciuto" },
  { "S_DIFF_REMOTE_NODES_ERR",
    "I nodi remoti ''{0}'' specificati differiscono dal set di nodi {1} rilevati dallo strumento per questo cluster. Correggere l''errore e rieseguire lo strumento." },
  { "S_NO_LOCAL_NODE_ERR",
    "Il set di nodi {0} specificato non contiene il nodo locale {1}. Correggere la voce CLUSTER_NODES per includere il nodo locale e rieseguire lo strumento." },
  { "S_USER_EQUIVALENCE_NOT_SET_ERR",
    "Equivalenza utente non impostata sul nodo o sui nodi ''{0}''" },
  { "S_HOME_NOT_EXIST_IN_INVENTORY_MSG",
    "Lo strumento ha rilevato che la home {0} ''{1}'' specificata non \u00E8 registrata con l''inventario centrale ''{2}'' corrente. Se si decide di continuare usando la posizione di inventario corrente, tenere presente che il passo Scollega home per questa home sar\u00E0 un''operazione incompleta. Continuare? [y|n]:" },
  { "S_HOMES_STILL_EXISTING_MSG",
    "Avvertenza: lo strumento ha rilevato l''esistenza nel cluster di altre home che usano i servizi della home di Oracle Grid Infrastructure ''{0}''. Prima di scegliere di disinstallare la home di Oracle Grid Infrastructure, assicurarsi che tutte le home di database RAC (Real Application Cluster) siano disinstallate. Se si sceglie di continuare, tenere presente che le altre home di database RAC non funzioneranno pi\u00F9 in modo corretto. Continuare? [y|n]:" },
  { "S_CLUSTER_NODES_PROMPT",
    "Specificare la lista separata da virgole dei nodi in cui eseguire il task di disinstallazione:" },
  { "S_CLUSTER_NODES_DETECTED_MSG",
    "Lo strumento ha rilevato che il nodo o i nodi ''{0}'' sono collegati all''inventario centrale della home ''{1}''. Continuare? [y|n]:" },
  { "S_MISSING_NODES_IN_INVENTORY_MSG",
    "I seguenti nodi {0} non sono collegati all''inventario centrale {1} per la home {2}. Se si sceglie di continuare, lo strumento disinstaller\u00E0 la home sui nodi {3}." },
  { "S_HOME_PROMPT_MSG", "Specificare una home {0} valida da disinstallare:" },
  { "S_CLUSTERWARE_HOME_PROMPT_MSG",
    "Specificare una home {0} valida:" },
  { "S_INVENTORY_PROMPT_MSG",
    "Specificare una posizione di inventario centrale valida per la Oracle home ''{0}'' da disinstallare:" },
  { "S_SSH_CMD_TO_RUN_MSG",
    "Eseguire ''{0} -hosts \"{1}\" -user {2}'' dal nodo locale ''{3}'' e rieseguire lo strumento. " },
  { "S_INACTIVE_NODES_WRN_PROMPT_MSG",
    "Avvertenza: rilevati nodi inattivi." },
  { "S_INACTIVE_NODES_LIST_MSG", "I nodi inattivi sono {0}." },
  { "S_SILENT_ORACLE_HOME", "Oracle home non valida. Uscita dal programma." },
  { "S_SILENT_CLUSTERWARE_HOME", "Home di Oracle Grid Infrastructure non valida. Uscita dal programma." },
  { "S_SILENT_PRIV_HOME_EXIST", "Prima di scegliere di disinstallare la home di Oracle Grid Infrastructure, assicurarsi che tutte le home di database RAC (Real Application Cluster) siano disinstallate. Programma chiuso." },
  { "S_SILENT_INVENTORY", "Inventario centrale non valido. Uscita dal programma." },
  { "S_SILENT_CLUSTER_NODES",
    "Nodo/i del cluster per la Oracle home non specificato/i. Uscita dal programma." },
  { "S_SYS_PROP_OUI",
    "Propriet\u00E0 di sistema 'oracle.installer.oui_loc' non impostata. Impostare questa propriet\u00E0 prima di continuare con l'applicazione." },
  { "S_SYS_PROP_JRE",
    "Propriet\u00E0 di sistema 'oracle.installer.jre_loc' non impostata. Impostare questa propriet\u00E0 prima di continuare con l'applicazione." },
  { "S_ORACLE_HOME_MSG", "Oracle Home selezionata per la disinstallazione: " },
  { "S_ORACLE_HOME_TYPE_MSG",
    "Tipo di Oracle Home selezionato per la disinstallazione: " },
  { "S_ORACLE_BASE_MSG", "Oracle Base selezionata per la disinstallazione: " },
  { "S_ORACLE_HOME_CHECK_MSG",
    "Verifica dell'esistenza della posizione della Oracle home " },
  { "S_INVENTORY_LOC_MSG",
    "La posizione dell'inventario in cui \u00E8 registrata la Oracle home \u00E8: " },
  { "S_INVENTORY_LOC_CHECK_MSG",
    "Verifica dell'esistenza della posizione dell'inventario centrale " },
  { "S_ON_NODES_STR", " sui nodi: " },
  { "S_DEINSTALL_OLD_CRS_HOME_MSG",
    "Per eseguire il cleanup del software di Oracle Clusterware dal sistema, disinstallare le precedenti home Clusterware riportate di seguito. Per ulteriori informazioni, fare riferimento alla Guida all'installazione di Clusterware delle precedenti release." },
  { "S_CLUSTERWARE_HOME_MSG", "La home di Oracle Grid Infrastructure \u00E8: " },
  { "S_CLUSTERWARE_HOME_CHECK_MSG",
    "Verifica dell'esistenza della home di Oracle Grid Infrastructure " },
  { "S_CLUSTER_NODES_MSG",
    "Nodi del cluster in cui verr\u00E0 eseguita la disinstallazione della Oracle home:" },
  { "S_CLUSTER_NODES_CHECK_MSG",
    "I seguenti nodi fanno parte di questo cluster: " },
  { "S_LOCAL_NODE_MSG",
    "Nodo locale dal quale verr\u00E0 disinstallata la Oracle home: " },
  { "S_REMOTE_NODE_MSG",
    "Nodi remoti dai quali verr\u00E0 disinstallata la Oracle home: " },
  { "S_CLEAN_INSTALL_START_MSG",
    "## [INIZIO] Cleanup dell'installazione Oracle ##" },
  { "S_CLEAN_INSTALL_END_MSG",
    "## [FINE] Cleanup dell'installazione Oracle ##" },
  { "S_CLEAN_INSTALL_SUCC_MSG",
    "Lo strumento di disintallazione Oracle ha eseguito il cleanup delle directory temporanee." },
  { "RACDB", "Database Oracle Real Application Clusters" },
  { "SIHA", "Oracle Grid Infrastructure per un server standalone" },
  { "SIDB", "Database a istanza singola Oracle" },
  { "CRS", "Oracle Grid Infrastructure per un cluster" },
  { "CLIENT", "Client di Oracle Database" },
  { "TG", "Oracle Database Gateway" },
  { "GSM", "Oracle GSM " },
  { "S_ORACLE_HOME_NOT_EXIST_MSG",
    "La Oracle home specificata non esiste" },
  { "S_CHECK_INSTALL_START_MSG",
    "## [INIZIO] Configurazione del controllo dell'installazione ##" },
  { "S_CHECK_INSTALL_END_MSG",
    "## [FINE] Configurazione del controllo dell'installazione ##" },
  { "S_CLEAN_TEMPDIR",
    "Operazione di cleanup installazione durante la rimozione della directory temporanea ''{0}'' sul nodo ''{1}''" },
  { "S_LOCAL_ONLY_MSG",
    "Poich\u00E9 \u00E8 stata specificata l''opzione ''-local'', la Oracle home verr\u00E0 disinstallata solo sul nodo locale ''{0}''." },
  { "S_USER_VERIFY_HOME_VERSION",
    "Impossibile determinare il numero di versione del prodotto della home specificata. La versione del prodotto \u00E8 almeno {0} ({1} - s\u00ec, {2} - no)? [{2}]" },
  { "S_YES_RESPONSE", "s" },
  { "S_NO_RESPONSE", "n" },
  { "S_HOME_VERSION_INVALID_ERR",
    "Lo strumento di disinstallazione supporta solo home con versione ''{0}'' o successiva. La home specificata non soddisfa questo requisito." },
  { "S_CHECK_INSTALL_HOME_TYPE_MSG",
    "Lo strumento di disinstallazione non \u00E8 in grado di determinare il tipo di home necessario per annullare la configurazione della home selezionata. Selezionare il tipo di Oracle home che si sta tentando di disinstallare."},
  { "S_CHECK_INSTALL_HOME_TYPE_SIDB",   "Database a istanza singola - Immettere 1" },
  { "S_CHECK_INSTALL_HOME_TYPE_RACDB",  "Database Real Application Cluster - Immettere 2" },
  { "S_CHECK_INSTALL_HOME_TYPE_CRS",    "Grid Infrastructure per un cluster - Immettere 3" },
  { "S_CHECK_INSTALL_HOME_TYPE_HA",     "Grid Infrastructure per un server standalone - Immettere 4" },
  { "S_CHECK_INSTALL_HOME_TYPE_CLIENT", "Oracle home client - Immettere 5" },
  { "S_CHECK_INSTALL_HOME_TYPE_TG",     "Oracle home di Transparent Gateway - Immettere 6"},
  { "S_CHECK_INSTALL_HOME_TYPE_GSM",    "Oracle home GSM - Immettere 7"},
  { "S_CHECK_INSTALL_HOME_TYPE_INVALID", "Tipo di home non valido." },
  { "S_CHECK_INSTALL_INVENTORY_LOCK",
    "Lock di destinazione non disponibile. Eccezione durante l'accesso a oraInventory. Interrompere tutti i processi runInstaller e rieseguire lo strumento." },
  { "S_CHECK_INSTALL_INVENTORY_ACCESS_FAILURE",
    "Eccezione I/O durante l'accesso a oraInventory. Controllare le autorizzazioni." },
  { "S_CHECK_INSTALL_INVENTORY_DOES_NOT_EXIST",
    "Inventario inesistente. Lo strumento tenter\u00E0 di trovare il tipo di home dal file dei parametri o dall'ambiente." },
  { "S_REMOVE_ORCLFMAP_MSG",
    "Eseguire ''rm -rf /opt/ORCLfmap'' come root sul nodo o sui nodi ''{0}'' al termine della sessione." },
  { "S_REMOVE_ORATAB_MSG",
    "Eseguire ''rm -rf /etc/oratab'' come root sul nodo o sui nodi ''{0}'' alla fine della sessione."},
  { "S_REMOVE_ORATAB_MSG_SOLARIS",
    "Eseguire ''rm -rf /var/opt/oracle/oratab'' come root sul nodo o sui nodi ''{0}'' alla fine della sessione."},
  { "S_WINPROD_COMPS_MSG",
    "Verr\u00E0 annullata la configurazione dei seguiti prodotti Windows e .NET dalla Oracle home: " },
  { "S_WINPROD_SKIP_CHECK_CONFIG_MSG",
    "Viene saltata la verifica della configurazione dei prodotti Windows e .NET" },
  { "S_WINPROD_SKIP_CLEAN_CONFIG_MSG",
    "Viene saltato il cleanup della configurazione dei prodotti Windows e .NET" },
  { "S_CHECK_WINPROD_START_MSG",
    "## [INIZIO] Controllo della configurazione dei prodotti Windows e .NET ##" },
  { "S_CHECK_WINPROD_END_MSG",
    "## [FINE] Controllo della configurazione dei prodotti Windows e .NET ##" },
  { "S_CLEAN_WINPROD_START_MSG",
    "## [INIZIO] Rimozione della configurazione dei prodotti Windows e .NET ##" },
  { "S_CLEAN_WINPROD_END_MSG",
    "## [FINE] Rimozione della configurazione dei prodotti Windows e .NET ##" },
  { "S_CLEAN_WINSECUREHOME_START_MSG",
    "## [START] Rimozione configurazione utente Oracle home ##" },
  { "S_CLEAN_WINSECUREHOME_END_MSG",
    "## [END] Rimozione configurazione utente Oracle home ##" },
  { "S_REM_EXEC_SERVICE_NOT_RUNNING_MSG",
    "OracleRemExecService non \u00E8 in esecuzione su ''{0}''." },
  { "S_RUN_WINPROD_CLEANUP_MSG",
    "Eseguire manualmente i seguenti comandi su ''{0}'' per rimuovere i componenti Microsoft Windows .NET dalla home."},
  { "S_CHECK_CLUSTERWARE_DOWN_MSG",
  "\nAVVERTENZA\nLa utility di disinstallazione ha rilevato che i processi di Oracle Clusterware non sono in esecuzione sul nodo locale. "+
  "Pertanto le voci dei database RAC (Real Application Cluster) in fase di disinstallazione non verranno rimosse da OCR (Oracle Cluster Registry). "+
  "Per la disinstallazione completa dei database RAC (Real Application Cluster, \u00E8 consigliabile eseguire la utility di disinstallazione con Oracle Clusterware in esecuzione.\n" },
  { "S_INSUFFICIENT_SPACE_ERROR_MSG", "\nErrore: lo strumento ha rilevato uno spazio temporaneo ''{0}'' "+
  "insufficiente sul seguente o sui seguenti nodi:" },
  { "S_INSUFFICIENT_SPACE_ERROR_DTLS", "Nodo:''{0}''--> Valore corrente:''{1}''--> Valore previsto:''{2}''" },
  { "S_SUFFICIENT_SPACE_CHECK_MSG", "Controllo della disponibilit\u00E0 di spazio temporaneo sufficiente sul nodo o sui nodi: ''{0}''" },
  };

  /**
   * The bundle machinery calls this override, not code that shows messages, and every entry the
   * bundle offers comes from what it returns. One argument index may appear more than once in a
   * pattern. In S_USER_VERIFY_HOME_VERSION, {2} labels the "no" choice and also sits in the
   * trailing brackets, so both places receive the same value. Formatting it with "12.1", "s" and
   * "n" yields "... almeno 12.1 (s - sì, n - no)? [n]". The digits in the
   * S_CHECK_INSTALL_HOME_TYPE entries are plain text, not placeholders, so a translation must keep
   * each number beside its own home type.
   */
  @Override
  public Object[][] getContents()
  {
    // This returns the shared static array itself, not a copy. Every instance of this bundle
    // therefore sees the same rows, and any code that writes into the returned array changes
    // mesgKey for all later readers.
    return mesgKey;
  }
}
