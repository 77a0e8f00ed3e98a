/*
 * Supplies Italian text for the Wlmf-numbered messages through the standard ResourceBundle lookup.
 * For an Italian locale, ResourceBundle.getBundle selects this class by its _it suffix, then asks
 * getContents for the table once and serves every later key from its own cached map. Each id maps
 * to a three-string array, so callers must read it with getObject or getStringArray and choose the
 * message, cause or action by position. The message and action strings are in Italian, while every
 * cause line is in English. An id absent from this table is looked up in any parent bundle in the
 * chain, so keeping the same id set as the French bundle gives both languages the same coverage.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only supplies the key/value table; lookup,
 * per-instance caching, key enumeration and parent fallback come from the base class. The id
 * strings are the lookup keys and must match exactly, including the Wlmf- prefix, or the lookup
 * moves on to the parent bundle. The final 99999 entry is an ordinary key that resolves like any
 * other id. Its three strings keep the message, cause, action order.
 */
public class WlmfMsg_it extends ListResourceBundle implements WlmfMsgID
{
    /**
     * ListResourceBundle calls this the first time any key is requested from this instance and
     * copies each pair into a hash map at that point. As a result, a duplicated id would silently
     * keep only the later entry. A null id or a null value would throw NullPointerException during
     * that first lookup, not when the class loads. Each value must be the three-element String
     * array in the fixed order, because callers index into it.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. Since the base class builds its map
        // from it only once per bundle instance, later edits to the returned array are not seen by
        // a bundle that has already loaded. Calling getString on an id throws ClassCastException
        // because the value is a String array. For example, getStringArray on Wlmf-3006 gives
        // three strings, and formatting element 0 with arguments 1 and 3 yields "Versione non
        // supportata. Il client supporta le versioni da 1 a 3." In Wlmf-3013, "L''ID" with
        // argument 7 becomes "L'ID azione di implementazione QoS 7 è scaduto."
        return contents;
    }

    // Each entry: message id, then { message, cause, action }.
    // Messages with arguments are MessageFormat patterns, so apostrophes are doubled there.
    private static final Object[][] contents = {

      {"Wlmf-3002",
        new String[] { "L''utente di Gestione Quality of Service (QoS) {0} non è autorizzato a eseguire questa operazione {1}.",
                   "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
                   "*Azione: controllare l'impostazione dei criteri di sicurezza JAVA e concedere all'utente di Gestione Quality of Service (QoS) l'autorizzazione di sicurezza appropriata se l'utente deve disporre di tale autorizzazione. In caso contrario, si tratta del funzionamento previsto."}},

      {"Wlmf-3003",
           new String[] { "L''utente del servizio Gestione Quality of Service (QoS) non dispone delle autorizzazioni necessarie "
                      + "per ottenere l''oggetto di sicurezza JAVA associato al contesto di controllo dell''accesso {0} corrente.",
                      "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
                      "*Azione: controllare l'impostazione del criterio di sicurezza, quindi assegnare all'utente corrente l'autorizzazione se deve disporre di tale autorizzazione."}},
      {"Wlmf-3004",
           new String[] { "Controllo della versione non riuscito o non eseguito. Impossibile eseguire l'operazione.",
                   "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
                   "*Azione: errore interno. Contattare il Supporto Oracle per assistenza."}},
      {"Wlmf-3005",
           new String[] { "Il file .ear dell'applicazione è danneggiato.",
                   "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
                   "*Azione: contattare il Supporto Oracle per assistenza."}},

      {"Wlmf-3006",
           new String[] { "Versione non supportata. Il client supporta le versioni da {0} a {1}.",
                   "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
                   "*Azione: contattare il Supporto Oracle per assistenza."}},

      {"Wlmf-3007",
            new String[] { "Il set di criteri richiesto non esiste.",
                    "*Cause: There was no policy set in persistent storage.",
                    "*Azione: creare un nuovo set di criteri."}},

      {"Wlmf-3008",
            new String[] { "Argomento non valido. L''argomento {0} è stato fornito con il valore {1}.",
                    "*Cause: The specified value of the argument was invalid.",
                    "*Azione: contattare il Supporto Oracle."}},

      {"Wlmf-3009",
            new String[] { "Il set di criteri è danneggiato.",
                    "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
                    "*Azione: creare un nuovo set di criteri e abilitare Gestione Quality of Service (QoS)."}},

     {"Wlmf-3010",
            new String[] { "Nessun set di criteri nella memoria non volatile QoS.",
                    "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
                    "*Azione: creare un nuovo set di criteri e abilitare Gestione Quality of Service (QoS)."}},

     {"Wlmf-3011",
            new String[] { "QoS non abilitato.",
                    "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
                    "*Azione: abilitare Gestione Quality of Service (QoS) e tentare di nuovo l'operazione."}},
      {"Wlmf-3012",
           new String[] { "Il componente {0} ha tentato la transizione dallo stato {1} allo stato {2}, "
                      + "ma lo stato corrente è {3}. Operazione non valida.",
                      "*Cause: This is an internal error.",
                      "*Azione: contattare il Supporto Oracle e fornire le informazioni di trace. Gestione Quality of Service (QoS) verrà riavviato automaticamente."}},

      {"Wlmf-3013",
           new String[] { "L''ID azione di implementazione QoS {0} è scaduto.",
                      "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
                      "*Azione: implementare un suggerimento corrente."}},

      {"Wlmf-3014",
           new String[] { "Impossibile eseguire l'analisi What If.",
                      "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
                      "*Azione: eseguire un'altra analisi What If."}},

      {"Wlmf-3015",
           new String[] { "L''azione {0} è in corso e verrà completata alle {1}. L''ora corrente è {2}.",
                      "*Cause: Unable to execute the action because a previous action has not completed.",
                      "*Azione: attendere il completamento dell'azione corrente."}},

      {"Wlmf-3016",
           new String[] { "Rilevato errore interno.",
                      "*Cause: This is an internal error.",
                      "*Azione: contattare il Supporto Oracle e fornire le informazioni di log di Gestione Quality of Service (QoS). Clusterware ha riavviato automaticamente Gestione Quality of Service (QoS)."}},

      {"Wlmf-3017",
           new String[] { "Il sistema operativo ha rilevato un errore.",
                      "*Cause: There was a problem in the operating system.",
                      "*Azione: controllare l'eccezione e i messaggi di errore associati e correggere l'errore, quindi abilitare Gestione Quality of Service (QoS)."}},

      {"Wlmf-3018",
            new String[] { "Lo stato del servizio QoS non è quello previsto.",
                    "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
                    "*Azione: riprovare l'operazione tra breve."}},
      {"Wlmf-3019",
           new String[] { "Impossibile caricare la libreria richiesta.",
                      "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
                      "*Azione: contattare il Supporto Oracle."}},
      {"Wlmf-3020",
               new String[] { "L'azione richiesta non è stata implementata.",
                          "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
                          "*Azione: implementare un suggerimento corrente."}},
      {"Wlmf-3021",
            new String[] { "La chiave persistente {0} ha un valore non valido.",
                    "*Cause: The service found a corrupt key value.",
                    "*Azione: contattare il Supporto Oracle."}},
      {"Wlmf-3022",
            new String[] { "Criterio impostato o danneggiato.",
                    "*Cause: The service has detected a corruption in the policy set or policy keys.",
                    "*Azione: eseguire il PUSH di un nuovo set di criteri, quindi abilitare nuovamente il servizio."}},
      {"Wlmf-3023",
            new String[] { "Memoria persistente non trovata.",
                    "*Cause: The persistent storage could not be found.",
                    "*Azione: contattare il Supporto Oracle."}},
      {"Wlmf-3024",
            new String[] { "È supportato solo il valore del parametro LOCAL per abilitare DBWLM",
                    "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
                    "*Azione: contattare il Supporto Oracle."}},
      {"Wlmf-3025",
         new String[] { "Argomento non valido. L''argomento {0} è stato fornito con il valore {1} e deve essere inferiore all''argomento {2} con valore {3}.",
                    "*Cause: The specified value of the argument was invalid.",
                    "*Azione: contattare il Supporto Oracle."}},
          
      {"Wlmf-3026",
          new String[] { "Questo è il criterio predefinito.",
              "*Cause: None.",
              "*Azione: nessuna."}},
              
      {"99999",
            new String[] { "Messaggio fittizio",
                    "Cause",
                    "Azione"}}

    };
}
