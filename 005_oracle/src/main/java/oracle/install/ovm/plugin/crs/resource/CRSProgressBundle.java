/*
 * Default English progress messages for the CRS introspection task, keyed by two message IDs; each
 * locale-suffixed sibling class repeats these IDs with translated text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 *  This class stores the progress messages that are sent by CRS plugin to the progressListener (if any)
 */
public class CRSProgressBundle extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * The completion text ends in a {0} slot, so one argument is placed after the sentence when
     * the message is formatted.
     */
    static final Object[][] contents = { { PROGRESS_START,    "CRS introspection task starting" },
                                         { PROGRESS_COMPLETE, "CRS introspection task completed. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
