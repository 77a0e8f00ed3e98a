/*
 * Supplies the default English text for the three progress messages of the DB introspection task.
 * Each message is found by an identifier string that every locale class in this package repeats
 * unchanged.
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

public class DBProgressBundle extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * Each row pairs a key with its text. The third text ends in a {0} placeholder, which the
     * caller fills with one argument.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "DB introspection task starting"},
        { PROGRESS_COMPLETE, "DB introspection task completed"},
        { PROGRESS_COMPLETE_USING_ASM, "DB introspection task completed. {0}"}
    };

    /**
     * Hands back the shared static table itself, not a copy.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
