/*
 * Serves as the command-line entry point of srvmhelper. main configures tracing from system
 * properties, then builds a helper whose constructor registers every supported option. It turns
 * the arguments into a method name, runs that name through the inherited processCommandLine, and
 * exits the JVM with the resulting value. Each option is registered with a name, a number, a
 * method name and a usage text. The names are registered exactly as written, some with a leading
 * dash and some without. The static tracing fields are set by setupTracing and shared by the whole
 * process.
 */
package oracle.cluster.helper;

import java.util.ArrayList;

import oracle.cluster.logger.FileOutput;
import oracle.cluster.logger.SRVLevel;
import oracle.cluster.logger.TraceLogger;
import oracle.cluster.logger.TraceLoggerFactory;

public class SRVMHelper extends Helper {
	private static String SRVM = "srvm";

	private static String LOG = "log";

	private static String[] m_args;

	/**
	 * main compares this case-insensitively with the name parseArguments returns; it is the method
	 * name registered for the -updateDepASM option.
	 */
	private static String UPDATE_DEP_ASM = "updateDepASM";

	private ArrayList<CommandLineOption> m_cmdLineOptList = null;

	private static TraceLoggerFactory tf;

	/**
	 * Null until setupTracing runs; setupTracing sets it from TraceLoggerFactory.getTraceLogger.
	 */
	private static TraceLogger s_tlogger = null;

	/**
	 * These four values are passed unchanged to FileOutput only when a trace file is configured;
	 * the size is 10 * 1024 * 1024 = 10485760, and 2 output files are kept.
	 */
	private static boolean s_bAppend = true;

	private static boolean s_bSavePreviousLog = false;

	private static int s_maxLogOutputSize = 10 * 1024 * 1024;

	private static int s_maxLogOutputFiles = 2;

