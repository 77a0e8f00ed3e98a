/*
 * Traditional Chinese progress messages for the CRS introspection task, reusing the default
 * bundle's two message IDs with translated text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Traditional Chinese (zh_TW) Localization Translated messages bundle.
 */
public class CRSProgressBundle_zh_TW extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * Rows follow the default table's order and keys; only the text differs, and the completion
     * text still ends with {0}.
     */
    static final Object[][] contents = { { PROGRESS_START,    "CRS 自行檢查作業開始" },
                                         { PROGRESS_COMPLETE, "完成 CRS 自我檢查作業. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

} /** end language Traditional Chinese **/
