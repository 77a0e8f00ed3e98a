/*
 * French text for the session trace tool's internal error messages, keyed by the codes
 * SessTrc-00001 to SessTrc-00014. ResourceBundle picks this class for a French locale by its _fr
 * suffix and reads the key/message pairs through getContents.
 */
package oracle.ss.tools.trcsess.mesg;

import java.util.ListResourceBundle;

public class SessTrcErrorMsg_fr extends ListResourceBundle
{
    /**
     * ResourceBundle.getBundle creates bundle classes by reflection, which needs this public
     * no-argument constructor.
     */
    public SessTrcErrorMsg_fr()
    {
    }

    /**
     * Returns the static array itself, not a copy, and ListResourceBundle builds its key lookup
     * from it on first query.
     */
    public Object[][] getContents()
    {
        return contents;
    }

    /**
     * Each row is {key, message}. {0} marks the argument slot, and in java.text.MessageFormat
     * patterns '' yields one apostrophe.
     */
    static final Object[][] contents =
    {
        { "SessTrc-00001", "Erreur interne de la trace de session : Impossible d''ouvrir le fichier. {0}" }, 
        { "SessTrc-00002", "Erreur interne de la trace de session : Transmission de paramètres erronés." }, 
        { "SessTrc-00003", "Erreur interne de la trace de session : Impossible de lire le fichier {0}" }, 
        { "SessTrc-00004", "Erreur interne de la trace de session : Impossible de fermer le fichier. {0}" }, 
        { "SessTrc-00005", "Erreur interne de la trace de session : Impossible d''ouvrir le flux de sortie. {0}" }, 
        { "SessTrc-00006", "Erreur interne de la trace de session : Impossible d'ouvrir stdout en tant que flux de sortie." }, 
        { "SessTrc-00007", "Erreur interne de la trace de session : Impossible de \"vider\" le flux de sortie. {0}" }, 
        { "SessTrc-00008", "Erreur interne de la trace de session : Impossible d''écrire dans le flux de sortie. {0}" }, 
        { "SessTrc-00009", "Erreur interne de la trace de session : Ressource manquante. {0}" }, 
        { "SessTrc-00010", "Erreur interne de la trace de session : Exception lors de l''extraction du message de resourcebundle. {0}" }, 
        { "SessTrc-00011", "Erreur interne de la trace de session : Erreur lors de la comparaison des horodatages. {0}" },  
        { "SessTrc-00012", "Erreur interne de la trace de session : L'horodatage n'est pas correct." },  
        { "SessTrc-00013", "Erreur interne de la trace de session : Erreur lors de la fermeture du flux de sortie. {0}" },  
        { "SessTrc-00014", "Erreur interne de la trace de session : Erreur lors de la mise en correspondance du mot-clé. {0}" },  
    };
}
