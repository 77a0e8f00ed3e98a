/*
 * Supplies the default-locale text for disk group, ACFS and compatibility messages as a fixed
 * table that maps each key to a string. Callers look a key up through the ResourceBundle API.
 * ListResourceBundle calls getContents once to build its lookup map and then answers every later
 * lookup from that map. Many values carry MessageFormat placeholders such as {0} and {1} that the
 * caller fills in. The number and order of arguments a caller passes must therefore match the
 * placeholders in the chosen string.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Acts as the base bundle of its family. A locale-specific class such as the _de one is tried
 * first for a matching locale, and any key it lacks falls back to this table through the parent
 * chain. Defining every key here means a key can still be found when a translation omits that
 * entry, instead of the lookup ending in MissingResourceException.
 */
public class UsmcaDiskGroupMessageBundle extends ListResourceBundle
{
  /**
   * Hands the table to ListResourceBundle, which walks each two-element row and uses the first
   * element as the key and the second as the value. A null in either position makes that load fail
   * with NullPointerException. When a key appears twice, the later row wins.
   */
  public Object[][] getContents()
  {
    // Returns the shared static array itself rather than a copy. A caller that writes into a row
    // therefore changes the table that this call and every later call return.
    return contents;
  }

  /**
   * Each row is {key, text}. The key is the name code looks up and must stay identical across
   * every locale file, while the text may differ. Placeholders follow MessageFormat: formatting
   * ADD_TEMPLATE_SUCCESS with "T1" and "DATA" gives "Template T1 added successfully to Disk Group
   * DATA". In DB_COMPATIBILITY_FOR_HIGH_AU_SIZE, the doubled quote ''{0}'' is MessageFormat's
   * escape for one literal quote, so arguments "A" and "B" appear as 'A' and 'B'. Values split
   * with + are joined at compile time into one constant, so each piece before the + ends with a
   * space. Several failure texts end with a colon and have no placeholder for the error itself,
   * whereas DROP_DISKS_FAILURE places it at {1} after a newline.
   */
  static final Object[][] contents =
  {

    {"DISKGROUP_MANDATORY_FOR_CONFIGURE", "Disk Group(s) must be specified for configuring ASM."},
    {"DISK_STRING_MANDATORY", "Disk String should be specified"},
    {"DISKGROUP_NAME_MANDATORY", "Disk Group name should be specified"},
    {"DISK_LIST_MANDATORY", "Disk List should be specified"},
    {"DISKGROUP_MANDATORY", "Disk Groups should be specified"},
    {"DISKGROUP_ALREADY_EXISTS", "Disk Group {0} already exists. Cannot be created again"},
    {"DISKGROUP_DOESNOT_EXIST", "Disk Group {0} does not exist. Operation cannot be performed"},
    {"CREATE_DISKGROUPS_SUCCESS", "Disk Groups created successfully. Check {0} for details."},
    {"CREATE_DISKGROUP_SUCCESS", "Disk Group {0} created successfully."},
    {"CREATE_DISKGROUP_FAILURE", "Disk Group {0} creation failed with the following message:"},
    {"FETCH_DISKGROUPS_SUCCESS", "Disk Groups fetched successfully. Check {0} for details."},
    {"FETCH_ALL_DISKS_SUCCESS", "All disks in the instance fetched successfully. Check {0} for details."},
    {"ADD_DISKS_SUCCESS", "Disks added successfully to disk group {0}"},
    {"ADD_DISKS_FAILURE", "Addition of disks to disk group {0} failed with the following message:"},
    {"DROP_DISKS_SUCCESS", "Disks dropped successfully from disk group {0}"},
    {"DROP_DISKS_FAILURE", "Dropping disks from disk group {0} failed with the following message:\n{1}"},
    {"MOUNT_DISKGROUP_SUCCESS", "Disk Group {0} mounted successfully."},
    {"MOUNT_DISKGROUP_FAILURE", "Mounting Disk Group {0} failed with the following message:"},
    {"DISMOUNT_DISKGROUP_SUCCESS", "Disk Group {0} dismounted successfully."},
    {"DISMOUNT_DISKGROUP_FAILURE", "Dismounting Disk Group {0} failed with the following message:"},
    {"DROP_DISKGROUP_SUCCESS", "Disk Group {0} dropped successfully."},
    {"DROP_DISKGROUP_FAILURE", "Dropping Disk Group {0} failed with the following message:"},
    {"UPDATE_DG_ATTRIBUTES_SUCCESS", "Attributes of Disk Group {0} updated successfully."},
    {"UPDATE_DG_ATTRIBUTES_FAILURE", "Updating Attributes of Disk Group {0} failed with the following message:"},
    {"ADD_TEMPLATE_SUCCESS", "Template {0} added successfully to Disk Group {1}"},
    {"ADD_TEMPLATE_FAILURE", "Adding Template {0} to Disk Group {1} failed with the following message:"},
    {"DROP_TEMPLATE_SUCCESS", "Template {0} dropped successfully from Disk Group {1}"},
    {"DROP_TEMPLATE_FAILURE", "Dropping Template {0} from Disk Group {1} failed with the following message:"},
    {"DBHOME_CREATION_SUCCESS", "ACFS for Database use {0} created successfully on Disk Group {1}."},
    {
      "DBHOME_CREATION_FAILURE",
      "Creation of ACFS for Database use {0} on Disk Group {1} failed with the following message:"
    },
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_SI",
      "To mount the ACFS of database use, execute the script above as privileged/root user on the host command prompt directly."
    },
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_SI",
      "Unable to create ACFS mount script. To mount the file system for database use, execute the commands listed above as privileged/root user on the host command prompt directly."
    },
    {
      "DBHOME_SCRIPT_CREATION_SUCCESS_RAC",
      "Run the generated ACFS registration script {0} as privileged user to register the ACFS with Grid Infrastructure and to mount the ACFS. " +
      "The ACFS registration script needs to be run only on this node: {1}."
    },
    {
      "DBHOME_SCRIPT_CREATION_FAILURE_RAC",
      "Unable to create ACFS registration script. To register with Grid Infrastructure and to mount the ACFS, execute the commands listed above " +
      "as privileged/root user on this node: {0}"
    },
    {"ASM_COMPATIBILITY_FOR_EXADATA", "ASM Compatibility should be at least 11.1.0.7.0 to use Exadata Disks"},
    {"DB_COMPATIBILITY_FOR_EXADATA", "Database Compatibility should be at least 11.1.0.7.0 to use Exadata Disks"},
    {"ASM_COMPATIBILITY_FOR_DB_COMPATIBILITY",
      "ASM Compatibility should be at least 11.1.0.0.0 to set Database Compatibility"},
    {"ASM_COMPATIBILITY_FOR_ADVM_COMPATIBILITY",
      "ASM Compatibility should be at least 11.2.0.0.0 to set ADVM Compatibility"},
    {"ASM_COMPATIBILITY_LESS_THAN_DB_COMPATIBILITY",
      "Database Compatibility cannot be greater than ASM Compatibility"},
    {"MINIMUM_ADVM_COMPATIBILITY", "ADVM Compatibility should be at least 11.2.0.0.0"},
    {"MAXIMUM_ASM_COMPATIBILITY", "ASM Compatibility cannot be greater than {0}"},
    {"MAXIMUM_DB_COMPATIBILITY", "Database Compatibility cannot be greater than {0}"},
    {"MAXIMUM_ADVM_COMPATIBILITY", "ADVM Compatibility cannot be greater than {0}"},
    {"ASM_COMPATIBILITY_LOWER_ERROR", "ASM Compatibility cannot be lowered"},
    {"DB_COMPATIBILITY_LOWER_ERROR", "Database Compatibility cannot be lowered"},
    {"ADVM_COMPATIBILITY_LOWER_ERROR", "ADVM Compatibility cannot be lowered"},
    {"DB_COMPATIBILITY_FOR_REPAIR_TIME",
      "Database Compatibility should be at least 11.1.0.0.0 to set Disk Repair Time"},
    {"ASM_COMPATIBILITY_FOR_DBHOME",
      "ASM Compatibility should be at least 11.2.0.0.0 to create ACFS for Database use"},
    {
      "DB_COMPATIBILITY_ADVANCE_WARNING",
      "Advancing Database Compatibility is an irreversible step. Once you advance the database compatibility, any earlier versions of databases currently using this disk group can no longer access their data. Also, you can no longer use this disk group to create earlier versions of databases. Are you sure you want to continue?"
    },
    {"ONE_OR_MORE_DG_CREATION_FAILED", "One or more disk group(s) creation failed as below:\n{0}"},
    {
      "INVALID_DG_NAME",
      "Invalid Disk Group name. The Disk Group name must be between 1 and 30 characters in length. " +
      "It must start with an alphabetical character and include only alphabetical characters, numbers or the '_', '#', or '$' characters.."
    },
    {
      "DBHOME_CREATION_SUCCESS_RAC",
      "Run the ACFS registration script {0} as privileged user to register ACFS with Grid Infrastructure and to mount the ACFS. " +
      "The ACFS registration script needs to be run only on this node: {1}."
    },
    {"DBHOME_CREATION_FAILURE_RAC", "Creation of ASM Cluster File system failed with the following message: {1}."},
    {
      "DBHOME_CREATION_FAILURE_SCRIPT_RAC", "Unable to create ACFS registration script. Execute the commands listed above " +
      "as privileged/root user on this node: {0}"
    },
    {"NO_FAILGROUP_EXTERNAL", "You cannot specify failure group(s) for disk groups of external redundancy"},
    {
      "ASM_COMPATIBILITY_QUORUM",
      "ASM compatibility should be at least 11.2.0.0.0 for specifying quorum disks and quorum failure groups"
    },
    {"QUORUM_DISKS_REGULAR_FAILGROUP", "You cannot add quorum disks to a regular failure group"},
    {
      "QUORUM_TRUE_QUORUM_FAILGROUP", "Quorum needs to be set to true to add disks to a quorum failure group"
    },
    {
      "ACFS_RESOURCE_EXISTS",
      "The ASM Cluster File System is registered as a managed resource in Grid Infrastructure already. " +
      "The script will remove and register the ASM Cluster File System with the specified mount point."
    },
    {
      "DB_COMPATIBILITY_FOR_HIGH_AU_SIZE",
      "Database Compatibility should be at least ''{0}'' for Allocation Unit size higher than ''{1}''. "
    },
    {
      "DIFFERENT_ASM_MEMBER_DISK_SIZE",
      "The size of the disks selected is not the same as to allow for an equal number of {0}MB AU size blocks"
    }
  };

}
