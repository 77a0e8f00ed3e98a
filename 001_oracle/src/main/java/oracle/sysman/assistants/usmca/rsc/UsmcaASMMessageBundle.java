/*
 * Supplies display text for ASM configuration messages: progress, success, warning,
 * confirmation-title and error messages. Each message is keyed by a constant-style string. Because
 * the class extends ListResourceBundle, ResourceBundle.getBundle can find it using its fully
 * qualified class name as the base name. Lookups then go through getString with one of the keys
 * below. Many texts hold numbered placeholders such as {0} and {1}, which the caller fills in.
 */
package oracle.sysman.assistants.usmca.rsc;

import java.util.ListResourceBundle;

/**
 * A lookup with a key not in the table throws MissingResourceException from
 * ResourceBundle.getString. Every key that calling code uses therefore has to appear exactly as
 * written below, with matching case. Every value is a String, so getString can return any of them
 * without a cast failing.
 */
public class UsmcaASMMessageBundle extends ListResourceBundle
{
	/**
	 * Widened from the protected method in ListResourceBundle to public, so any code can also read
	 * the raw table directly. ListResourceBundle reads this array the first time a key is looked
	 * up and answers later lookups from its own map. Editing the array after that first lookup
	 * does not change what getString returns.
	 */
	@Override
	public Object[][] getContents()
	{
		// Returns the same static array on every call, not a copy, so the table is shared by every
		// instance of this class.
		return this.contents;
	}

