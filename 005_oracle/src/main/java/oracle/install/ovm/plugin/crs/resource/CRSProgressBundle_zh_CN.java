/*
 * Simplified Chinese progress messages for the CRS introspection task, keyed by the same start and
 * completion IDs as the default bundle.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Simplified Chinese (zh_CN) Localization Translated messages bundle.
 */
public class CRSProgressBundle_zh_CN extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * The completion row keeps the {0} slot so the argument used with the default text also fits
     * here.
     */
    static final Object[][] contents = { { PROGRESS_START, "CRS 自测任务开始" },
                                         { PROGRESS_COMPLETE, "CRS 自测任务已完成。{0}" }
    };

    @Override
    protected Object[][] getContents() {
        return contents;
    }

} /** end language Simple Chinese **/
