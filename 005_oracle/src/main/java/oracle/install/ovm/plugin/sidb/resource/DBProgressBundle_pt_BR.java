/*
 * Gives Brazilian Portuguese text for the three progress keys of the DB introspection task, keyed
 * identically to the default bundle. The class name suffix carries both the language and the
 * country.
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

public class DBProgressBundle_pt_BR extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * As in every locale, only the third entry holds a {0} placeholder, filled from the caller's
     * argument.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "Início da tarefa de introspecção do BD"},
        { PROGRESS_COMPLETE, "Tarefa de introspecção de BD concluída"},
        { PROGRESS_COMPLETE_USING_ASM, "Tarefa de introspecção do DB concluída. {0}"}
    };

    /**
     * Returns the static table directly.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
