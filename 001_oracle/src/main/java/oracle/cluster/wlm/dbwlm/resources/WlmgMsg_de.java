/*
 * German text for the Wlmg keys, a message family separate from Wlmd that implements WlmgMsgID
 * instead. ResourceBundle.getBundle selects it through the _de suffix, and ListResourceBundle
 * loads the pairs from getContents into its lookup map on first access. Values keep the
 * three-string layout: message pattern, English cause, German action. Most entries report service
 * lifecycle and policy events whose action is "Keine.". Wlmg-1010 to Wlmg-1018 cover the memory
 * data source and server pool states.
 */
package oracle.cluster.wlm.dbwlm.resources;

import java.util.ListResourceBundle;

/**
 * Only getContents has to be supplied; key lookup and fallback to parent bundles for absent keys
 * come from ListResourceBundle.
 */
public class WlmgMsg_de extends ListResourceBundle implements WlmgMsgID
{
    /**
     * Patterns take up to three MessageFormat arguments. Wlmg-1013 takes pool, problem and
     * solution, so ("sp1", "p", "s") formats to "Verletzung bei Server-Pool sp1: Problem: p
     * Lösung: s". Wlmg-1018 embeds a newline, so the violation text from {1} starts on its own
     * line. Entries without placeholders, such as Wlmg-1000, pass through MessageFormat unchanged
     * because they contain no braces or apostrophes. The closing 99999 entry's cause and action
     * strings lack the asterisk prefix the other entries use. Values are String[] and must be read
     * with getObject.
     */
    private static final Object[][] contents = {
        {"Wlmg-1000",
         new String[] {"QoS Factory gestartet",
                        "*Cause: The Quality of Service (QoS) service factory was started.",
                        "*Maßnahme: Keine."}
        },

        {"Wlmg-1001",
            new String[] {"Ein QoS-Service für System {0} wurde erfolgreich instanziiert",
                           "*Cause: The Quality of Service (QoS) service was successfully started for the given system.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1002",
            new String[] {"QoS Factory beendet",
                           "*Cause: The Quality of Service (QoS) service factory was stopped.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1003",
            new String[] {"Der QoS-Service für System {0} wurde erfolgreich gestoppt",
                           "*Cause: The Quality of Service (QoS) service for the given system was stopped.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1004",
            new String[] {"Der QoS-Service für System {0} wurde erfolgreich zerstört",
                           "*Cause: The Quality of Service (QoS) service for the given system was destroyed.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1005",
            new String[] {"Der QoS-Service für System {0} wurde erfolgreich aktiviert",
                           "*Cause: The Quality of Service (QoS) service for the given system was enabled.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1006",
            new String[] {"Der QoS-Service für System {0} wurde erfolgreich deaktiviert",
                           "*Cause: The Quality of Service (QoS) service for the given system was disabled.",
                           "*Maßnahme: Keine."}
        },

        {"Wlmg-1007",
            new String [] {"Implementierungsvorgang für Aktions-ID [{0}], Aktion: {1}",
                            "*Cause: An implement operation was performed for the given Action ID.",
                            "*Maßnahme: Keine."}
        },

        {"Wlmg-1008",
            new String [] {"Bei aktivierter Policy {0} wurde ein neues Policy-Set aktiviert.",
                            "*Cause: A new Policy Set was submitted and specified policy activated.",
                            "*Maßnahme: Keine."}
        },
        
        {"Wlmg-1009",
            new String [] {"Policy {0} wurde aktiviert.",
                            "*Cause: The specified policy has been activated.",
                            "*Maßnahme: Keine."}
        },
        {"Wlmg-1010",
            new String [] {"MPA-Datenquelle ist nicht verfügbar. Keine MPA-Empfehlung verfügbar.",
                                "*Cause: CHM is not available.",
                                "*Maßnahme: Starten Sie CHM neu."}
        },
        
        {"Wlmg-1011",
            new String [] {"MPA-Datenquelle ist jetzt online.",
                               "*Cause: The data source for memory data has been restored.",
                               "*Maßnahme: Keine."}
        },
    
        {"Wlmg-1012", 
                new String [] {"Service für System {0} wurde wegen einer Exception deaktiviert.",
                                    "*Cause: The service has been disabled because it encountered an exception.",
                                    "*Maßnahme: Weitere Einzelheiten finden Sie im Trace Log. Beheben Sie den Fehler, und aktivieren Sie den Service neu."}
         },
        
            
        {"Wlmg-1013", 
                new String [] {"Verletzung bei Server-Pool {0}: Problem: {1} Lösung: {2}",
                                   "*Cause: The specified violation was detected in the server pool.",
                                   "*Maßnahme: Beheben Sie die spezifische Verletzung wie in der Meldung angegeben, indem Sie die im Anschluss an die Beschreibung der Verletzung angegebene Lösung befolgen."}
        },
        
        {"Wlmg-1014", 
                new String [] {"Server-Pool {0} weist Verletzungsrisikoebene {1} auf.",
                               "*Cause: Servers in the specified pool are under elevated memory pressure.",
                               "*Maßnahme: Prüfen Sie die Speicherauslastung des Servers, und korrigieren Sie diese."} 
         },
        
        {"Wlmg-1015",  
                new String [] {"Server {0} weist Verletzungsrisikoebene {1} auf. Es werden keine weiteren Verbindungsanforderungen akzeptiert.",
                               "*Cause: The specified server is under elevated memory pressure.",
                               "*Maßnahme: Verringern Sie die Speicherauslastung auf dem Server."}
        },
        
        {"Wlmg-1016", 
                new String [] {"Speicherauslastung im Server-Pool {0} ist wieder normal.",
                               "*Cause: Memory use in the servers in the specified pool is normal.",
                               "*Maßnahme: Keine."} 
        },

        {"Wlmg-1017", 
                new String [] {"Speicherauslastung im Server-Pool {0} ist wieder normal. Neue Verbindungsanforderungen werden jetzt akzeptiert.",
                               "*Cause: Memory use on the specified server is normal.",
                               "*Maßnahme: Keine."} 
        },
        
        {"Wlmg-1018", 
                new String [] {"Die folgende Verletzung im Serverpool {0} wurde zurückgesetzt: \n {1}",
                               "*Cause: The specified violation was corrected in the server pool.",
                               "*Maßnahme: Keine."} 
        },
        {"Wlmg-1019",
                new String [] {"Das weitergeleitete QoS-Policy-Set wird zur Verwaltung von Clusterware-Serverpools verwendet.",
                                   "*Cause: The QoS policy set that has been submitted can manage clusterware server pools.",
                                   "*Maßnahme: Keine."} 
        },
        
        {"Wlmg-1020",
                new String [] {"Das weitergeleitete QoS-Policy-Set wird nicht zur Verwaltung von Clusterware-Serverpools verwendet.",
                                   "*Cause: The QoS policy set that has been submitted cannot manage clusterware server pools because it contains only the Default Policy.",
                                   "*Maßnahme: Keine."} 
        },

        {"99999",  new String[] {"Dummy-Meldung", "Cause", "Maßnahme"}}        };

    /**
     * Returns the shared static array rather than a copy; the base class reads it once per bundle
     * instance to fill its map.
     */
    public Object[][] getContents()
    {
      return contents;
    }

}
