/*
 * German progress messages for the CRS introspection task, reusing the default bundle's message
 * IDs and serialVersionUID so a lookup by ID returns German text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 *
 * German localization of progress bundle.
 */
public class CRSProgressBundle_de extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * Keys must stay identical to the default table; only the text column changes, and the {0}
     * slot is kept.
     */
    static final Object[][] contents = { { PROGRESS_START,    "CRS-Introspektions-Task wird gestartet" },
                                         { PROGRESS_COMPLETE, "CRS-Introspektions-Task abgeschlossen. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
