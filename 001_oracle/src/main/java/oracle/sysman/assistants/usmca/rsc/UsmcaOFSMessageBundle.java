/*
 * Supplies the English text for file system messages as a ListResourceBundle, the base bundle with
 * no locale suffix. getContents hands the java.util machinery the static contents table, which it
 * turns into a key lookup the first time a key is requested. The left column holds the keys and
 * the right holds message templates whose {0}, {1} and {2} markers are filled by the caller.
 * Locale classes such as the _de bundle resolve any key they lack here.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * English message bundle.
 */
public class   UsmcaOFSMessageBundle extends ListResourceBundle 
{

   /**
    * A public no-argument constructor is required because ResourceBundle.getBundle creates the
    * bundle reflectively; it does nothing, since all data lives in the static table.
    */
   public UsmcaOFSMessageBundle() {
       //Creates the resource bundle
   }

   /**
    * Returns the contents of a resource bundle in an array
    * of key/value pairs.
    * @return UsmcaOFSMessageBundle.Object[][]
    */
   public Object[][] getContents() {
      // Returns the shared static array itself, not a copy. ListResourceBundle reads it into a map
      // once; a null key or value makes that load throw NullPointerException, and a key appearing
      // twice would leave the later row in effect.
      return contents;
   }

   /**
    * Each row is key then template. Formatted with MessageFormat, MOUNT_OFS_FAILURE with arguments
    * fs1, /mnt and err gives "Mounting ASM Cluster File System fs1 on /mnt failed with the
    * following message:" followed by a newline and err. No template contains an apostrophe, which
    * MessageFormat would treat as quoting. CHECK_MOUNT_STATUS_FAILED_RAC has no marker and ends in
    * a colon and space, so the problem text must be appended after it. Pieces joined with + become
    * one string at compile time.
    */
   static final Object[][] contents = {
     { "CREATE_OFS_SUCCESS",       "ASM Cluster File System created on {0} successfully."},
     { "MANUAL_MOUNT_MESSAGE",     "You can mount the file system manually for use."},
     { "REGISTRY_MOUNT_MESSAGE",   "The file system will be mounted automatically for use."},
     { "CREATE_OFS_FAILURE",       "ASM Cluster File System creation on {0} failed with the following message:\n{1}"},
     { "FETCH_OFSS_SUCCESS",       "File Systems fetched successfully. Check {0} for details."},
     { "MOUNT_OFS_SUCCESS",        "ASM Cluster File System {0} mounted on {1} successfully."},
     { "MOUNT_OFS_FAILURE",        "Mounting ASM Cluster File System {0} on {1} failed with the following message:\n{2}"},
     { "MOUNTALL_OFSS_SUCCESS",    "All ASM Cluster File Systems mounted successfully."},
     { "MOUNTALL_OFSS_FAILURE",    "Mounting all ASM Cluster File Systems failed with the following message:\n{0}"},
     { "MOUNTPOINT_ADD_REGISTRY_SUCCESS",    "Mount Point <{0}, {1}> registered successfully."},
     { "MOUNTPOINT_ADD_REGISTRY_FAILURE",    "Registering Mount Point <{0}, {1}> failed with the following message:\n{2}"},
     { "MOUNTPOINT_REMOVE_REGISTRY_SUCCESS", "Mount Point <{0}, {1}> unregistered successfully."},
     { "MOUNTPOINT_REMOVE_REGISTRY_FAILURE", "Unregistering Mount Point <{0}, {1}> failed with the following message:\n{2}"},
     { "DISMOUNT_OFS_SUCCESS",     "ASM Cluster File System {0} dismounted successfully."},
     { "DISMOUNT_OFS_FAILURE",     "Dismounting ASM Cluster File System {0} failed with the following message:\n{1}"},
     { "DISMOUNTALL_OFSS_SUCCESS", "All ASM Cluster File Systems dismounted successfully."},
     { "DISMOUNTALL_OFSS_FAILURE", "Dismounting all ASM Cluster File Systems failed with the following message:\n{0}"},
     { "RESIZE_OFS_SUCCESS",       "ASM Cluster File System {0} resized successfully."},
     { "VOLUME_NOT_ENABLED",       "Selected ASM volume is disabled. ASM volume should be enabled to create ASM Cluster File System."},
     { "RESIZE_OFS_FAILURE",       "Resizing ASM Cluster File System {0} failed with the following message:\n{1}"},
     { "DELETE_OFS_SUCCESS",       "ASM Cluster File System {0} deleted successfully."},
     { "DELETE_OFS_FAILURE",       "Deletion of ASM Cluster File System {0} failed with the following message:\n{1}"},
     { "INCOMPLETE_OPERATION",     "Operation status could not be determined. Please check and retry."},
     { "CANNOT_DELETE_MOUNTED_OFS_RAC",       "Cannot delete a Mounted ASM Cluster File System. "
                                                               + "Please unmount in all nodes before attempting to delete the File System"},
      { "ACFS_ALREADY_INITED",       "Security and Encryption for ASM Cluster File System have already been initialized."},
      { "CHECK_MOUNT_STATUS_FAILED_RAC",       "Unable to check the mount status of the ASM Cluster File System. "
                                                          + "Unable to connect to ASM instance, Underlying problem: "},
      { "CANNOT_DROP_MOUNTED_OFS_DISKGROUP_RAC",  "Cannot drop a disk group being used by ASM Cluster File "
                                                               + "System that is mounted. Unmount the underlying "
                                                               + "File System and retry the operation."},
     { "MOUNTPOINT_EXISTS_AS_FILE",    "Unable to create Mount Point directory. File exists with same name as Mount Point."},
     { "MOUNTPOINT_CREATE_FAILED",     "Unable to create Mount Point directory."},
     { "MOUNTPOINT_NOT_EMPTY",     "Mount Point directory is not empty."},
     { "REGISTER_MOUNTPOINT_COMMANDS_ROOT",    "Following commands should be run as privileged user :"},
     { "REGISTER_MOUNTPOINT_RAC_SUCCEEDED",     "Registration of ASM Cluster File System with Oracle Grid Infrastructure succeeded."},
     { "REGISTER_MOUNTPOINT_RAC_FAILED",     "Registration of ASM Cluster File System with Oracle Grid Infrastructure failed."},
     { "RAC_ACFS_START_SUCCEEDED",     "Mounting ASM Cluster File System using ACFS resource succeeded."},
     { "RAC_ACFS_START_FAILED",     "Mounting ASM Cluster File System using ACFS resource failed."}
   };
}
