/*
 * Defines a flat set of public String constants that name messages by identifier, grouped by
 * prefix: command-line errors, prompts, USAGE_ help lines, driver status, remote and cluster
 * errors, ACFS, Oracle base and label entries. Every value is spelled exactly like its field name.
 * The class holds no state or behavior, so callers only read these values. Each field is static
 * final with a literal initializer, which makes it a compile-time constant that compiling code
 * copies into itself.
 */
package oracle.sysman.assistants.usmca.rsc;

/**
 *  class to hold message ids
 */
public class UsmcaGenericMessageID {

    /**
     * The value, not the field name, is what reaches code using these ids. A field can be renamed
     * freely, but changing a string means recompiling every class that reads it, because an
     * already compiled class keeps its inlined copy of the old text.
     */
    public static final String NO_COMMAND                    = "NO_COMMAND";

    public static final String MALFORMED_COMMANDLINE         = "MALFORMED_COMMANDLINE";

    public static final String SPECIFY_SILENT                = "SPECIFY_SILENT";

    /**
     * INVALID_CLA_ARGUMENT, INVALID_CLA_VALUE and CLA_NOT_FORMED are three distinct strings; equal
     * values would make two ids indistinguishable to anything that compares or looks them up by
     * value.
     */
    public static final String INVALID_CLA_ARGUMENT          = "INVALID_CLA_ARGUMENT";

    public static final String TEXT_INPUT_ERROR              = "TEXT_INPUT_ERROR";

    public static final String TEXT_INPUT_NULL               = "TEXT_INPUT_NULL";

    public static final String NOT_ALL_OPTIONS               = "NOT_ALL_OPTIONS";

    public static final String INVALID_CLA_VALUE             = "INVALID_CLA_VALUE";

    public static final String INVALID_INPUT                 = "INVALID_INPUT";

    public static final String GENERIC_EXCEPTION_MESSAGE     = "GENERIC_EXCEPTION_MESSAGE";

    public static final String INVALID_PARAMETER_MESSAGE     = "INVALID_PARAMETER_MESSAGE";

    public static final String CLA_NOT_FORMED                = "CLA_NOT_FORMED";

    public static final String GO_AHEAD_CONFIRM_DELETE       = "GO_AHEAD_CONFIRM_DELETE";

    public static final String STARTUP_FAIL_IN_DELETE        = "STARTUP_FAIL_IN_DELETE";

    /**
     * The two password prompt ids differ only in their prefix, and each value repeats its name
     * letter for letter, the convention a new id should follow.
     */
    public static final String SYS_PASSWORD_PROMPT           = "SYS_PASSWORD_PROMPT";

    public static final String ASMSNMP_PASSWORD_PROMPT       = "ASMSNMP_PASSWORD_PROMPT";

    public static final String REFER_MANUAL                  = "REFER_MANUAL";

    /**
     * Most ids from here on carry a USAGE_ prefix, and their values keep it, so searching the
     * values for the prefix finds the same set as searching the field names.
     */
    public static final String USAGE_ASM_PWD                 = "USAGE_ASM_PWD";

    public static final String USAGE_MON_PASSWORD            = "USAGE_MON_PASSWORD";

    public static final String USAGE_CENTRAL_AGENT           = "USAGE_CENTRAL_AGENT";

    public static final String USAGE_ENTER_COMMAND           = "USAGE_ENTER_COMMAND";

    public static final String USAGE_CONFIGURE_ASM_HEADER    = "USAGE_CONFIGURE_ASM_HEADER";

    /**
     * The three driver status ids are plain strings rather than an enum, so the compiler cannot
     * stop some other String from being passed where one of them is expected.
     */
    public static final String ASM_DRIVER_STATUS_LOADED      = "ASM_DRIVER_STATUS_LOADED";

    public static final String ASM_DRIVER_STATUS_INSTALLED   = "ASM_DRIVER_STATUS_INSTALLED";

    public static final String ASM_DRIVER_STATUS_NOT_INSTALLED   = "ASM_DRIVER_STATUS_NOT_INSTALLED";