	/**
	 * Constructor registers all command line options
	 */
	public SRVMHelper() {
		// Options take no arguments beyond the option name when registered with 1, such as
		// -getCSSMode and -getASMStatusInfo.
		addCommandLineOption("-getCSSMode", 1, "getCSSMode", "return CSS mode");

		addCommandLineOption("-getASMStatusInfo", 1, "getASMStatusInfo",
				"return ASM status info");

		addCommandLineOption(
				"copydir",
				8,
				"copyDir",
				"copy directory contents from source to destination path. Usage: srvmhelper copydir <source_path> <destination_path> <include_list_file> <exclude_list_file> <node_names> <host_and_port> <database_unique_name>");

		addCommandLineOption("-getTargetHubSize", 1, "getTargetHubSize",
				"return target hub size");

		addCommandLineOption("-updateDepASM", 1, "updateDepASM",
				"update start and stop dependencies of ASM related resources.");

		addCommandLineOption(
				"addnfs",
				8,
				"addnfs",
				"Adds nfs resource: srvmhelper addnfs <mount-path> <name> <hostname-ipaddress> <export-path> [-fsoptions <mount-options>] <username>");

		addCommandLineOption("addexportfs", 7, "addexportfs",
				"Adds exportfs resource: srvmhelper addexportfs <havip-id> <export-name> <export-path> <export-clients> <export-options>");

		addCommandLineOption("runmgmtca", 1, "runmgmtca",
				"Runs mgmtca on the node having mgmtdb");

		addCommandLineOption("makedir", 3, "makeDir",
				"Creates directory on a given node list: srvmhelper makedir <node_list> <full_directory_path>");

		addCommandLineOption("deleteDir", 3, "deleteDir",
				"Deletes directory on a given node list: srvmhelper -deleteDir <node_list> <full_directory_path>");

		// The option name "ghwallet" and the method name createGHWallet differ;
		// CMD_CREATE_GHWALLET holds the option name.
		addCommandLineOption("ghwallet", 3, "createGHWallet",
				"Create GHADMIN wallet: srvmhelper ghwallet <cluster_name> <updFlag>");

		addCommandLineOption(
				"-isOCROnASM",
				1,
				"isOCROnASM",
				"returns whether OCR is on ASM");

		addCommandLineOption("-isMgmtDBConfigured", 1, "isMgmtDBConfigured",
				"return true if Management database is configured, false otherwise");

		addCommandLineOption("addUserToACFS", 3, "addUserToACFS",
				"Add user to ACL of the acfs filesystem resource");

		addCommandLineOption("removeUserFromACFS", 3, "removeUserFromACFS",
				"Remove user from ACL of the acfs filesystem resource");
		
		addCommandLineOption(
				"isDirWritable",
				3,
				"isDirWritable",
				"Is Directory (absolute path) Writable: srvmhelper isDirWritable <nodelist> <dir>");

		addCommandLineOption("getDeltaPatchesLspatches", 3, "getDeltaPatchesLspatches", 
				"Get the difference between the patches applied to two Oracle Homes using opatch lspatches command: srvmhelper getDeltaPatchesLspatches <oracle_home_1> <oracle_home_2>");

		addCommandLineOption("-getMgmtDBNodeName", 1, "getMgmtDBNodeName",
				"return the name of the node where mgmt db is running");
		
		addCommandLineOption("-getACFSAcl", 2, "getACFSPermission",
				"gets the ACL of the provided ACFS: srvmhelper -getACFSAcl <acfs_path>");

		addCommandLineOption(
				"-isDatabaseAdminManaged",
				2,
				"isDatabaseAdminManaged",
				"Checks if database is admin-managed. Usage: srvmhelper -isDatabaseAdminManaged <db_name>");
		
		addCommandLineOption("-getAdminDBConfiguredNodes", 2,
				"getAdminDBConfiguredNodes",
				"Get list of nodes on which an admin-managed database is configures. Usage: srvmhelper -getAdminDBConfiguredNodes <db_name>"); 
		
		// The usage text is built from CMD_CVU_CHECK and CMD_CHECK_DBFILE, so the command printed
		// in help always matches those constants.
		addCommandLineOption("checkdbinst", 5, "checkdbinst", "do cluvfy pre dbinst check: srvmhelper " + CMD_CVU_CHECK
				 + " <dbver> <nodelist> [<dbhome>] [<oraclebase>]");

		addCommandLineOption("checkdbfile",3,"checkdbfile","verify database storage (writable and shared): srvmhelper "+CMD_CHECK_DBFILE+
		          " <nodelist> <dbfile>");

		addCommandLineOption("getDirSize", 2, "getDirSize", "Get directory size of a home path: srvmhelper "
				+ CMD_GET_DIR_SIZE + " <path>");

		addCommandLineOption("isSharedPath", 3, "isSharedPath",
				"Is Directory (absolute path) shared: srvmhelper "
				+ CMD_IS_SHARED_PATH + " <nodelist> <dir>");

		addCommandLineOption("getDeltaPatchesLsinventory", 3, "getDeltaPatchesLsinventory", 
                             "Get the difference between the patches applied to two Oracle Homes using opatch lsinventory command: srvmhelper " + CMD_GET_DELTA_PATCHES_LSINVENTORY + 
                             " <oracle_home_1> <oracle_home_2>");

		addCommandLineOption("getIdPatches", 4, "getIdPatches",
				"Get the IDs of the patches applied to the specified Oracle Home: srvmhelper " + 
				CMD_GET_ID_PATCHES + " <oracle_home> <oracle_home_version> [create_inventory]");

		addCommandLineOption("getBugNumbers", 4, "getBugNumbers",
				"Get the bug numbers of the patches installed in the specified Oracle Home: srvmhelper " + 
				CMD_GET_BUG_NUMBERS + " <oracle_home> <oracle_home_version> [create_inventory]");
	
		
		// Parameters: <oldOraHome> <newOraHome> <true/false  isRolling?>
		addCommandLineOption("-moveDatabases", 4, "moveDatabases", "Moves all databases from the specified old Oracle Home to the specified new Oracle Home in a "
				+ "rolling or non-rolling fashion (specify true or false accordingly for the rolling_flag "
				+ "option). Usage: srvmhelper -moveDatabases <oldOraHome> <newOraHome> <rolling_flag>");

		// Takes a single database name, while -moveDatabases above moves every database from one
		// home to another.
		addCommandLineOption("-move1Database", 4, "move1Database", "Moves the specified database to the specified Oracle Home in a "
				+ "rolling or non-rolling fashion (specify true or false accordingly for the rolling_flag "
				+ "option). Usage: srvmhelper -move1Database <db_name> <OraHome> <rolling_flag>");

		addCommandLineOption("mergeListenerOra", 3, "mergeListenerOra", "Merge two listener.ora files: srvmhelper "
				+ "mergelistenerora <source_path> <target_path>");

		addCommandLineOption("mergeTnsnames", 3, "mergeTnsnames", "Merge two tnsnames.ora files: srvmhelper "
				+ "mergetnsnames <source_path> <target_path>");


	}

