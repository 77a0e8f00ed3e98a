/*
 * Gives Chinese text for the zh_TW locale for the three progress keys of the DB introspection
 * task, keyed identically to the default bundle.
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

public class DBProgressBundle_zh_TW extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text keeps the {0} placeholder after a period and a space, and the caller's
     * argument is inserted there.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "資料庫自我檢查作業開始"},
        { PROGRESS_COMPLETE, "完成資料庫自我檢查作業"},
        { PROGRESS_COMPLETE_USING_ASM, "完成資料庫自我檢查作業. {0}"}
    };

    /**
     * Returns the static table directly, shared by every lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
