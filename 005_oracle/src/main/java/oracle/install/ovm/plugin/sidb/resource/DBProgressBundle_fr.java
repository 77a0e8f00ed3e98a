/*
 * Gives French text for the three progress keys of the DB introspection task, using the default
 * bundle's keys unchanged.
 */
package oracle.install.ovm.plugin.sidb.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Resource bundle to store all the constants and success/error messages
 * applicable to DB SIDB introspection. This is for localization.
 * 
 * While overriding getContents(), follow the format specified below.
 * 
 * {"key", "value"}
 */

public class DBProgressBundle_fr extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text holds a {0} placeholder and writes its apostrophe doubled, which is the
     * MessageFormat escape for one literal apostrophe.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "Démarrage de la tâche d'introspection de la BdD"},
        { PROGRESS_COMPLETE, "Tâche d'introspection de la BdD terminée"},
        { PROGRESS_COMPLETE_USING_ASM, "Tâche d''introspection DB terminée. {0}"}
    };

    /**
     * Returns the shared static table as is.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