	/**
	 * Each row is a key and its text. In java.text.MessageFormat syntax, ''{0}'' puts literal
	 * single quotes around the substituted argument. A lone single quote would instead start
	 * quoted text and stop {0} from being replaced, so new texts that need an apostrophe should
	 * double it. \n starts a new line, and \" prints a double quote. final fixes only the array
	 * reference. The rows can still be reassigned by code in the same package, because the field
	 * has package access.
	 */
	static final Object[][] contents = {
			{ "ASM_STATUS_CHECK_WARNING", "An Exception was encountered while checking if ASM is running" },
			{ "ASM_CREATING", "Creating ASM with SID {0}" },
			{ "ASM_CREATED", "Created ASM" },
			{ "ASM_STARTING", "Starting ASM with SID {0}" },
			{ "ASM_STARTED_SUCCESS", "ASM created and started successfully." },
			{ "ASM_UPGRADED_SUCCESS", "ASM upgraded and started successfully." },
			{ "ASM_UPGRADELOCAL_SUCCESS", "ASM Configuration upgraded successfully." },
			{ "ASM_UPGRADED_FIRST_SUCCESS", "ASM upgrade has started on first node." },
			{ "ASM_UPGRADED_LAST_SUCCESS", "ASM upgrade has finished on last node." },
			{ "ASM_UPGRADED_INIT_SUCCESS", "ASM upgrade has initialized on first node." },
			{ "ASM_UPGRADED_RENAME_SUCCESS", "ASM windows service has been moved to new home." },
			{ "ASM_UPGRADED_RENAME_FAILED", "ASMCA failed to move ASM windows service to new home." },
			{ "ASM_UPGRADED_NO_WIN_SVC", "There is no ASM windows service." },
			{ "SYS_ALTER_ERROR", "Failed to set password for SYS user." },
			{ "GRANT_SYS_ERROR", "Failed to grant privileges to SYS user." },
			{ "ASM_UPGRADED_WIN_SVC_STOP_FAILED", "ASMCA failed to stop ASM windows service of {0}, it may be already stopped." },
			{ "ASM_UPGRADED_NOOP", "There is no ASM configured." },
			{ "UPDATE_PASSWORD_FILE_ERROR", "Could not set password file location for ASM resource." },
			{ "CSS_NOT_EXCLUSIVE", "CSS is not running in exclusive mode. CSS should be running in exclusive mode to configure local ASM." },
			{
					"CSS_NOT_EXCLUSIVE_FAILURE",
					"ASMCA failed to check if CSS is running in exclusive mode: \n{0}"
			},
			{
					"ASM_STARTED_FAILURE",
					"ASM failed to start. Check {0} for details."
			},
			{
					"CONFIGURE_PRESENT_ASM_STARTED",
					"The ASM was started successfully."
			},
			{ "ASM_ALREADY_LATEST", "ASM with SID {0} is already the latest version." },
			{ "CONFIGURE_ASM_FAIL", "Configuring ASM failed with the following message:\n{0}" },
			{ "MIGRATE_ASM_FAIL", "Upgrading ASM failed with the following message:\n{0}" },
			{
					"UPGRADE_OLDASM_START_FAIL",
					"Upgrade cannot proceed because the ASM instance failed to start. Please fix the issue or startup the ASM instance and try again."
			},
			{
					"CANNOT_DELETE_ASM_USE_FORCE",
					"The following client(s) were found for ASM: \n\n{0}\n\nUse -force option to force delete."
			},
			{ "ASM_ALREADY_PRESENT_LATEST", "An ASM Instance with SID {0} is already detected." },
			{
					"ASM_ALREADY_PRESENT_NOT_LATEST",
					"An older ASM Instance with SID {0} is detected. Use -upgradeASM to upgrade to the latest version."
			},
			{ "CANNOT_DELETE_ASM", "ASM Configuration Assistant did not find any ASM on this cluster to delete." },
			{ "DELETE_ASM_SUCCESSFUL", "ASM with SID {0} deleted successfully. Check {1} for details." },
			{
					"ASM_USER_INPUT",
					"Enter {0} "
			},
			{ "ASM_NOT_PRESENT", "Cannot perform operation - No ASM instance found" },
			{ "ASM_ALREADY_PRESENT", "An ASM Instance with SID {0} is already detected." },
			{ "ASM_ALREADY_PRESENT_NO_MORE", "An ASM Instance with SID {0} is detected. It is recommended to run one ASM instance per host." },

			{ "INVALID_PARAMETER", "Invalid Parameter: {0}" },
			{
					"EMPTY_PARAMETER_LIST",
					"Parameter list cannot be empty. Use -param to specify parameters to be configured."
			},
			{
					"CONFIGURE_PARAMETER_FAILURE",
					"Configuring Parameter {0} failed with the following message:"
			},
			{
					"CONFIGURE_PARAMETER_SUCCESSFUL",
					"Parameter {0} configured successfully. "
			},
			{
					"ASM_NOT_RUNNING",
					"ASM Instance is not running. Start the instance and try again or use -startup to force instance startup."
			},
			{
					"CANNOT_MIGRATE_ASM_RUNNING_CLIENTS",
					"The following clients were found running.\n{0}\nShut them down and retry upgrading."
			},
			{
					"CANNOT_MIGRATE_ASM_LIBSKGXP",
					"Cannot copy libskgxp to new home\n"
			},
			{
					"ASM_SERVICE_STOP_FAILED",
					"Error in stopping ASM service. Please try again."
			},
			{
					"ASM_SERVICE_START_FAILED",
					"Error in starting ASM service. Please try again."
			},
			{ "ASM_MIGRATE_SUCCESS", "ASM migrated successfully." },
			{
					"ASM_POSTCONFIGURATION_SUCCESS",
					"PostConfiguration completed successfully"
			},
			{
					"ASM_PASSWORDFILE_RAC_ERROR",
					"Unable to copy password file. The following error occurred: {0}"
			},
			{ "ASM_GRANTSYASM_SUCCESS", "SYSASM granted to SYS user successfully." },
			{ "ASM_GRANTSYASM_ERROR", "Unable to grant SYSASM to SYS user. The following error occurred:\n{0}" },
			{
					"ASM_LOCALINSTANCE_ERROR",
					"Unable to connect to local ASM Instance. The following error occurred: {0}"
			},
			{
					"ASM_PASSWORDFILE_LOCAL_ERROR",
					"Unable to create password file. The following error occurred: {0}"
			},
			{ "ASM_LOCALINSTANCE_ERROR_NOEXCEPTION", "Unable to retrieve local ASM instance. No exception" },
			{ "ASM_LOCALNODE_ERROR_NOEXCEPTION", "Unable to retrieve local node. No exception" },
			{ "ASM_LOCALNODE_ERROR", "Unable to retrieve local node. The following error occurred: {0}" },
			{
					"ASM_LOCALNODE_KFOD_ERROR",
					"Kfod returned error while checking for local instance. The following error occurred: {0}"
			},
			{
					"SIHA_NOT_INSTALLED",
					"Oracle Grid Infrastructure is not installed. ASMCA needs Oracle Grid Infrastructure to configure ASM."
			},
			{
					"SIHA_NOT_CONFIGURED",
					"Oracle Grid Infrastructure is not configured properly. ASMCA needs Oracle Grid Infrastructure to configure ASM."
			},
			{
					"SIHA_NOT_RUNNING",
					"Oracle Grid Infrastructure is not running. ASMCA needs Oracle Grid Infrastructure to configure ASM."
			},
			{
					"ERROR_DETECTING_SIHA",
					"Error while detecting Oracle Grid Infrastructure. ASMCA needs Oracle Grid Infrastructure to configure ASM."
			},
			{
					"HA_CONFIG_FAILURE",
					"Configuring HA resource failed. The following error occurred:\n{0}"
			},
			{
					"HA_RESOURCE_BOUNCE_FAIL",
					"Failed to shutdown/startup HA resource"
			},
			{
					"LISTENER_REGISTRATION_FAIL",
					"Registering ASM with listener failed. The following error occurred:\n{0}"
			},
			{ "ASM_GRANTSYASM_SUCCESS", "SYSASM granted successfully." },
			{ "ASM_MONITOR_SUCCESS", "Monitor user added successfully." },
			{ "ASM_MONITOR_FAILURE", "Adding ASMSNMP user failed. The following error occurred:\n{0}" },
			{
					"EM_CONFIGURATION_SUCCESS",
					"ASM instance configured in EM successfully."
			},
			{
					"EM_CONFIGURATION_FAILURE",
					"Configuring ASM instance in EM failed. The following error occurred:\n{0}"
			},
			{
					"ASM_SPFILE_CREATION_ERROR",
					"Creation of ASM spfile in disk group failed. Following error occurred: {0}"
			},
			{
					"ASM_PWFILE_CREATION_ERROR",
					"Creation of ASM password file failed. Following error occurred: {0}"
			},
			{
					"ASM_HAS_CLIENTS",
					"ASMCA discovered that ASM clients(Databases and/or ACFS) ''{0}'' is using the ASM instance. Delete the database using Database Configuration Assistant or use de-config tool to remove Oracle homes. For ACFS, dismount the ACFS."
			},
			{
					"ASM_HAS_OCRVD",
					"ASMCA has detected that Oracle Cluster Repository(OCR) and voting disks(VD) are stored in ASM. ASMCA can not delete ASM."
			},
			{ "DELETE_ASM_SUCCESSFUL_RAC", "ASM Instances deleted successfully. Check {0} for details." },
			{ "FAIL_STOP_ASM_SVC_MSG", "ASMCA failed to stop OracleASMService{0} on node {1}. Please stop the service and click CONTINUE." },
			{ "MIGRATE_ASM_OH_ERROR", "ASM upgrade failed" },
			{ "ORACLE_ASM_SERVICE_START_FAILED", "Failed to start ASM Service {0}" },
			{ "START_ASM_ROLLING_UPGRADE", "Starting ASM rolling upgrade" },
			{ "STOPPED_DB_INSTANCE", "Database instance {0} stopped on node {1}" },
			{ "STOPPING_DB_INSTANCE", "Stopping database instance {0} on node {1}" },
			{ "STOPPED_ASM_INSTANCE", "ASM instance {0} stopped on node {1}" },
			{ "STARTED_DB_INSTANCE", "Database instance {0} started on node {1}" },
			{ "STARTING_DB_INSTANCE", "Starting database instance {0} on node {1}" },
			{ "STARTED_ASM_INSTANCE", "ASM instance {0} started on node {1}" },
			{ "END_ASM_ROLLING_UPGRADE", "Completed ASM rolling upgrade" },
			{ "ASM_STOP_FAILED", "Failed to stop ASM." },
			{ "ASM_DB_STOP_FAILED", "Failed to stop databases currently using ASM." },
			{ "ASM_DB_START_FAILED", "Failed to start databases using ASM." },
			{ "NOT_STOP_ASM_DB", "ASM upgrade can not continue till the databases using ASM are shutdown." },
			{ "NO_LOCAL_INST_TITLE", "No Local ASM Instance" },
			{ "CONFIRM_STOP_ASMDB_TITLE", "Stop Databases using ASM" },
			{
					"CONFIRM_STOP_ASMDB_MESSAGE",
					"Upgrading ASM requires stopping the following databases ''{0}'', do you want to continue?"
			},
			{
					"NO_LOCAL_INST_MESSAGE",
					"ASMCA detected pre 11gR2 ASM, but it does not have a local instance configured on this node. If you want to upgrade ASM to 11gR2, you need to run ASMCA on a node where pre 11gR2 ASM instance is configured."
			},
			{
					"ORACLEBASE_MISMATCH_WARNING",
					"The ORACLE_BASE value in your environment \"{0}\" is different from the one specified during installation \"{1}\". Are you sure you want to use the ORACLE_BASE value specified by the environment variable?"
			},
			{ "ORACLEBASE_MISMATCH_WARNING_TITLE", "Oracle Base Warning" },
			{
					"DIAGNOSTIC_DIR_NOT_WRITABLE",
					"The directory \"{0}\" specified for diagnostic_dest parameter is not writable on nodes \"{1}\". Make sure that the directory is writable and retry."
			},
			{
					"DIAGNOSTIC_DIR_CREATION_FAILURE",
					"Unable to create the directory \"{0}\" specified for diagnostic_dest parameter on nodes \"{1}\". Make sure that the parent directory is writable and retry."
			},
			{
					"ORACLE_USER_ERR",
					"Run ASMCA as owner of new Grid Infrastructure home."
			},
			{
					"CANNOT_RUN_ASMCA_RIM_NODE",
					"ASMCA cannot perform any operation in Leaf Node. Run ASMCA from a Hub Node."
			},
			{
					"CANNOT_RUN_ASMCA_CLIENT_CLUSTER",
					"ASMCA cannot perform any operation in a Client Cluster. Run ASMCA in a Cloud ASM Cluster."
			},
			{
					"ASM_CONNECTION_ERROR",
					"Unable to establish connection to ASM instance. ASMCA will exit now."
			},
			{
					"ASM_CONNECTION_ERROR_DETAIL",
					"Unable to establish connection to ASM instance.\n {0} \nASMCA will exit now."
			},
			{
					"ASM_CONVERSION_ROOT_MESSAGE_LOCAL",
					"Run following commands as privileged user in local node."
			},
			{
					"ASM_CONVERSION_ROOT_MESSAGE",
					"To complete ASM conversion, run the following script as privileged user in all nodes, one node at a time. The script should be run in local node first."
			},
			{
					"OCR_NOT_IN_ASM",
					"Oracle Clusterware Repository(OCR) is not in ASM disk group. Migrate OCR to ASM disk group and retry."
			},
			{
					"OCR_VALIDATION_ERROR",
					"Unable to validate OCR location."
			},
			{
					"FLEX_ASM_RESTART_PENDING_TITLE",
					"ASM Conversion Warning."
			},
			{
					"FLEX_ASM_RESTART_PENDING",
					"ASM instances in nodes ''{0}'' are still running in Cluster mode. To run them in Flex mode, restart the Grid infrastructure on these nodes."
			},
			{
					"FLEX_ASM_RESTART_SUCESS_TITLE",
					"ASM Conversion Succeeded."
			},
			{
					"FLEX_ASM_RESTART_SUCESS",
					"ASM Conversion operation succeeded."
			},
			{
					"FLEX_ASM_DG_SPFILE_MSG",
					"ASM spfile will be created in disk group {0}."
			},
			{
					"FLEX_ASM_DG_PWDFILE_MSG",
					"ASM password file will be created in disk group {0}."
			},
			{
					"SPFILE_VALIDATION_ERROR",
					"SPFile of ASM is not in the disk group. Create SPFile in ASM disk group and retry."
			},
			{
					"PASSWORDFILE_VALIDATION_ERROR",
					"Password file of ASM is not in disk group. Create password file in ASM disk group and retry."
			},
			{
					"ASM_CONVERSION_PROGRESS",
					"ASM Conversion in progress"
			},
			{
					"FLEX_ASMLSNR_PORT_ERROR",
					"ASM Listener port is invalid or empty."
			},
			{
					"FLEX_ASMLSNR_PORT_BUSY",
					"ASM Listener port is not available for use in nodes {0}."
			},
			{
					"FLEX_CLUSTER_CONVERT_ERROR",
					"{0} configuration cannot be converted to Standard ASM in a Flex Cluster environment"
			},
			{
					"FLEX_ASM_NETWORK_ERROR",
					"Invalid ASM Networks specified."
			},
			{
					"FLEX_ASM_SUBNET_PORT_ERROR",
					"Port {0} is not available in subnet {1}"
			},
			{
					"FLEX_ASM_CARDINALITY_ERROR",
					"Invalid ASM Cardinality specified."
			},
			{
					"FLEX_ASM_TO_FLEX_ASM_ERROR",
					"ASM conversion was not performed. ASM is configured already as {0} in this cluster."
			},
			{
					"STD_ASM_TO_STD_ASM_ERROR",
					"ASM conversion was not performed, ASM is configured already as Standard ASM in this cluster."
			},
			{
					"FLEX_ASM_CARDINALITY_PRE12C_ERROR",
					"Invalid ASM Cardinality specified. Pre12c versions of database need ASM cardinality ALL."
			},
			{
					"FLEX_ASM_CRS_DOWN_ERROR",
					"Oracle Grid Infrastructure is down on nodes \"{0}\". Cannot perform Flex ASM conversion."
			},
			{
					"FLEX_ASM_NODE_DOWN_ERROR",
					"Nodes of this cluster \"{0}\" are down. Cannot perform Flex ASM conversion."
			},
			{
					"FLEX_ASM_INIT_CREDLS_ERROR",
					"ASM Credentials initialization failed."
			},
			{
					"FLEX_ASM_CREDLS_IMPORT_ERROR",
					"ASM Credentials import operation failed on node {0}."
			},
			{
					"FLEX_ASM_CREDLS_FILECOPY_ERROR",
					"ASM Credentials copy operation failed on node {0}."
			},
			{
					"ASM_JOIN_CLUSTER_SUCCESS",
					"Cluster join operation succeeded"
			},
			{
					"ASM_DOWNGRADE_SUCCESS",
					"ASM downgrade operation succeeded"
			},
			{
					"ASM_CONVERSION_ROOT_MESSAGE_ONESCRIPT",
					"To complete ASM conversion, run the following script as privileged user in local node."
			},
			{
					"ORACLEUSER_MISMATCH_WARNING",
					"ASMCA should be invoked as a Grid Infrastructure Home owner \"{0}\" to perform ASM related operations. You currently invoked ASMCA as user \"{1}\".\nDo you want to continue?"
			},
			{
					"ORACLEUSER_MISMATCH_WARNING_TITLE",
					"Oracle User Warning"
			},
			{
					"FLEX_ASM_CONVERSION_SUCCESS",
					"{0} conversion completed successfully."
			},
			{
					"ASM_CONVERSION_CRSBOUNCE_MESSAGE",
					"Grid Infrastructure restart failed. To complete ASM conversion, run \"{0}\" script as privileged user in all nodes, one node at a time. The script should be run in local node first."
			},
			{
					"ASM_UPGRADE_NODE_ASM_SUCCESS_MESSAGE",
					"ASM configuration upgraded in local node successfully."
			},
			{
					"ASM_UPGRADE_NODE_ASM_FAILED_MESSAGE",
					"Failed to upgrade ASM configuration in local node."
			},
			{
					"ASM_DOWNGRADE_WARNING",
					"ASM downgrade operation failed. Set ASM diagnostic_dest parameter to Oracle Base value of downgraded Oracle Home."
			},
	};
}
