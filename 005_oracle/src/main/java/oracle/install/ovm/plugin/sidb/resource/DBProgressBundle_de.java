/*
 * Gives German text for the same three progress keys as the default bundle, so a lookup under a
 * German locale returns these strings.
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

public class DBProgressBundle_de extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    /**
     * These key values must stay identical to the default bundle's keys, or a German lookup by key
     * finds no row here.
     */
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text keeps the {0} placeholder, so the same argument fills it here as in the other
     * languages.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "DB-Introspektions-Task wird gestartet" },
        { PROGRESS_COMPLETE, "DB-Introspektions-Task abgeschlossen" },
        { PROGRESS_COMPLETE_USING_ASM, "DB-Introspektions-Task abgeschlossen. {0}"} 
    };

    protected Object[][] getContents() {
        return contents;
    }

}
