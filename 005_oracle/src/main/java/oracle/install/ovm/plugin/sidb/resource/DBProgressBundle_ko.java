/*
 * Gives Korean text for the three progress keys of the DB introspection task, keyed identically to
 * the default bundle.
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

public class DBProgressBundle_ko extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text must keep its {0} placeholder, since the caller supplies one argument for it.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "DB 검사 작업을 시작하는 중"},
        { PROGRESS_COMPLETE, "DB 검사 작업이 완료되었습니다."},
        { PROGRESS_COMPLETE_USING_ASM, "DB 검사 작업이 완료되었습니다. {0}"}
    };

    /**
     * Returns the shared static array rather than a fresh one.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
