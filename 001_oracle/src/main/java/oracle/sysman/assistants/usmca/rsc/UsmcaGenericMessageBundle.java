/*
 * Holds the English message and usage text for the ASMCA command-line tool as a
 * ListResourceBundle, so ResourceBundle lookups can turn message keys into user-facing strings.
 * getContents hands the static contents table to ListResourceBundle, which indexes it by key the
 * first time any string is requested. Callers then read strings with getString or getObject. As
 * the base bundle of its family, it is the fallback for any locale whose own bundle lacks a key,
 * so every key the tool asks for must exist here. Many values carry numbered placeholders that the
 * caller fills in when it formats the message.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * Base-name bundle: ResourceBundle.getBundle with this fully qualified class name loads it either
 * directly or as the parent of a locale variant such as the _de class. A lookup that misses in the
 * variant ends here, and a key missing here as well makes getString throw
 * MissingResourceException.
 */
public class UsmcaGenericMessageBundle extends ListResourceBundle 
{
	/**
	 * ListResourceBundle calls this when it first builds its key lookup. Every row must be a
	 * two-element array with a String key and a non-null value; otherwise that build fails with a
	 * ClassCastException or NullPointerException.
	 */
	public Object[][] getContents()
	{
		// Returns the shared static array itself, not a copy, so anything written into it changes
		// what any lookup built from it afterwards sees.
		return contents;
	}

