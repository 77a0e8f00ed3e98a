/*
 * Supplies German text for the Wlmd message keys through the standard Java resource bundle
 * mechanism. ResourceBundle.getBundle picks this class by the _de suffix on its base name. It
 * calls getContents once and loads every key/value pair into its lookup map. Each value is a
 * three-string array: the message pattern with MessageFormat placeholders such as {0}, a cause
 * line kept in English, and a German action line. Keys not listed here are resolved through the
 * parent bundle chain.
 */
package oracle.cluster.wlm.dbwlm.resources;

import java.util.ListResourceBundle;

/**
 * As a ListResourceBundle subclass, it only has to supply getContents; lookup, caching and parent
 * fallback come from the base class.
 */
public class WlmdMsg_de extends ListResourceBundle implements WlmdMsgID
{
    /**
     * Each pair is a key followed by a String[], so callers must read it with getObject and cast,
     * because getString would throw ClassCastException. A null key or value would make the base
     * class throw NullPointerException while building its map. Arguments are placed by index, so
     * Wlmd-2005 with ("c1", "PC7") formats to "Classifier c1 für PC PC7 ist zu lang."
     */
    private static final Object[][] contents = {

        // LOCALIZE THE FOLLOWING
        
        {"Wlmd-2005",
         new String[] {"Classifier {0} für PC {1} ist zu lang.",
                        "*Cause: The classifier for the specified performance class (PC) was too long.",
                        "*Maßnahme: Kürzen Sie den Classifier im Policy-Set."}
        },

        {"Wlmd-2006",
         new String[] {"Classifier-Gesamtlänge für PC {0} ist zu groß.",
                        "*Cause: In aggregate the classifiers for this performance class (PC) were too long.",
                        "*Maßnahme: Entfernen oder kürzen Sie Classifier im Policy-Set."}
        },

        {"Wlmd-2011",
         new String[] {"Die Bereitstellung der DBWLM-Anwendung für das System {0} kann nicht aufgehoben werden, weil es noch aktiviert ist.",
                        "*Cause: The DBWLM application was undeployed when it was enabled.", 
                        "*Maßnahme: Deaktivieren Sie die DBWLM-Anwendung, und heben Sie dann die Bereitstellung auf."}
        },

        {"Wlmd-2014",
         new String[] {"Oracle Clusterware-Infrastruktur hat einen Fehler gemeldet.",
                        "*Cause: There was a problem in the Oracle Clusterware.",
                        "*Maßnahme: Prüfen Sie die Exception und bei Bedarf die Oracle Clusterware-Logs, und beheben Sie das dort gemeldete Problem. Aktivieren Sie dann Quality of Service-Management (QoS), und wiederholen Sie diesen Vorgang."}
        },
        
        {"Wlmd-2015",
         new String[] {"Der QoS-Konfigurationsschlüssel {0} konnte nicht abgerufen werden.",
                        "*Cause: The key did not exist in the Quality of Service Management (QoS) persistent storage.",
                        "*Maßnahme: Wenden Sie sich an den Oracle Support."}
        },
        
        {"Wlmd-2017",
         new String[] {"Zugangsdaten für Datenbank {0} konnten nicht abgerufen werden.",
                        "*Cause: An attempt to open the database wallet and read the credential information failed.",
                        "*Maßnahme: Aktivieren Sie die Datenbank erneut für Quality of Service-Management (QoS) über die zugehörige Enterprise Manager-Konsole für diese Datenbank."}
        },
        
        {"Wlmd-2018",
         new String[] {"Die Aufgabe {0} konnte nicht beendet werden.",
                        "*Cause: This is an internal error.",
                        "*Maßnahme: Übermitteln Sie die Logs an den Oracle Support. Quality of Service-Management (QoS) wurde automatisch neu gestartet."}
        },
        
        {"Wlmd-2019",
         new String[] {"Zustandsänderung von Cluster {0} erkannt. Die angeforderte Aktion ist möglicherweise nicht mehr geeignet oder möglich.",
                        "*Cause: There was a change to the Oracle Clusterware state since the action was recommended.", 
                        "*Maßnahme: Implementieren Sie ggf. Aktionen aus der aktuellen Empfehlung."}
        },
        
        {"Wlmd-2020",
                         new String[] {"Verursacht durch",
                                         "*Cause:",
                                         "*Maßnahme:"}
        },
        

        {"99999",  new String[] {"Dummy-Meldung", "Cause", "Maßnahme"}}

        // END LOCALIZATION
      };

    /**
     * Returns the shared static array itself, not a copy; the base class reads it once per bundle
     * instance.
     */
    public Object[][] getContents()
    {
      return contents;
    }

}
