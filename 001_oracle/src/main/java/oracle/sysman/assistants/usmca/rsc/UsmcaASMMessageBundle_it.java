/*
 * Supplies Italian text for a set of status, warning and error messages, each looked up by a fixed
 * string key. The class plugs into java.util.ResourceBundle: getContents hands the library the
 * static contents table, and the library turns it into a key-to-text map the first time the bundle
 * is queried. Callers fetch entries with getString or getObject using the exact, case-sensitive
 * keys, then substitute their own arguments into the {0} and {1} placeholders. No state is written
 * after class initialization: the table is built once when the class loads and is only read from
 * then on.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

  /**
   * ResourceBundle.getBundle picks this class by its _it suffix when the requested locale's
   * language is Italian, after first trying more specific names such as an _it_IT class. A key
   * missing from this table is then searched for in the parent bundle that getBundle links in, if
   * one exists. If no bundle in that chain has the key, getString throws MissingResourceException.
   * ListResourceBundle already implements handleGetKeys and handleGetObject on top of getContents,
   * so this one method is all the class has to supply.
   */
  public class UsmcaASMMessageBundle_it extends ListResourceBundle
  {
    /**
     * ListResourceBundle calls this lazily, on the first lookup, and copies every pair into its
     * own hash map; later lookups read only that map and never call getContents again. While
     * copying, a row whose key or value is null makes the library throw NullPointerException.
     * Every row must therefore hold a non-null String key followed by a non-null value.
     */
    public Object[][] getContents()
    {
      // The static array itself is returned, not a copy, so all instances share one table. A
      // bundle that has already built its map keeps the values it copied, even if the array is
      // changed afterwards.
      return contents;
    }

    /**
     * Each inner array is one pair: element 0 is the lookup key and element 1 the Italian text.
     * The placeholders follow java.text.MessageFormat syntax, in which a doubled apostrophe yields
     * one literal apostrophe. For example, "un''istanza ASM con SID {0}" formatted with the
     * argument "X" gives "un'istanza ASM con SID X". Texts use \n for line breaks and \" for
     * embedded double quotes. When a key occurs twice, as ASM_GRANTSYASM_SUCCESS does, the later
     * row overwrites the earlier one in the lookup map, so that key returns "Concessione di SYSASM
     * riuscita."
     */
    static final Object[][] contents = {
    {"ASM_STATUS_CHECK_WARNING", "Si è verificata un'eccezione durante il controllo per determinare se ASM è in esecuzione"},
    {"ASM_CREATING", "Creazione di ASM con il SID {0}"},
    {"ASM_CREATED", "ASM creato"},
    {"ASM_STARTING", "Avvio di ASM con il SID {0}"},
    {"ASM_STARTED_SUCCESS", "Creazione e avvio di ASM riusciti."},
    {"ASM_UPGRADED_SUCCESS", "Aggiornamento e avvio di ASM riusciti."},
    {"ASM_UPGRADELOCAL_SUCCESS", "Aggiornamento della configurazione ASM riuscito."},
    {"ASM_UPGRADED_FIRST_SUCCESS", "L'aggiornamento ASM è iniziato sul primo nodo."},
    {"ASM_UPGRADED_LAST_SUCCESS", "L'aggiornamento ASM è terminato sull'ultimo nodo."},
    {"ASM_UPGRADED_INIT_SUCCESS", "L'aggiornamento ASM è inizializzato sul primo nodo."},
    {"ASM_UPGRADED_RENAME_SUCCESS", "Il servizio Windows ASM è stato spostato in una nuova home."},
    {"ASM_UPGRADED_RENAME_FAILED", "ASMCA non è riuscito a spostare il servizio Windows ASM in una nuova home."},
    {"ASM_UPGRADED_NO_WIN_SVC", "Non vi sono servizi Windows ASM."},
    {"SYS_ALTER_ERROR", "Impostazione della password per l'utente SYS non riuscita."},
    {"GRANT_SYS_ERROR", "Concessione dei privilegi all'utente SYS non riuscita."},
    {"ASM_UPGRADED_WIN_SVC_STOP_FAILED", "ASMCA non è riuscito ad arrestare il servizio Windows ASM di {0}. È possibile che sia già stato arrestato."},
    {"ASM_UPGRADED_NOOP", "Nessun ASM configurato."},
    {"UPDATE_PASSWORD_FILE_ERROR", "Impossibile impostare la posizione del password file per la risorsa ASM."},
    {"CSS_NOT_EXCLUSIVE", "CSS non è in esecuzione in modalità esclusiva. È necessario che CSS venga eseguito in modalità esclusiva per configurare l'ASM locale."},
    {"CSS_NOT_EXCLUSIVE_FAILURE", "ASMCA non è riuscito a controllare se CSS è eseguito in modalità esclusiva: \n{0}"},
    {"ASM_STARTED_FAILURE", "Avvio di ASM non riuscito. Per i dettagli, controllare {0}."},
    {"CONFIGURE_PRESENT_ASM_STARTED", "Avvio di ASM riuscito."},
    {"ASM_ALREADY_LATEST", "ASM con SID {0} è già della versione più recente."},
    {"CONFIGURE_ASM_FAIL", "Configurazione di ASM non riuscita con il seguente messaggio:\n{0}"},
    {"MIGRATE_ASM_FAIL", "Aggiornamento di ASM non riuscito con il seguente messaggio:\n{0}"},
    {"UPGRADE_OLDASM_START_FAIL", "Impossibile continuare l'aggiornamento poiché l'avvio dell'istanza ASM non è riuscito. Correggere l'errore oppure avviare l'istanza ASM, quindi riprovare."},
    {"CANNOT_DELETE_ASM_USE_FORCE", "Sono stati trovati i client seguenti per l''istanza ASM. \n\n{0}\n\nUtilizzare l''opzione -force per forzare l''eliminazione."},
    {"ASM_ALREADY_PRESENT_LATEST", "È già stata rilevata un''istanza ASM con SID {0}."},
    {"ASM_ALREADY_PRESENT_NOT_LATEST", "È stata rilevata un''istanza ASM con SID {0} meno recente. Utilizzare -upgradeASM per eseguire l''aggiornamento alla versione più recente."},
    {"CANNOT_DELETE_ASM", "In questo cluster l'Assistente alla configurazione ASM non ha rilevato istanze ASM da eliminare."},
    {"DELETE_ASM_SUCCESSFUL", "Eliminazione di ASM con SID {0} riuscita. Per i dettagli, controllare {1}."},
    {"ASM_USER_INPUT", "Immettere {0} "},
    {"ASM_NOT_PRESENT", "Impossibile eseguire l'operazione. Nessuna istanza ASM trovata."},
    {"ASM_ALREADY_PRESENT", "È già stata rilevata un''istanza ASM con SID {0}."},
    {"ASM_ALREADY_PRESENT_NO_MORE", "È stata rilevata un''istanza ASM con SID {0}. Si consiglia di eseguire un''istanza ASM per host."},
    {"INVALID_PARAMETER", "Parametro non valido: {0}"},
    {"EMPTY_PARAMETER_LIST", "La lista dei parametri non può essere vuota. Utilizzare -param per specificare i parametri da configurare."},
    {"CONFIGURE_PARAMETER_FAILURE", "Configurazione del parametro {0} non riuscita con il messaggio seguente:"},
    {"CONFIGURE_PARAMETER_SUCCESSFUL", "Configurazione del parametro {0} riuscita. "},
    {"ASM_NOT_RUNNING", "Istanza ASM non in esecuzione. Avviarla e riprovare oppure utilizzare -startup per forzarne l'avvio."},
    {"CANNOT_MIGRATE_ASM_RUNNING_CLIENTS", "Sono stati rilevati i client seguenti in esecuzione.\n{0}\nChiuderli e tentare di nuovo l''aggiornamento."},
    {"CANNOT_MIGRATE_ASM_LIBSKGXP", "Impossibile copiare libskgxp nella nuova home.\n"},
    {"ASM_SERVICE_STOP_FAILED", "Errore durante l'arresto del servizio ASM. Riprovare."},
    {"ASM_SERVICE_START_FAILED", "Errore durante l'avvio del servizio ASM. Riprovare."},
    {"ASM_MIGRATE_SUCCESS", "Migrazione di ASM riuscita."},
    {"ASM_POSTCONFIGURATION_SUCCESS", "Postconfigurazione riuscita"},
    {"ASM_PASSWORDFILE_RAC_ERROR", "Impossibile copiare il password file. Si è verificato il seguente errore: {0}"},
    {"ASM_GRANTSYASM_SUCCESS", "Concessione di SYSASM all'utente SYS riuscita."},
    {"ASM_GRANTSYASM_ERROR", "Impossibile concedere SYSASM all''utente SYS. Si è verificato il seguente errore:\n{0}"},
    {"ASM_LOCALINSTANCE_ERROR", "Impossibile connettersi all''istanza ASM locale. Si è verificato il seguente errore: {0}"},
    {"ASM_PASSWORDFILE_LOCAL_ERROR", "Impossibile creare il password file. Si è verificato il seguente errore: {0}"},
    {"ASM_LOCALINSTANCE_ERROR_NOEXCEPTION", "Impossibile recuperare l'istanza ASM locale. Nessuna eccezione."},
    {"ASM_LOCALNODE_ERROR_NOEXCEPTION", "Impossibile recuperare il nodo locale. Nessuna eccezione."},
    {"ASM_LOCALNODE_ERROR", "Impossibile recuperare il nodo locale. Si è verificato il seguente errore: {0}"},
    {"ASM_LOCALNODE_KFOD_ERROR", "Kfod ha restituito un errore durante la verifica dell''esistenza dell''istanza locale. Si è verificato il seguente errore: {0}"},
    {"SIHA_NOT_INSTALLED", "Oracle Grid Infrastructure non è installato. Questo componente è necessario all'assistente ASMCA per la configurazione di ASM."},
    {"SIHA_NOT_CONFIGURED", "Oracle Grid Infrastructure non è configurato in modo corretto. Questo componente è necessario all'assistente ASMCA per la configurazione di ASM."},
    {"SIHA_NOT_RUNNING", "Oracle Grid Infrastructure non è in esecuzione. Questo componente è necessario all'assistente ASMCA per la configurazione di ASM."},
    {"ERROR_DETECTING_SIHA", "Errore durante l'individuazione di Oracle Grid Infrastructure. Questo componente è necessario all'assistente ASMCA per la configurazione di ASM."},
    {"HA_CONFIG_FAILURE", "Configurazione della risorsa HA non riuscita. Si è verificato il seguente errore:\n{0}"},
    {"HA_RESOURCE_BOUNCE_FAIL", "Chiusura/Avvio della risorsa HA non riuscito."},
    {"LISTENER_REGISTRATION_FAIL", "Registrazione di ASM con il listener non riuscita. Si è verificato il seguente errore:\n{0}"},
    {"ASM_GRANTSYASM_SUCCESS", "Concessione di SYSASM riuscita."},
    {"ASM_MONITOR_SUCCESS", "Aggiunta dell'utente di controllo riuscita."},
    {"ASM_MONITOR_FAILURE", "Aggiunta dell''utente ASMSNMP non riuscita. Si è verificato il seguente errore:\n{0}"},
    {"EM_CONFIGURATION_SUCCESS", "Configurazione dell'istanza ASM in EM riuscita."},
    {"EM_CONFIGURATION_FAILURE", "Configurazione dell''istanza ASM in EM non riuscita. Si è verificato il seguente errore:\n{0}"},
    {"ASM_SPFILE_CREATION_ERROR", "Creazione dello spfile ASM nel gruppo di dischi non riuscita. Si è verificato il seguente errore: {0}"},
    {"ASM_PWFILE_CREATION_ERROR", "Creazione del password file ASM non riuscita. Si è verificato il seguente errore: {0}"},
    {"ASM_HAS_CLIENTS", "ASMCA ha rilevato che i client ASM (database e/o ACFS) ''{0}'' stanno utilizzando l''istanza ASM. Eliminare il database utilizzando l''Assistente alla configurazione del database oppure utilizzare lo strumento di annullamento della configurazione per rimuovere le Oracle home. Per ACFS, eseguire il NOMOUNT di ACFS."},
    {"ASM_HAS_OCRVD", "ASMCA ha rilevato che Oracle Cluster Repository (OCR) e i dischi di voting (VD) sono memorizzati in ASM. ASMCA non è in grado di eliminare ASM."},
    {"DELETE_ASM_SUCCESSFUL_RAC", "Eliminazione delle istanza ASM riuscita. Per i dettagli, controllare {0}."},
    {"FAIL_STOP_ASM_SVC_MSG", "Arresto di OracleASMService{0} sul nodo {1} da parte di ASMCA non riuscito. Arrestare il servizio, quindi fare clic su Continua."},
    {"MIGRATE_ASM_OH_ERROR", "Aggiornamento di ASM non riuscito."},
    {"ORACLE_ASM_SERVICE_START_FAILED", "Avvio del servizio ASM {0} non riuscito."},
    {"START_ASM_ROLLING_UPGRADE", "Avvio dell'aggiornamento in sequenza di ASM."},
    {"STOPPED_DB_INSTANCE", "Istanza di database {0} arrestata sul nodo {1}."},
    {"STOPPING_DB_INSTANCE", "Arresto dell''istanza di database {0} sul nodo {1}"},
    {"STOPPED_ASM_INSTANCE", "Istanza di ASM {0} arrestata sul nodo {1}."},
    {"STARTED_DB_INSTANCE", "Istanza di database {0} avviata sul nodo {1}."},
    {"STARTING_DB_INSTANCE", "Avvio dell''istanza di database {0} sul nodo {1}"},
    {"STARTED_ASM_INSTANCE", "Istanza ASM {0} avviata sul nodo {1}."},
    {"END_ASM_ROLLING_UPGRADE", "Aggiornamento in sequenza di ASM completato."},
    {"ASM_STOP_FAILED", "Arresto di ASM non riuscito."},
    {"ASM_DB_STOP_FAILED", "Arresto dei database che usano ASM non riuscito."},
    {"ASM_DB_START_FAILED", "Avvio dei database che usano ASM non riuscito."},
    {"NOT_STOP_ASM_DB", "L'aggiornamento di ASM non può continuare finché i database che usano ASM rimangono chiusi."},
    {"NO_LOCAL_INST_TITLE", "Nessuna istanza ASM locale"},
    {"CONFIRM_STOP_ASMDB_TITLE", "Arresta database che usano ASM"},
    {"CONFIRM_STOP_ASMDB_MESSAGE", "L''aggiornamento di ASM richiede l''arresto dei seguenti database ''{0}''. Continuare?"},
    {"NO_LOCAL_INST_MESSAGE", "L'assistente ASMCA ha rilevato l'esistenza di una versione di ASM anteriore alla 11gR2 che tuttavia non dispone di un'istanza locale configurata su questo nodo. Se si desidera aggiornare ASM alla versione 11gR2, è necessario eseguire l'assistente ASMCA su un nodo su cui è configurata un'istanza ASM con versione anteriore alla 11gR2."},
    {"ORACLEBASE_MISMATCH_WARNING", "Il valore di ORACLE_BASE nell''ambiente \"{0}\" è diverso da quello specificato durante l''installazione di \"{1}\". Si è certi di voler utilizzare il valore ORACLE_BASE specificato dalla variabile di ambiente?"},
    {"ORACLEBASE_MISMATCH_WARNING_TITLE", "Avvertenza di Oracle Base"},
    {"DIAGNOSTIC_DIR_NOT_WRITABLE", "Impossibile scrivere la directory \"{0}\" specificata per il parametro diagnostic_dest sui nodi \"{1}\". Assicurarsi che la directory sia scrivibile e riprovare."},
    {"DIAGNOSTIC_DIR_CREATION_FAILURE", "Impossibile creare la directory \"{0}\" specificata per il parametro diagnostic_dest sui nodi \"{1}\". Assicurarsi che la directory padre sia scrivibile e riprovare."},
    {"ORACLE_USER_ERR", "Eseguire ASMCA come proprietario della nuova home Grid Infrastructure."},
    {"CANNOT_RUN_ASMCA_RIM_NODE", "ASMCA non è in grado di eseguire alcuna operazione sul nodo foglia. Eseguire ASMCA da un nodo HUB."},
    {"CANNOT_RUN_ASMCA_CLIENT_CLUSTER", "ASMCA non è in grado di eseguire alcuna operazione in un cluster client. Eseguire ASMCA in un cluster ASM cloud."},
    {"ASM_CONNECTION_ERROR", "Impossibile stabilire la connessione all'istanza ASM. ASMCA verrà chiuso."},
    {"ASM_CONNECTION_ERROR_DETAIL", "Impossibile stabilire la connessione all''istanza ASM.\n {0} \nASMCA verrà chiuso."},
    {"ASM_CONVERSION_ROOT_MESSAGE_LOCAL", "Eseguire i comandi seguenti come utente con privilegi sul nodo locale."},
    {"ASM_CONVERSION_ROOT_MESSAGE", "Per completare la conversione ASM, eseguire lo script seguente come utente con privilegi su tutti i nodi, un nodo alla volta. Eseguire lo script prima sul nodo locale."},
    {"OCR_NOT_IN_ASM", "Oracle Clusterware Repository (OCR) non è nel gruppo di dischi ASM. Migrare OCR nel gruppo di dischi ASM e riprovare."},
    {"OCR_VALIDATION_ERROR", "Impossibile convalidare la posizione di OCR."},
    {"FLEX_ASM_RESTART_PENDING_TITLE", "Avvertenza di conversione ASM."},
    {"FLEX_ASM_RESTART_PENDING", "Le istanze ASM nei nodi ''{0}'' sono ancora in esecuzione in modalità Cluster. Per eseguirle in modalità Flex, riavviare Grid Infrastructure su questi nodi."},
    {"FLEX_ASM_RESTART_SUCESS_TITLE", "Conversione ASM riuscita."},
    {"FLEX_ASM_RESTART_SUCESS", "Operazione di conversione ASM riuscita."},
    {"FLEX_ASM_DG_SPFILE_MSG", "spfile ASM verrà creato nel gruppo di dischi {0}."},
    {"FLEX_ASM_DG_PWDFILE_MSG", "Il password file ASM verrà creato nel gruppo di dischi {0}."},
    {"SPFILE_VALIDATION_ERROR", "SPFile di ASM non è nel gruppo di dischi. Creare SPFile nel gruppo di dischi ASM e riprovare."},
    {"PASSWORDFILE_VALIDATION_ERROR", "Il password file di ASM non è nel gruppo di dischi. Creare il password file nel gruppo di dischi ASM e riprovare."},
    {"ASM_CONVERSION_PROGRESS", "Conversione ASM in corso"},
    {"FLEX_ASMLSNR_PORT_ERROR", "La porta listener ASM è vuota o non valida"},
    {"FLEX_ASMLSNR_PORT_BUSY", "La porta listener ASM non è disponibile per l''uso nei nodi {0}."},
    {"FLEX_CLUSTER_CONVERT_ERROR", "Impossibile convertire la configurazione {0} a ASM standard in un ambiente Flex Cluster"},
    {"FLEX_ASM_NETWORK_ERROR", "Specificate reti ASM non valide."},
    {"FLEX_ASM_SUBNET_PORT_ERROR", "La porta {0} non è disponibile nella subnet {1}"},
    {"FLEX_ASM_CARDINALITY_ERROR", "Specificata cardinalità ASM non valida."},
    {"FLEX_ASM_TO_FLEX_ASM_ERROR", "Conversione ASM non eseguita. ASM è già configurato come {0} in questo cluster."},
    {"STD_ASM_TO_STD_ASM_ERROR", "Conversione ASM non eseguita. ASM è già configurato come ASM standard in questo cluster."},
    {"FLEX_ASM_CARDINALITY_PRE12C_ERROR", "Specificata cardinalità ASM non valida. Versioni del database precedenti alla 12c richiedono la cardinalità ASM ALL."},
    {"FLEX_ASM_CRS_DOWN_ERROR", "Oracle Grid Infrastructure inattivo sui nodi \"{0}\". Impossibile eseguire la conversione ASM Flex."},
    {"FLEX_ASM_NODE_DOWN_ERROR", "I nodi di questo cluster \"{0}\" sono inattivi. Impossibile eseguire la conversione ASM Flex."},
    {"FLEX_ASM_INIT_CREDLS_ERROR", "Inizializzazione delle credenziali ASM non riuscita."},
    {"FLEX_ASM_CREDLS_IMPORT_ERROR", "Operazione di importazione delle credenziali ASM non riuscita sul nodo {0}."},
    {"FLEX_ASM_CREDLS_FILECOPY_ERROR", "Operazione di copia delle credenziali ASM non riuscita sul nodo {0}."},
    {"ASM_JOIN_CLUSTER_SUCCESS", "Operazione di accesso al cluster riuscita"},
    {"ASM_DOWNGRADE_SUCCESS", "Operazione di downgrade ASM riuscita."},
    {"ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT", "Per completare la conversione ASM, eseguire lo script riportato di seguito come utente con privilegi sul nodo locale."},
    {"ORACLEUSER_MISMATCH_WARNING", "ASMCA deve essere richiamato come proprietario \"{0}\" della home di Grid Infrastructure per eseguire le operazioni correlate ad ASM. È stato attualmente richiamato ASMCA come utente \"{1}\".\nContinuare?"},
    {"ORACLEUSER_MISMATCH_WARNING_TITLE", "Avvertenza utente Oracle"},
    {"FLEX_ASM_CONVERSION_SUCCESS", "Completamento conversione {0} riuscito."},
    {"ASM_CONVERSION_CRSBOUNCE_MESSAGE", "Riavvio di Grid Infrastructure non riuscito. Per completare la conversione ASM, eseguire lo script \"{0}\" come utente con privilegi su tutti i nodi, un nodo alla volta. Eseguire lo script prima sul nodo locale."},
    {"ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE", "Aggiornamento della configurazione ASM nel nodo locale riuscita."},
    {"ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE", "Aggiornamento della configurazione ASM nel nodo locale non riuscita."},
    {"ASM_DOWNGRADE_WARNING", "Operazione di downgrade ASM non riuscita. Impostare il parametro diagnostic_dest ASM sul valore Oracle Base della Oracle home sottoposta a downgrade."} };

  }