	// main function
	public static void main(String[] args) {
		// Starts as the error value 1, so the invalid-argument path exits with 1 without running
		// any command.
		int retVal = HELPER_EXEC_ERROR_VALUE;

		// setup tracing
		setupTracing();

		String methodName = null;

		// The constructor must run before parseArguments, because that is where every option is
		// registered.
		SRVMHelper helper = new SRVMHelper();

		// parse the arguments
		methodName = helper.parseArguments(args);

		// A null name takes the else branch, which reports args[0] as an invalid argument.
		if (methodName != null) {
			/*
			 * If update dependency call is made, do not set tags.Our relative
			 * scripts are dependent on that
			 */
			if (methodName.equalsIgnoreCase(UPDATE_DEP_ASM)) {
				helper.setUseTags(false);
			}

			// Passes the Helper class name, the resolved method name and the full argument array;
			// its return value becomes the exit code.
			retVal = helper.processCommandLine(
					"oracle.cluster.helper.Helper", methodName, args);

			// Only the error value 1 counts as failure; a warning return of 2 is shown as success
			// yet still exits with 2.
			if (retVal != HELPER_EXEC_ERROR_VALUE) {
				helper.displayExecutionSuccess();
			} else {
				helper.displayExecutionError("exception returned by command : srvmhelper "
						+ args[0]);
			}
		} else {
			helper.displayExecutionError("Invalid commandline argument :"
					+ (args.length > 0 ? args[0] : ""));
		}
		// The process exit code is retVal, so a calling script sees 0 for pass, 1 for error or 2
		// for warning.
		System.exit(retVal);
	}

	public static void setupTracing() {
		// Boolean.parseBoolean gives true only for "true" in any letter case; an unset property
		// gives false, which turns tracing off.
		boolean tracingOn = Boolean.parseBoolean(System
				.getProperty("TRACING.ENABLED"));

		tf = TraceLoggerFactory.getInstance();
		s_tlogger = TraceLoggerFactory.getTraceLogger();

		// When TRACING.LEVEL is not set, the level defaults to the logger's value for
		// SRVLevel.CRITICAL_LEVEL.
		int defaultValue = s_tlogger.convertToTraceLevel(SRVLevel.CRITICAL_LEVEL);
		// Parsed in base 10; a value that is not a number throws NumberFormatException before any
		// logger settings are applied.
		int tracingLvl = Integer.parseInt(System.getProperty("TRACING.LEVEL",
				defaultValue + ""), 10);

		String traceFileName = System.getProperty("srvm.srvmhelper.tracefile");

		// enable or disable tracing
		s_tlogger.traceEnabled(tracingOn);

		// set the log level.
		s_tlogger.setLevel(tracingLvl);

		// File output is added only when tracing is on and srvm.srvmhelper.tracefile is set; with
		// tracing on but no file name, only the enable flag and level are set.
		if (tracingOn && traceFileName != null) {
			FileOutput fout = new FileOutput(traceFileName,
					s_maxLogOutputSize, s_maxLogOutputFiles, s_bAppend,
					s_bSavePreviousLog);

			// Add the output stream to trace logger
			s_tlogger.addOutput(fout);
		}
	}
}
