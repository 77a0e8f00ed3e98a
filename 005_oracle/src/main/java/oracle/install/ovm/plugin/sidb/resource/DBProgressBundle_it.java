/*
 * Gives Italian text for the three progress keys of the DB introspection task, under the same keys
 * as the default bundle.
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

public class DBProgressBundle_it extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    /**
     * A caller passes these key strings to look up a message, so they must match the other locale
     * classes exactly.
     */
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The {0} in the third entry takes the caller's single argument after the completion sentence.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "Avvio del task di introspezione DB"},
        { PROGRESS_COMPLETE, "Task di introspezione DB completato"},
        { PROGRESS_COMPLETE_USING_ASM, "Task di introspezione DB completato. {0}"}
    };

    protected Object[][] getContents() {
        return contents;
    }

}
