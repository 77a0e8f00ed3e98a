/*
 * Korean progress messages for the CRS introspection task, defining the same start and completion
 * IDs as the default bundle with Korean text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Korean Localization Korean translated message bundle.
 */
public class CRSProgressBundle_ko extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    static final Object[][] contents = { { PROGRESS_START, "CRS 검사 작업을 시작하는 중" },
                                         { PROGRESS_COMPLETE, "CRS 검사 작업이 완료되었습니다. {0}" }
    };

    /**
     * Hands back the shared static table, so all instances of this bundle see the same two rows.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

} /** end language Korean **/
