/*
 * Italian progress messages for the CRS introspection task, mapping the shared start and
 * completion IDs to Italian text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 * Italian localization of progress bundle.
 */
public class CRSProgressBundle_it extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * Each row pairs a message ID with its text; adding a message means adding a row here and in
     * every other locale.
     */
    static final Object[][] contents = { { PROGRESS_START,    "Avvio del task di introspezione CRS" },
                                         { PROGRESS_COMPLETE, "Task di introspezione CRS completato. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