    /**
     * Entries are no longer separated by blank lines from here on; field order has no effect on
     * any value or its use.
     */
    public static final String USAGE_MIGRATE_ASM_HEADER        = "USAGE_MIGRATE_ASM_HEADER";
    public static final String USAGE_CONFIG_PARAM_HEADER       = "USAGE_CONFIG_PARAM_HEADER";
    public static final String USAGE_PARAM_STRING              = "USAGE_PARAM_STRING";
    public static final String USAGE_CREATE_DG_HEADER          = "USAGE_CREATE_DG_HEADER";
    public static final String USAGE_DISK_DISCOVERY_PATH       = "USAGE_DISK_DISCOVERY_PATH";
    public static final String USAGE_DG_NAME                   = "USAGE_DG_NAME";
    public static final String USAGE_DISK_LIST                 = "USAGE_DISK_LIST";
    public static final String USAGE_ADD_DISKS_HEADER          = "USAGE_ADD_DISKS_HEADER";
    public static final String USAGE_ADD_DISK_LIST             = "USAGE_ADD_DISK_LIST";
    public static final String USAGE_DISKS_LIST                = "USAGE_DISKS_LIST";
    public static final String USAGE_DISK_PATH                 = "USAGE_DISK_PATH";
    public static final String USAGE_DISK_NAME                 = "USAGE_DISK_NAME";
    public static final String USAGE_DISK_SIZE                 = "USAGE_DISK_SIZE";
    public static final String USAGE_FAILGROUP_NAME            = "USAGE_FAILGROUP_NAME";
    public static final String USAGE_CREATE_VOLUME_HEADER      = "USAGE_CREATE_VOLUME_HEADER";
    public static final String USAGE_VOLUME_NAME               = "USAGE_VOLUME_NAME";
    public static final String USAGE_VOLUME_DG                 = "USAGE_VOLUME_DG";
    public static final String USAGE_VOLUME_SIZE               = "USAGE_VOLUME_SIZE";
    public static final String USAGE_CREATE_OFS_HEADER         = "USAGE_CREATE_OFS_HEADER";
    public static final String USAGE_OFS_VOLUME_DEVICE         = "USAGE_OFS_VOLUME_DEVICE";
    public static final String USAGE_MOUNT_OFS_HEADER          = "USAGE_MOUNT_OFS_HEADER";
    public static final String USAGE_OFS_MOUNTPOINT            = "USAGE_OFS_MOUNTPOINT";
    public static final String USAGE_MOUNT_USERNAME            = "USAGE_MOUNT_USERNAME";
    public static final String USAGE_MOUNT_PASSWORD            = "USAGE_MOUNT_PASSWORD";
    public static final String USAGE_DELETE_ASM_HEADER         = "USAGE_DELETE_ASM_HEADER";
    /**
     * These error ids share no prefix with the usage block, so new entries can be added anywhere
     * without changing existing ones.
     */
    public static final String REMOTE_SQL_ERROR_NODE            = "REMOTE_SQL_ERROR_NODE";
    public static final String REMOTE_SQL_ERROR                 = "REMOTE_SQL_ERROR";
    public static final String GENERIC_CRS_FAILURE              = "GENERIC_CRS_FAILURE";
    public static final String CANNOT_CONNECT_TO_LOCAL_ASM      = "CANNOT_CONNECT_TO_LOCAL_ASM";
    public static final String INSTANCE_VIEW_ERROR              = "INSTANCE_VIEW_ERROR";
    public static final String MOUNT_ACFS_UNSUPPORTED_PLATFORM  = "MOUNT_ACFS_UNSUPPORTED_PLATFORM";

    /**
     * USAGE_CONVERT_TO_STANDARD_ASM_HEADER is a separate string from USAGE_CONVERT_ASM_HEADER;
     * neither value is a prefix-derived copy of the other.
     */
    public static final String USAGE_FLEX_ASM_LSNR_PORT    = "USAGE_FLEX_ASM_LSNR_PORT";
    public static final String USAGE_FLEX_ASM_NETWORKS     = "USAGE_FLEX_ASM_NETWORKS";
    public static final String USAGE_FLEX_ASM_CARDINALITY  = "USAGE_FLEX_ASM_CARDINALITY";
    public static final String USAGE_FLEX_ASM_CLUSTERWIDE  = "USAGE_FLEX_ASM_CLUSTERWIDE";
    public static final String USAGE_CONVERT_ASM_HEADER  = "USAGE_CONVERT_ASM_HEADER";
    public static final String USAGE_CONVERT_ASM_TYPE    = "USAGE_CONVERT_ASM_TYPE";
    public static final String USAGE_CONVERT_TO_STANDARD_ASM_HEADER = "USAGE_CONVERT_TO_STANDARD_ASM_HEADER";

    /**
     * Each ACFS user and group usage id has a matching INVALID_ id with a different string, so one
     * never stands in for the other.
     */
    public static final String USAGE_ACFS_USER_NAME      = "USAGE_ACFS_USER_NAME";
    public static final String USAGE_ACFS_GROUP_NAME     = "USAGE_ACFS_GROUP_NAME";
    public static final String INVALID_ACFS_USER_NAME    = "INVALID_ACFS_USER_NAME";
    public static final String INVALID_ACFS_GROUP_NAME   = "INVALID_ACFS_GROUP_NAME";

    public static final String CONTINUE_YES_NO   = "CONTINUE_YES_NO";


    public static final String ASMPROXY_DOWN   = "ASMPROXY_DOWN";
    public static final String INVALID_APPLICATION_ID   = "INVALID_APPLICATION_ID";

    /**
     * The three ORACLE_BASE_ ids share a prefix but are independent constants; none is built from
     * another.
     */
    public static final String ORACLE_BASE_DIFFERENT_TO_INVENTORY  = "ORACLE_BASE_DIFFERENT_TO_INVENTORY";
    public static final String ORACLE_BASE_DIR_DOESNT_EXIST        = "ORACLE_BASE_DIR_DOESNT_EXIST";
    public static final String ORACLE_BASE_DIR_NOT_WRITABLE        = "ORACLE_BASE_DIR_NOT_WRITABLE";


    /**
     * Adding another id means adding one more static final String whose value matches its name.
     */
    public static final String USAGE_CREATE_LABEL_HEADER     = "USAGE_CREATE_LABEL_HEADER";
    public static final String USAGE_LABEL_PREFIX            = "USAGE_LABEL_PREFIX";
    public static final String USAGE_LABEL_LIST              = "USAGE_LABEL_LIST";

    public static final String USAGE_DROP_LABEL_HEADER     = "USAGE_DROP_LABEL_HEADER";
    public static final String USAGE_AUTO_LABEL_DESC        = "USAGE_AUTO_LABEL_DESC";


}
