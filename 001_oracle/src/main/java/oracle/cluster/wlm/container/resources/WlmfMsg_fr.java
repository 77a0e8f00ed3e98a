/*
 * Supplies French text for the Wlmf-numbered messages through the standard ResourceBundle lookup.
 * For a French locale, ResourceBundle.getBundle selects this class by its _fr suffix, then asks
 * getContents for the table once and serves every later key from its own cached map. Each id maps
 * to a three-string array, so callers must read it with getObject or getStringArray and choose the
 * message, cause or action by position. The message and action strings are in French, while every
 * cause line is in English. An id absent from this table is looked up in any parent bundle in the
 * chain, so keeping the same id set as the sibling locale bundles gives each language the same
 * coverage.
 */
package oracle.cluster.wlm.container.resources;

import java.util.ListResourceBundle;

/**
 * Extending ListResourceBundle means this class only supplies the key/value table; lookup,
 * per-instance caching, key enumeration and parent fallback all come from the base class. The id
 * strings are the lookup keys and must match exactly, including the Wlmf- prefix, or the lookup
 * moves on to the parent bundle. The final 99999 entry is an ordinary key and resolves like any
 * other id. Its three strings follow the same message, cause, action order, but they carry no
 * prefixes.
 */
public class WlmfMsg_fr extends ListResourceBundle implements WlmfMsgID
{
    /**
     * ListResourceBundle calls this the first time any key is requested from this instance. It
     * copies each pair into a hash map at that point. As a result, a duplicated id would silently
     * keep only the later entry. A null id or a null value would throw NullPointerException during
     * that first lookup, not when the class loads. Each value must be the three-element String
     * array in the fixed order, because callers index into it.
     */
    public Object[][] getContents()
    {
        // Returns the shared static array itself, not a copy. Since the base class builds its map
        // from it only once per bundle instance, later edits to the returned array are not seen by
        // lookups on a bundle that has already loaded. Calling getString on an id throws
        // ClassCastException because the value is a String array. For example, getStringArray on
        // Wlmf-3006 gives three strings, and formatting element 0 with arguments 1 and 3 yields
        // "Version non prise en charge. Le client prend en charge les versions 1 à 3." In
        // Wlmf-3008, the doubled apostrophe in "L''argument" comes out as a single one.
        return contents;
    }