	/**
	 * Each row is a {key, text} pair, and row order does not affect lookup. If a key appeared
	 * twice, the later row would replace the earlier one in the map that ListResourceBundle
	 * builds. When a text is passed through java.text.MessageFormat with the arguments ("name",
	 * "value", "init"), INVALID_PARAMETER_MESSAGE becomes "Invalid Parameter in init Parameter
	 * File - <name,value>". In USAGE_ADD_DISK_LIST the quoted '{' and '}' produce literal braces,
	 * so the argument "path,name" yields "disk list in the format {path,name}". Trailing spaces,
	 * such as the one after "Enter SYS Password ", and the embedded \n in STARTUP_FAIL_IN_DELETE
	 * are printed exactly as written, so the prompt keeps its spacing and line break.
	 */
	static final Object[][] contents =
	{

		{
		"NO_COMMAND", "No command specified to perform. " +
		"Please specify one of following commands:"},

		// Printed in command line mode when some argument is invalid but the other arguments are fine.
		{
		"MALFORMED_COMMANDLINE", "The commandline is not formed properly. " +
		"Please type \"asmca -h\" to get the command line syntax."},	
		{
                "SPECIFY_SILENT", "-silent switch is needed for commandline mode. " +
                "Please type \"asmca -h\" to get the command line syntax."},

		{
		"INVALID_CLA_ARGUMENT", "{0} is an invalid command line " +
		"argument"},

		{
		"TEXT_INPUT_ERROR", "Error in input." +
		" Please try again"},
		
		{
		"TEXT_INPUT_NULL", "Null input. " +
		"Please try again"},

		{
		"NOT_ALL_OPTIONS", "Not all options provided for the " +
		"command \"{0}\"."},
		
		{
		"INVALID_CLA_VALUE", "Invalid value passed for {0} option: Expected {1}"},
		
		{
		"INVALID_INPUT", "Invalid. " +
		"Please enter a valid input"},

		{
		"GENERIC_EXCEPTION_MESSAGE","Exception while Processing Request."+
		" Check {0} for details"},
		
		{
		"INVALID_PARAMETER_MESSAGE","Invalid Parameter in {2} Parameter File"+
		" - <{0},{1}>"},
		
		{
                "CLA_NOT_FORMED","Invalid Command Line: Expected {0}"},

		{
		"GO_AHEAD_CONFIRM_DELETE","Are you sure you want to delete the ASM instance (Y/N)? "},		
		
		{
		"STARTUP_FAIL_IN_DELETE","ASMCA was not able to startup the ASM instance, it is not possible to check the status of active clients.\nAre you sure you want to delete the ASM instance (Y/N)? "},		
				
		{
		"SYS_PASSWORD_PROMPT", "Enter SYS Password "},

		{
		"ASMSNMP_PASSWORD_PROMPT", "Enter ASMSNMP Password "},
		
		{
		"REFER_MANUAL", "Please refer to the manual for details."},

		{
		"USAGE_ASM_PWD", "SYS user password"},

		{
		"USAGE_MON_PASSWORD", "ASM monitor password"},

		{
		"USAGE_CENTRAL_AGENT", "agent home"},
		
		{
		"ASM_DRIVER_STATUS_LOADED","Loaded"},

		{
		"ASM_DRIVER_STATUS_INSTALLED","Installed"},

		{
		"ASM_DRIVER_STATUS_NOT_INSTALLED","Not Installed"},

		{
		"USAGE_ENTER_COMMAND", "You can enter one of the following commands:"},

		{
		"USAGE_CONFIGURE_ASM_HEADER", "Configure an ASM instance by " +
		"specifying the following command and parameters:"},

		{
		"USAGE_MIGRATE_ASM_HEADER", "Upgrade an existing ASM instance by " +
		"specifying the following command and parameters:"},

		{
		"USAGE_CONFIG_PARAM_HEADER", "Configure ASM parameters by specifying the following " +
		"command and parameters:"},

		{
		"USAGE_PARAM_STRING", "paramname=paramvalue"},

		{
		"USAGE_CREATE_DG_HEADER", "Create Disk Groups by specifying the " +
		"following command and parameters:"},

		{
		"USAGE_DISK_DISCOVERY_PATH", "disk discovery path"},  

		{
		"USAGE_DG_NAME", "disk group name"},

		{
		"USAGE_DISK_LIST", "comma separated disk list"},

		{
		"USAGE_ADD_DISKS_HEADER", "Add disks to Disk Groups by specifying the " +
		"following command and parameters:"},

		{
		"USAGE_ADD_DISK_LIST", "disk list in the format '{'{0}'}'"},

		{
		"USAGE_DISKS_LIST", "comma separated disks list in the format {0}"},

		{
		"USAGE_DISK_PATH", "disk path"},

		{
		"USAGE_DISK_NAME", "disk name"},

		{
		"USAGE_DISK_SIZE", "disk size in MB"},

		{
		"USAGE_FAILGROUP_NAME", "failure group name"},

		{
		"USAGE_CREATE_VOLUME_HEADER", "Create volumes by specifying the " +
		"following command and parameters:"},

		{
		"USAGE_VOLUME_NAME", "ASM volume name"},

		{
		"USAGE_VOLUME_DG", "ASM disk group name for the volume"},

		{
		"USAGE_VOLUME_SIZE", "ASM volume size in GB"},

		{
		"USAGE_CREATE_OFS_HEADER", "Create ASM Cluster File Systems by " +
		"specifying the following command and parameters:"},

		{
		"USAGE_OFS_VOLUME_DEVICE", "ASM volume device"},

		{
		"USAGE_MOUNT_OFS_HEADER", "Mount ASM Cluster File Systems by " +
		"specifying the following command and parameters:"},

		{
		"USAGE_OFS_MOUNTPOINT", "existing host file system path"},

		{
		"USAGE_MOUNT_USERNAME", "mount operation user name"},

		{
		"USAGE_MOUNT_PASSWORD", "mount operation password"},

		{
		"USAGE_DELETE_ASM_HEADER", "Delete ASM instance(s) by specifying the " +
		"following command and parameters:"},
		
		{
		"REMOTE_SQL_ERROR", "SQL Execution failed on following nodes: {0}"},
		
		{
		"REMOTE_SQL_ERROR_NODE", "Execution of SQL failed on node {0} with error {1}."},

		{
		"GENERIC_CRS_FAILURE", "Generic failure interacting with CRS. Details {0}"},

		{
		"CANNOT_CONNECT_TO_LOCAL_ASM","Unable to connect to Local ASM instance."},

		{
		"INSTANCE_VIEW_ERROR","Instance query from gv$instance did not produce any rows"},
		
		{
		"MOUNT_ACFS_UNSUPPORTED_PLATFORM","-mountACFS option is not supported on this platform"},

		{
		"USAGE_FLEX_ASM_LSNR_PORT","ASM listener port number"},

		{
		"USAGE_FLEX_ASM_NETWORKS","comma separated ASM Networks each network of the form interface name/subnet"},

		{
		"USAGE_FLEX_ASM_CARDINALITY","cardinality of {0}"},

		{
		"USAGE_FLEX_ASM_CLUSTERWIDE","configure {0} to run clusterwide"},

		{
		"USAGE_CONVERT_ASM_HEADER", "Convert Standard ASM into {0} by " +
                "specifying the following command and parameters:"},


		{
		"USAGE_CONVERT_ASM_TYPE", "ASM type {0}"},

 		{
                "USAGE_CONVERT_TO_STANDARD_ASM_HEADER", "Convert {0} into Standard ASM by " +
                "specifying following command."},

		{
		"USAGE_ACFS_USER_NAME", "ACFS User Name"},

		{
		"USAGE_ACFS_GROUP_NAME", "ACFS Group Name"},

		{
		"INVALID_ACFS_USER_NAME", "Validation of User Name failed with the following error: {0}"},

		{
		"INVALID_ACFS_GROUP_NAME", "Validation of Group Name failed with the following error: {0}"},

		{
 	  	"CONTINUE_YES_NO", "Do you want to continue?"},

  		 {
		"ASMPROXY_DOWN", "ASM Proxy instance is down on the local node. "+
		"Start ASM Proxy instance and try again."},
		
		{
		"INVALID_APPLICATION_ID","Invalid Application Identifier. " +
		"Application Identifier cannot contain white spaces."},

		{
		"ORACLE_BASE_DIFFERENT_TO_INVENTORY", "ORACLE_BASE environment variable value is different than ORACLE_BASE value defined in the inventory."},

		{
		"ORACLE_BASE_DIR_DOESNT_EXIST", "ORACLE_BASE environment variable specifies a directory that does not exist. ASMCA will exit now."},

		{
		"ORACLE_BASE_DIR_NOT_WRITABLE", "ORACLE_BASE environment variable specifies a directory that is not writable. ASMCA will exit now."},

		{
		"USAGE_CREATE_LABEL_HEADER","Create Label by specifying following command and parameters:"},

		{
		"USAGE_LABEL_PREFIX","label prefix will be used to create labels. If label list is specified, label prefix is ignored"},

		{
		"USAGE_LABEL_LIST","comma separated label names"},

		{
		"USAGE_DROP_LABEL_HEADER","Drop Label by specifying following command and parameters:"},
		
		{
		"USAGE_AUTO_LABEL_DESC","automatically generates labels, if prefix is not specified disk group name is used as prefix"},

	};
}
