/*
 * Spanish progress messages for the CRS introspection task, built on the same two message IDs as
 * the default bundle so each ID resolves to Spanish text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 *
 * Spanish localization of progress bundle.
 */
public class CRSProgressBundle_es extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    static final Object[][] contents = { { PROGRESS_START,    "Tarea de introspección de CRS iniciándose" },
                                         { PROGRESS_COMPLETE, "Tarea de introspección de CRS terminada. {0}" }};

    /**
     * Returns the static array itself, so every instance serves the same two rows without copying
     * them.
     */
    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
