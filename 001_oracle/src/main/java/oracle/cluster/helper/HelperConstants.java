/*
 * Holds the shared strings and integers for the srvmhelper tool and the code that runs it and
 * reads its output. These are the script names, paired start and end tags that mark sections of
 * helper output, numeric result values and command names. Each start tag has a matching end tag
 * and the two should be changed together. The two sets of result values differ: an execution
 * warning is 2 while a vres warning is 1, and a vres failure is 2, so a code must be read against
 * its own set.
 */
package oracle.cluster.helper;

/**
 * Interface defining constants used by Helper and its subclasses. Constants
 * defined in this interface will be used by classes that use Helper subclasses
 * as well.
 */
public interface HelperConstants {
	/**
	 * Read once from the running JVM when the interface is initialized, for example "\n" on Linux.
	 */
	public static final String LSEP = System.getProperty("line.separator");

	/**
	 * Also read from the JVM at initialization, for example "/" on Unix-like systems and "\" on
	 * Windows.
	 */
	public static final String FSEP = System.getProperty("file.separator");

	/**
	 * Script names for the helper and for srvctl, without path or extension.
	 */
	public static final String SRVMHELPER_SCRIPT = "srvmhelper";

	public static final String SRVCTL_SCRIPT = "srvctl";

	/**
	 * Start and end tags for the main helper output block.
	 */
	public static final String HELPER_OUTPUT_TAG_START = "<HLP_OUT>";

	public static final String HELPER_OUTPUT_TAG_END = "</HLP_OUT>";

	/*
	 * vres related tags
	 */
	public static final String HELPER_VRES_TAG_START = "<HLP_VRES>";

	public static final String HELPER_VRES_TAG_END = "</HLP_VRES>";

	/**
	 * These tags mark error messages; the HLP_IEEMSG pair below is kept separate for internal
	 * execution errors.
	 */
	public static final String HELPER_ERROR_TAG_START = "<HLP_EMSG>";

	public static final String HELPER_ERROR_TAG_END = "</HLP_EMSG>";

	/*
	 * Internal execution error tags.
	 */
	public static final String HELPER_EXEC_ERROR_TAG_START = "<HLP_IEEMSG>";

	public static final String HELPER_EXEC_ERROR_TAG_END = "</HLP_IEEMSG>";

	/*
	 * warning tags.
	 */
	public static final String HELPER_WARN_TAG_START = "<HLP_WMSG>";

	public static final String HELPER_WARN_TAG_END = "</HLP_WMSG>";

	public static final String HELPER_ERES_TAG_START = "<HLP_ERES>";

	public static final String HELPER_ERES_TAG_END = "</HLP_ERES>";

	/**
	 * Execution of the helper ended without error or any other issues.
	 */
	public static final int HELPER_EXEC_PASS_VALUE = 0;

	/**
	 * Execution of the helper ended with an exception or ended with a usage
	 * message in order to display error.
	 */
	public static final int HELPER_EXEC_ERROR_VALUE = 1;

	/**
	 * Execution of the helper ended with a warning. Example : does not have
	 * permissions to write in a particular directory. The calling code which
	 * would use these srvmhelper functions would need to evaluate the
	 * warnings(with tags:-"<HLP_ERES>", "</HLP_ERES>" ,"<HLP_WMSG>",
	 * "</HLP_WMSG>" ) and decide whether to continue or not. some functions
	 * returning warnings instead of an error would be necessary for graceful
	 * handling of certain errors from the user's perspective.
	 * 
	 * This value is returned by the helper command when it is complete, but has
	 * produced some warnings (but not fatal errors)
	 */
	public static final int HELPER_EXEC_WARN_VALUE = 2;

	/**
	 * Value returned by helper vres execution when vres succeeds (i.e. all
	 * components of the vres operation succeed).
	 */
	public static final int HELPER_VRES_SUCC_VALUE = 0;

