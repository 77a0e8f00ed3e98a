/*
 * Japanese progress messages for the CRS introspection task, using the same IDs, serialVersionUID
 * and two-row layout as the default bundle.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Japanese Localization
 * Japanese translated message bundle.
 */
public class CRSProgressBundle_ja extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * The completion text keeps the {0} slot at its end, matching the default bundle so the same
     * argument fits.
     */
    static final Object[][] contents = { { PROGRESS_START,    "CRSイントロスペクション・タスクを開始しています" },
                                         { PROGRESS_COMPLETE, "CRSイントロスペクション・タスクを完了しました。{0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

} /** end language Japanese **/
