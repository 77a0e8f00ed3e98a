/*
 * Brazilian Portuguese progress messages for the CRS introspection task, keyed by the same two IDs
 * as the default bundle.
 */
package oracle.install.ovm.plugin.crs.resource;

import oracle.as.assemblybuilder.progress.ProgressResourceBundle;

/**
 *
 * Portuguese localization of progress bundle.
 */
public class CRSProgressBundle_pt_BR extends ProgressResourceBundle {
    private static final long serialVersionUID = -6825680796654975723L;
    public static final String PROGRESS_START = "OAB-100000";
    public static final String PROGRESS_COMPLETE = "OAB-100001";

    /**
     * IDs in the first column must match the default table exactly, or a lookup by ID finds no
     * Portuguese text.
     */
    static final Object[][] contents = { { PROGRESS_START,    "Início da tarefa de introspecção do CRS" },
                                         { PROGRESS_COMPLETE, "Tarefa de introspecção do CRS concluída. {0}" }};

    @Override
    protected Object[][] getContents() {
        return contents;
    }

}
