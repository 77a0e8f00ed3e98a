/*
 * Defines the string keys for the messages about OFS operations: creating, mounting and
 * dismounting (singly or all at once), adding or removing a mount point in the registry, resizing,
 * deleting, and the checks made on mount points and on RAC clusters. Each value spells out its own
 * constant name exactly. A key is found by its text, so the text a constant holds and the text
 * used wherever the message is defined have to stay identical.
 */
package oracle.sysman.assistants.usmca.rsc;

/**
 * Message IDs for all UI messages related to OFS operations
 */
public class UsmcaOFSMessageID
{

   /**
    * Every constant here is a compile-time constant, so Java copies its value into each class that
    * reads it. A changed value only takes effect in those classes once they are recompiled.
    */
   public static final String CREATE_OFS_SUCCESS = "CREATE_OFS_SUCCESS";

   public static final String MANUAL_MOUNT_MESSAGE = "MANUAL_MOUNT_MESSAGE";

   public static final String REGISTRY_MOUNT_MESSAGE = "REGISTRY_MOUNT_MESSAGE";

   public static final String CREATE_OFS_FAILURE = "CREATE_OFS_FAILURE";

   public static final String CREATE_OFSS_SUCCESS = "CREATE_OFSS_SUCCESS";

   public static final String CREATE_OFSS_FAILURE = "CREATE_OFSS_FAILURE";

   public static final String FETCH_OFSS_SUCCESS = "FETCH_OFSS_SUCCESS";

   /**
    * Most keys come in SUCCESS and FAILURE pairs. Each half must keep its own distinct value,
    * because two constants that share a value would select the same message.
    */
   public static final String MOUNT_OFS_SUCCESS = "MOUNT_OFS_SUCCESS";

   public static final String MOUNT_OFS_FAILURE = "MOUNT_OFS_FAILURE";

   public static final String MOUNTALL_OFSS_SUCCESS = "MOUNTALL_OFSS_SUCCESS";

   public static final String MOUNTALL_OFSS_FAILURE = "MOUNTALL_OFSS_FAILURE";

   public static final String MOUNTPOINT_ADD_REGISTRY_SUCCESS = "MOUNTPOINT_ADD_REGISTRY_SUCCESS";

   public static final String MOUNTPOINT_ADD_REGISTRY_FAILURE = "MOUNTPOINT_ADD_REGISTRY_FAILURE";

   public static final String MOUNTPOINT_REMOVE_REGISTRY_SUCCESS = "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS";

   public static final String MOUNTPOINT_REMOVE_REGISTRY_FAILURE = "MOUNTPOINT_REMOVE_REGISTRY_FAILURE";

   public static final String DISMOUNT_OFS_SUCCESS = "DISMOUNT_OFS_SUCCESS";

   public static final String DISMOUNT_OFS_FAILURE = "DISMOUNT_OFS_FAILURE";

   public static final String ACFS_ALREADY_INITED = "ACFS_ALREADY_INITED";

   public static final String DISMOUNTALL_OFSS_SUCCESS = "DISMOUNTALL_OFSS_SUCCESS";

   public static final String DISMOUNTALL_OFSS_FAILURE = "DISMOUNTALL_OFSS_FAILURE";

   public static final String RESIZE_OFS_SUCCESS = "RESIZE_OFS_SUCCESS";

   public static final String RESIZE_OFS_FAILURE = "RESIZE_OFS_FAILURE";

   public static final String VOLUME_NOT_ENABLED = "VOLUME_NOT_ENABLED";

   public static final String DELETE_OFS_SUCCESS = "DELETE_OFS_SUCCESS";

   public static final String DELETE_OFS_FAILURE = "DELETE_OFS_FAILURE";

   public static final String INCOMPLETE_OPERATION = "INCOMPLETE_OPERATION";

   /**
    * From here on the keys are single messages rather than pairs. The exceptions are the
    * REGISTER_MOUNTPOINT_RAC and RAC_ACFS_START keys at the end, which pair as SUCCEEDED and
    * FAILED instead.
    */
   public static final String CHECK_MOUNT_STATUS_FAILED_RAC = "CHECK_MOUNT_STATUS_FAILED_RAC";

   public static final String CANNOT_DELETE_MOUNTED_OFS_RAC = "CANNOT_DELETE_MOUNTED_OFS_RAC";

   public static final String CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC = "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC";

   public static final String MOUNTPOINT_EXISTS_AS_FILE = "MOUNTPOINT_EXISTS_AS_FILE";

   public static final String MOUNTPOINT_CREATE_FAILED = "MOUNTPOINT_CREATE_FAILED";

   public static final String MOUNTPOINT_NOT_EMPTY = "MOUNTPOINT_NOT_EMPTY";

   public static final String REGISTER_MOUNTPOINT_COMMANDS_ROOT = "REGISTER_MOUNTPOINT_COMMANDS_ROOT";

   public static final String REGISTER_MOUNTPOINT_RAC_SUCCEEDED = "REGISTER_MOUNTPOINT_RAC_SUCCEEDED";

   public static final String REGISTER_MOUNTPOINT_RAC_FAILED = "REGISTER_MOUNTPOINT_RAC_FAILED";

   public static final String RAC_ACFS_START_SUCCEEDED = "RAC_ACFS_START_SUCCEEDED";

   public static final String RAC_ACFS_START_FAILED = "RAC_ACFS_START_FAILED";

}