    // Each entry: message id, then { message, cause, action }.
    // Messages with arguments are MessageFormat patterns, so apostrophes are doubled there.
    private static final Object[][] contents = {

      {"Wlmf-3002",
        new String[] { "L''utilisateur {0} de la gestion de la qualité de service (QoS) n''est pas autorisé à exécuter cette opération {1}.",
                   "*Cause: The Quality of Service Management (QoS) user did not have the persmission to perform this operation.",
                   "*Action : vérifiez la configuration de la stratégie de sécurité Java et accordez à l'utilisateur de gestion de la qualité de service (QoS) les droits de sécurité appropriés, si nécessaire. Sinon, il s'agit du comportement normal."}},

      {"Wlmf-3003",
           new String[] { "L''utilisateur du service de gestion de la qualité de service (QoS) ne possède pas les "
                      + "droits d''accès nécessaires pour obtenir l''objet de sécurité Java associé au contexte "
                      + "de contrôle d''accès en cours, {0}.",
                      "*Cause: The Quality of Service Management (QoS) service user did not have the permission to get the JAVA security Subject object within the current access control context.",
                      "*Action : vérifiez la configuration de la stratégie de sécurité et accordez à cet utilisateur les droits d'accès, si nécessaire."}},
      {"Wlmf-3004",
           new String[] { "Echec ou non-exécution de la vérification de la version. L'opération n'a pas pu avoir lieu.",
                   "*Cause: The operation to exchange the supported version numbers between the server and the client had not been called or had failed.",
                   "*Action : il s'agit d'une erreur interne. Pour obtenir de l'aide, contactez le support technique Oracle."}},
      {"Wlmf-3005",
           new String[] { "Le fichier .ear de l'application est endommagé.",
                   "*Cause: Quality of Service Management (QoS) .ear file was corrupt.",
                   "*Action : pour obtenir de l'aide, contactez le support technique Oracle."}},

      {"Wlmf-3006",
           new String[] { "Version non prise en charge. Le client prend en charge les versions {0} à {1}.",
                   "*Cause: Version numbers supported in the client were not supported by this Quality of Service Management (QoS) service.",
                   "*Action : pour obtenir de l'aide, contactez le support technique Oracle."}},

      {"Wlmf-3007",
            new String[] { "L'ensemble de stratégies obligatoire n'existe pas.",
                    "*Cause: There was no policy set in persistent storage.",
                    "*Action : créez un ensemble de stratégies."}},

      {"Wlmf-3008",
            new String[] { "Argument non valide. L''argument {0} a été indiqué avec la valeur {1}.",
                    "*Cause: The specified value of the argument was invalid.",
                    "*Action : contactez le support technique Oracle."}},

      {"Wlmf-3009",
            new String[] { "L'ensemble de stratégies est endommagé.",
                    "*Cause: The Quality of Service Management (QoS) policy set retrieved from persistent storage was corrupt.",
                    "*Action : créez un ensemble de stratégies et réactivez la gestion de la qualité de service (QoS)."}},

     {"Wlmf-3010",
            new String[] { "La zone de stockage persistant QoS ne contient aucun ensemble de stratégies.",
                    "*Cause: The policy set was not found in Quality of Service Management (QoS) persistent storage.",
                    "*Action : créez un ensemble de stratégies et réactivez la gestion de la qualité de service (QoS)."}},

     {"Wlmf-3011",
            new String[] { "La qualité de service (QoS) n'est pas activée.",
                    "*Cause: Quality of Service Management (QoS) was not enabled for this operation.",
                    "*Action : activez la gestion de la qualité de service (QoS) et retentez l'opération."}},
      {"Wlmf-3012",
           new String[] { "Le composant {0} a essayé de passer de l''état {1} à {2}, mais l''état en "
                      + "cours est {3}, ce qui est interdit.",
                      "*Cause: This is an internal error.",
                      "*Action : communiquez les informations de trace au support technique Oracle. La gestion de la qualité de service (QoS) redémarrera automatiquement."}},

      {"Wlmf-3013",
           new String[] { "L''ID de l''action d''implémentation de QoS {0} a expiré.",
                      "*Cause: The Quality of Service Management (QoS) implement action ID has expired.",
                      "*Action : implémentez une recommandation en cours."}},

      {"Wlmf-3014",
           new String[] { "Impossible d'effectuer l'analyse par simulation.",
                      "*Cause: Quality of Service Management (QoS) is unable to perform the What If Analysis because its timestamp is invalid or expired.",
                      "*Action : effectuez une autre analyse par simulation."}},

      {"Wlmf-3015",
           new String[] { "L''action {0} est en cours d''exécution et se terminera à {1}. Il est actuellement {2}.",
                      "*Cause: Unable to execute the action because a previous action has not completed.",
                      "*Action : attendez que l'action en cours soit terminée."}},

      {"Wlmf-3016",
           new String[] { "Erreur interne détectée.",
                      "*Cause: This is an internal error.",
                      "*Action : communiquez au support technique Oracle les informations de journalisation de la gestion de la qualité de service (QoS). Le clusterware a redémarré la gestion de la qualité de service (QoS) automatiquement."}},

      {"Wlmf-3017",
           new String[] { "Le système d'exploitation a signalé un échec.",
                      "*Cause: There was a problem in the operating system.",
                      "*Action : pour plus de détails, consultez l'exception et les messages d'erreur associés, puis corrigez le problème. Activez ensuite la gestion de la qualité de service (QoS)."}},

      {"Wlmf-3018",
            new String[] { "Le service QoS n'est pas dans l'état attendu.",
                    "*Cause: Quality of Service Management (QoS) was not in the correct state to perform the requested operation.",
                    "*Action : retentez l'opération dans un instant."}},
      {"Wlmf-3019",
           new String[] { "Impossible de charger la bibliothèque obligatoire.",
                      "*Cause: A library which Quality of Service Management (QoS) depends upon could not be loaded.",
                      "*Action : contactez le support technique Oracle."}},
      {"Wlmf-3020",
               new String[] { "L'action demandée n'a pas été implémentée.",
                          "*Cause: Quality of Service Management (QoS) detects a change in system state that invalidates the performance projections.",
                          "*Action : implémentez une recommandation en cours"}},
      {"Wlmf-3021",
            new String[] { "La valeur de la clé persistante {0} n''est pas valide.",
                    "*Cause: The service found a corrupt key value.",
                    "*Action : contactez le support technique Oracle."}},
      {"Wlmf-3022",
            new String[] { "Stratégie ou ensemble de stratégies endommagé.",
                    "*Cause: The service has detected a corruption in the policy set or policy keys.",
                    "*Action : propagez une nouvelle stratégie et réactivez le service."}},
      {"Wlmf-3023",
            new String[] { "Zone de stockage persistant introuvable.",
                    "*Cause: The persistent storage could not be found.",
                    "*Action : contactez le support technique Oracle."}},
      {"Wlmf-3024",
            new String[] { "Seule la valeur de paramètre LOCAL est prise en charge pour activer DBWLM",
                    "*Cause: The GLOBAL parameter value was set to enable DBWLM.",
                    "*Action : contactez le support technique Oracle."}},
      {"Wlmf-3025",
         new String[] { "Argument non valide. L''argument {0} a été indiqué avec la valeur {1} et doit être inférieur à l''argument {2} avec la valeur {3}.",
                    "*Cause: The specified value of the argument was invalid.",
                    "*Action : contactez le support technique Oracle."}},
       
      {"Wlmf-3026",
            new String[]{ "Il s'agit de la stratégie par défaut.",
                "*Cause: None.",
                "*Action : aucune."}},

      {"99999",
             new String[]{ "Message dummy",
                     "Cause",
                     "Action"}}

    };
}
