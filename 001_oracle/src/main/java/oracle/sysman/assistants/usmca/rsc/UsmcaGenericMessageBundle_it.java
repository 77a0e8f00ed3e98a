/*
 * Supplies the Italian text for the ASM Configuration Assistant's messages as a
 * ListResourceBundle. It is a fixed table of key/message pairs that the base class reads through
 * getContents the first time a key is looked up for an Italian locale. Callers fetch a message by
 * key. Messages holding {n} placeholders are written for java.text.MessageFormat, which
 * substitutes the caller's arguments. Keys missing here are resolved through the bundle's parent
 * chain, so this table only needs to carry the keys it translates.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * ASM Configuration Assistant messages. Message bundle for Italian.
 */
public class UsmcaGenericMessageBundle_it extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection, and that needs this public
     * no-argument constructor. It does no work beyond the superclass constructor, and the table is
     * not read until the first lookup.
     */
    public UsmcaGenericMessageBundle_it()
    {
        super();
    }
    
    /**
     * Returns the same static array on every call rather than a fresh one. ListResourceBundle
     * loads it into its lookup map only once, so changes made to the array after that first lookup
     * are never seen by getString or getObject.
     */
    public Object[][] getContents()
    {
        // Each row must be a two-element array holding a String key and its message. A null key or
        // a null value makes the base class throw NullPointerException when it loads the table,
        // which fails the first lookup of any key, not just the bad one.
        return contents;
    }

    static final Object[][] contents =
    { 
        { "NO_COMMAND", 
        "Nessun comando da eseguire specificato. Specificare uno dei comandi seguenti:" }, 
        { "MALFORMED_COMMANDLINE", 
        "Formato di commandline non valido. Immettere \"asmca -h\" per visualizzare la sintassi della riga di comando." }, 
        { "SPECIFY_SILENT", 
        "Il parametro -silent \u00E8 richiesto per la modalit\u00E0 commandline. Immettere \"asmca -h\" per visualizzare la sintassi della riga di comando." }, 
        { "INVALID_CLA_ARGUMENT", 
        "{0} \u00E8 un argomento della riga di comando non valido." }, 
        { "TEXT_INPUT_ERROR", 
        "Errore nell'input. Riprovare." }, 
        { "TEXT_INPUT_NULL", 
        "Input nullo. Riprovare." }, 
        { "NOT_ALL_OPTIONS", 
        "Per il comando \"{0}\" non sono state fornite tutte le opzioni." }, 
        { "INVALID_CLA_VALUE", 
        "Passato valore non valido per l''opzione {0}: previsto {1}" }, 
        { "INVALID_INPUT", 
        "Non valido. Immettere un input valido." }, 
        { "GENERIC_EXCEPTION_MESSAGE", 
        "Eccezione durante l''elaborazione della richiesta. Per i dettagli, controllare {0}." }, 
        { "INVALID_PARAMETER_MESSAGE", 
        "Parametro non valido nel file dei parametri {2} - <{0},{1}>" }, 
        { "CLA_NOT_FORMED", 
        "Riga di comando non valida: previsto {0}" }, 
        { "GO_AHEAD_CONFIRM_DELETE", 
        "Si \u00E8 certi di voler eliminare l'istanza ASM (S/N)? " }, 
        { "STARTUP_FAIL_IN_DELETE", 
        "L'assistente ASMCA non \u00E8 in grado di avviare l'istanza ASM: impossibile controllare lo stato dei client attivi.\nSi \u00E8 certi di voler eliminare l'istanza ASM (S/N)? " }, 
        { "SYS_PASSWORD_PROMPT", 
        "Immettere la password SYS. " }, 
        { "ASMSNMP_PASSWORD_PROMPT", 
        "Immettere la password ASMSNMP. " }, 
        { "REFER_MANUAL", 
        "Per i dettagli fare riferimento al manuale." }, 
        { "USAGE_ASM_PWD", 
        "Password dell'utente SYS" }, 
        { "USAGE_MON_PASSWORD", 
        "Password di controllo ASM" }, 
        { "USAGE_CENTRAL_AGENT", 
        "home agente" }, 
        { "ASM_DRIVER_STATUS_LOADED", 
        "Caricato" }, 
        { "ASM_DRIVER_STATUS_INSTALLED", 
        "Installato" }, 
        { "ASM_DRIVER_STATUS_NOT_INSTALLED", 
        "Non installato" }, 
        { "USAGE_ENTER_COMMAND", 
        "\u00C8 possibile immettere uno dei seguenti comandi:" }, 
        { "USAGE_CONFIGURE_ASM_HEADER", 
        "Configurare un'istanza ASM specificando il comando e i parametri seguenti:" }, 
        { "USAGE_MIGRATE_ASM_HEADER", 
        "Aggiornare un'istanza ASM esistente specificando il comando e i parametri seguenti:" }, 
        { "USAGE_CONFIG_PARAM_HEADER", 
        "Configurare i parametri ASM specificando il comando e i parametri seguenti:" }, 
        { "USAGE_PARAM_STRING", 
        "paramname=paramvalue" }, 
        { "USAGE_CREATE_DG_HEADER", 
        "Creare gruppi di dischi specificando il comando e i parametri seguenti:" }, 
        { "USAGE_DISK_DISCOVERY_PATH", 
        "percorso di ricerca automatica disco" }, 
        { "USAGE_DG_NAME", 
        "nome gruppo di dischi" }, 
        { "USAGE_DISK_LIST", 
        "lista di dischi separata da virgole" }, 
        { "USAGE_ADD_DISKS_HEADER", 
        "Aggiungere dischi ai gruppi di dischi specificando il comando e i parametri seguenti:" },
        { "USAGE_ADD_DISK_LIST",
        "lista di dischi nel formato '{'{0}'}'" },
        { "USAGE_DISKS_LIST",
        "Lista di dischi separati da virgole nel formato {0}" },
        { "USAGE_DISK_PATH",
        "Percorso disco" },
        { "USAGE_DISK_NAME",
        "Nome disco" },
        { "USAGE_DISK_SIZE",
        "Dimensione disco in MB" },
        { "USAGE_FAILGROUP_NAME",
        "Nome gruppo di errori" },
        { "USAGE_CREATE_VOLUME_HEADER",
        "Creare volumi specificando il comando e i parametri seguenti:"},
        { "USAGE_VOLUME_NAME",
        "Nome volume ASM" },
        { "USAGE_VOLUME_DG",
        "Nome del gruppo di dischi ASM per il volume" },
        { "USAGE_VOLUME_SIZE",
        "Dimensione del volume ASM in GB" },
        { "USAGE_CREATE_OFS_HEADER",
        "Creare file system cluster ASM specificando i comandi e i parametri seguenti:" },
        { "USAGE_OFS_VOLUME_DEVICE",
        "Dispositivo volume ASM" },
        { "USAGE_MOUNT_OFS_HEADER",
        "Eseguire il MOUNT dei file system cluster ASM specificando il comando e i parametri seguenti:" },
        { "USAGE_OFS_MOUNTPOINT",
        "percorso del file system host esistente" },
        { "USAGE_MOUNT_USERNAME",
        "nome utente dell'operazione di MOUNT" },
        { "USAGE_MOUNT_PASSWORD",
        "password dell'operazione di MOUNT" },
        { "USAGE_DELETE_ASM_HEADER",
        "Eliminare una o pi\u00F9 istanze ASM specificando il comando e i parametri seguenti:" },
        { "REMOTE_SQL_ERROR",
        "Esecuzione SQL non riuscita sui seguenti nodi: {0}" },
        { "REMOTE_SQL_ERROR_NODE",
        "Esecuzione SQL non riuscita sul nodo {0} con l''errore {1}." },
        { "GENERIC_CRS_FAILURE",
        "Errore generico durante l''interazione con CRS. Dettagli: {0}" },
        { "CANNOT_CONNECT_TO_LOCAL_ASM",
        "Impossibile connettersi all'istanza ASM locale" },
        { "INSTANCE_VIEW_ERROR",
        "La query dell'istanza da gv$instance non produce righe" },
        { "MOUNT_ACFS_UNSUPPORTED_PLATFORM",
        "Opzione -mountACFS non supportata su questa piattaforma"},
        { "USAGE_FLEX_ASM_LSNR_PORT",
        "Numero porta listener ASM"},
        { "USAGE_FLEX_ASM_NETWORKS",
        "reti ASM separate da virgole; ciascuna rete nel formato nome interfaccia/subnet"},
        { "USAGE_FLEX_ASM_CARDINALITY",
        "cardinalit\u00E0 di {0}"},
        { "USAGE_FLEX_ASM_CLUSTERWIDE",
        "configurare {0} affinch\u00e9 venga eseguito su tutto il cluster"},
        { "USAGE_CONVERT_ASM_HEADER",
        "Convertire ASM standard in {0} specificando il comando e i parametri seguenti:"},
        { "USAGE_CONVERT_ASM_TYPE",
        "Tipo ASM: {0}"},
        { "USAGE_CONVERT_TO_STANDARD_ASM_HEADER",
        "Convertire {0} in ASM standard specificando il seguente comando." },
        { "USAGE_ACFS_USER_NAME",
        "Nome utente ACFS" },
        { "USAGE_ACFS_GROUP_NAME",
        "Nome gruppo ACFS" },
        { "INVALID_ACFS_USER_NAME",
        "Convalida del nome utente non riuscita con il seguente errore: {0}" },
        { "INVALID_ACFS_GROUP_NAME",
        "Convalida del nome gruppo non riuscita con il seguente errore: {0}" },
        { "CONTINUE_YES_NO",
        "Continuare?" },
        { "ASMPROXY_DOWN",
        "Istanza proxy ASM inattiva sul nodo locale. Avviare l'istanza proxy ASM e riprovare." },
        { "INVALID_APPLICATION_ID",
        "Identificativo applicazione non valido. L'identificativo applicazione non pu\u00F2 contenere spazi vuoti." },
        { "ORACLE_BASE_DIFFERENT_TO_INVENTORY",
        "Il valore della variabile di ambiente ORACLE_BASE \u00E8 diverso dal valore ORACLE_BASE definito nell'inventario." },
        { "ORACLE_BASE_DIR_DOESNT_EXIST",
        "La variabile di ambiente ORACLE_BASE specifica una directory che non esiste. ASMCA verr\u00E0 chiuso." },
        { "ORACLE_BASE_DIR_NOT_WRITABLE",
        "La variabile di ambiente ORACLE_BASE specifica una directory che non \u00E8 scrivibile. ASMCA verr\u00E0 chiuso." },
        { "USAGE_CREATE_LABEL_HEADER",
        "Creare un'etichetta specificando il comando e i parametri seguenti:" },
        { "USAGE_LABEL_PREFIX",
        "Per creare le etichette verr\u00E0 usato il prefisso etichetta. Se si specifica una lista di etichette, il prefisso etichetta verr\u00E0 ignorato." },
        { "USAGE_LABEL_LIST",
        "Nomi etichetta separati da virgole" },
        { "USAGE_DROP_LABEL_HEADER",
        "Eliminare un'etichetta specificando il comando e i parametri seguenti:" },
        { "USAGE_AUTO_LABEL_DESC",
        "Genera le etichette in modo automatico. Se il prefisso non viene specificato, come prefisso verr\u00E0 usato il nome del gruppo di dischi." }
     };
}
