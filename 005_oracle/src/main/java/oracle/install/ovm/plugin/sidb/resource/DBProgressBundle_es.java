/*
 * Gives Spanish text for the three progress keys of the DB introspection task, matching the
 * default bundle's keys row for row.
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

public class DBProgressBundle_es extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * Only the third row has a {0} placeholder, and the caller's argument fills it after the
     * sentence that reports completion.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "Tarea de introspección de base de datos iniciándose" },
        { PROGRESS_COMPLETE, "Tarea de introspección de base de datos terminada" },
        { PROGRESS_COMPLETE_USING_ASM, "Tarea de introspección de base de datos terminada. {0}"} 
    };

    /**
     * Returns the static table directly, so all lookups share one array.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