	/**
	 * Value returned by helper vres execution when one or more components of
	 * the vres operation generate warnings (but not fatal errors).
	 */
	public static final int HELPER_VRES_WARN_VALUE = 1;

	/**
	 * Value returned by helper vres execution when one or more components of
	 * the vres operation generate fatal errors.
	 */
	public static final int HELPER_VRES_FAIL_VALUE = 2;

	/**
	 * Tags for the CSS mode details and the ASM mode and presence values in helper output.
	 */
	public static final String TAG_CSSMODE_DETAILS_START = "<CSSMODE_DETAILS>";

	public static final String TAG_CSSMODE_DETAILS_END = "</CSSMODE_DETAILS>";

	public static final String TAG_ASMMODE_START = "<ASM_MODE>";

	public static final String TAG_ASMMODE_END = "</ASM_MODE>";

	public static final String TAG_ASMPRESENCE_START = "<ASM_PRESENCE>";

	public static final String TAG_ASMPRESENCE_END = "</ASM_PRESENCE>";

	/*
	 * Tags around output specific to each operation.
	 */
	public static final String TAG_OPERATION_START = "<OPERATION>";

	public static final String TAG_OPERATION_END = "</OPERATION>";

	/*
	 * Tags around additional output specific to error conditions, like
	 * operation that failed, database that failed, etc.
	 */
	public static final String TAG_FAILED_DBS_START = "<FAILED_DBS>";

	public static final String TAG_FAILED_DBS_END = "</FAILED_DBS>";

	/**
	 * Each CMD_ value is spelled exactly like an option name that SRVMHelper registers, for
	 * example "addnfs" and "addexportfs".
	 */
	public static final String CMD_ADD_NFS = "addnfs";

	public static final String CMD_ADD_EXPORTFS = "addexportfs";

	/**
	 * Matches the "ghwallet" option, which SRVMHelper maps to the method name createGHWallet.
	 */
	public static final String CMD_CREATE_GHWALLET = "ghwallet";

	/**
	 * The value is spelled "isDirWritable" even though the constant name says WRITEABLE; the value
	 * is what must match the registered option.
	 */
	public static final String CMD_IS_DIR_WRITEABLE = "isDirWritable";

	public static final String CMD_GET_DELTA_PATCHES_LSPATCHES = "getDeltaPatchesLspatches";

	public static final String CMD_ADD_USER_TO_ACFS = "addUserToACFS";

	public static final String CMD_REMOVE_USER_FROM_ACFS = "removeUserFromACFS";

	/**
	 * The constant name differs from its value "checkdbinst"; SRVMHelper splices this value into
	 * that option's usage text.
	 */
	public static final String CMD_CVU_CHECK = "checkdbinst";

	public static final String CMD_GET_DIR_SIZE = "getDirSize";

	public static final String CMD_IS_SHARED_PATH = "isSharedPath";

	public static final String CMD_GET_DELTA_PATCHES_LSINVENTORY = "getDeltaPatchesLsinventory";
	
	public static final String CMD_CHECK_DBFILE = "checkdbfile";

	/**
	 * Unlike the other CMD_ values, this one and CMD_MOVE_DB carry a leading dash, matching the
	 * registered -moveDatabases and -move1Database options.
	 */
	public static final String CMD_MOVE_DBS = "-moveDatabases";

	public static final String CMD_MOVE_DB = "-move1Database";
	
	/**
	 * Matches the mergeListenerOra and mergeTnsnames options, each of which takes a source path
	 * and a target path.
	 */
	public static final String CMD_MERGE_LISTENERORA = "mergeListenerOra";
	
	public static final String CMD_MERGE_TNSNAMES = "mergeTnsnames";

	/**
	 * Both this and CMD_GET_BUG_NUMBERS take an Oracle Home, its version and an optional
	 * create_inventory argument in their usage text.
	 */
	public static final String CMD_GET_ID_PATCHES = "getIdPatches";

	public static final String CMD_GET_BUG_NUMBERS = "getBugNumbers";
}
