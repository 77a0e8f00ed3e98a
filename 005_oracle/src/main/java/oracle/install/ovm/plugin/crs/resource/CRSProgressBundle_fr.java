/*
 * French progress messages for the CRS introspection task, holding the same ID-to-text rows as the
 * default bundle with translated text.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 *
 * French localization of progress bundle.
 */
public class CRSProgressBundle_fr extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * As in every locale, the completion message keeps the {0} slot after its sentence so the same
     * argument can be appended.
     */
    static final Object[][] contents = { { PROGRESS_START,    "Démarrage de la tâche d'introspection CRS" },
                                         { PROGRESS_COMPLETE, "Tâche d''introspection CRS terminée. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
