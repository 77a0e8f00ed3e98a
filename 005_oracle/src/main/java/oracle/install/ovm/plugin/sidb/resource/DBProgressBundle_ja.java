/*
 * Gives Japanese text for the three progress keys of the DB introspection task, keyed identically
 * to the default bundle.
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

public class DBProgressBundle_ja extends ProgressResourceBundle {

    /** Default Serial ID */
    private static final long serialVersionUID = -1337067721208249034L;

    /** Bundle key values for progress events */
    public static final String PROGRESS_START = "OAB-100002";
    public static final String PROGRESS_COMPLETE = "OAB-100003";
    public static final String PROGRESS_COMPLETE_USING_ASM = "OAB-100004";

    /**
     * The third text puts {0} directly after a full-width stop, so the inserted argument follows
     * with no space.
     */
    static final Object[][] contents = {
        { PROGRESS_START, "DBイントロスペクション・タスクを開始しています"},
        { PROGRESS_COMPLETE, "DBイントロスペクション・タスクを完了しました"},
        { PROGRESS_COMPLETE_USING_ASM, "DBイントロスペクション・タスクを完了しました。{0}"}
    };

    /**
     * Returns the static table itself, shared by every lookup.
     */
    protected Object[][] getContents() {
        return contents;
    }

}
