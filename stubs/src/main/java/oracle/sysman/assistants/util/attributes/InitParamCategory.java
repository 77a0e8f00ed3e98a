/*
 * Stand-in for the assistants' init parameter categories (oracle.sysman.assistants.util.attributes):
 * each row names a parameter and the number (1-based) of its category in
 * InitParamCategoryMapping.
 */
package oracle.sysman.assistants.util.attributes;

/** Parameter-to-category table. */
public final class InitParamCategory {
    /** Rows of parameter name and category number. */
    public static final String[][] category = {
        {"instance_name", "1"}, {"db_name", "1"}, {"db_domain", "1"}, {"db_unique_name", "1"},
        {"spfile", "2"}, {"control_files", "2"}, {"db_create_file_dest", "2"}, {"db_recovery_file_dest", "2"},
        {"diagnostic_dest", "3"}, {"local_listener", "4"}, {"dispatchers", "4"},
        {"large_pool_size", "5"}, {"memory_target", "5"}, {"sga_target", "5"}, {"db_cache_size", "5"},
        {"processes", "6"}, {"sessions", "6"}, {"remote_login_passwordfile", "7"},
        {"cluster_database", "8"}, {"instance_type", "9"}, {"asm_diskstring", "9"}, {"asm_diskgroups", "9"},
        {"asm_power_limit", "9"}, {"log_archive_dest", "10"}, {"log_archive_format", "10"},
    };

    private InitParamCategory() {
    }
}
