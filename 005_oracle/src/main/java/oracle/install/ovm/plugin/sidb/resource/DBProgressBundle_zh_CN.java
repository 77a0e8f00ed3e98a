/*
 * Gives Chinese text for the zh_CN locale for the three progress keys of the DB introspection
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

public class DBProgressBundle_zh_CN extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text places {0} right after a full-width stop, so the argument is appended without
     * a space.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "数据库自测任务开始"},
        { PROGRESS_COMPLETE, "数据库自测任务已完成"},
        { PROGRESS_COMPLETE_USING_ASM, "数据库自测任务已完成。{0}"}
    };

    /**
     * Returns the shared static table itself.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
