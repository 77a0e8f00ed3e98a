/*
 * Stand-in for the assistants' init parameter category names (oracle.sysman.assistants.util.attributes):
 * category number n (1-based) has the message id category_name_mapping[n - 1]; 4042 is the id of
 * parameters in no category.
 */
package oracle.sysman.assistants.util.attributes;

/** Category number to message id. */
public final class InitParamCategoryMapping {
    /** Message ids of the categories (identification, files, diagnostics, network, memory, processes,
     *  security, cluster, storage management, archive). */
    public static final String[] category_name_mapping = {
        "4010", "4012", "4014", "4016", "4018", "4022", "4024", "4020", "4026", "4028",
    };

    private InitParamCategoryMapping() {
    }
}
