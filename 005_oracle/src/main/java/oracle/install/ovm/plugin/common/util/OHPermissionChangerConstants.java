/*
 * Names of the change script and the restore file, both placed in the user's home directory by
 * OHPermissionChanger.
 */
package oracle.install.ovm.plugin.common.util;

public class OHPermissionChangerConstants {
    public static final String DEFAULT_CHANGE_PERMISSIONS_FILE_NAME =
        ".ovab_db_plugin_change_file_permissions.sh";
    public static final String DEFAULT_RESTORE_PERMISSIONS_FILE_NAME =
        ".ovab_db_plugin_restore_file_permissions.sh";
}
