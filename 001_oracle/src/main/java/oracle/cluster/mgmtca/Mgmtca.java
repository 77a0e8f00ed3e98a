/*
 * Entry point for managing the management database's user passwords and its resource. main
 * resolves the clusterware home and base directory, opens a trace file under the base, and sends
 * either to executeReconfigure or to execute. execute requires the database to be running, then
 * either reruns the same command on the node hosting it or turns the arguments into credential
 * lists. Those lists are written to the wallet and then applied in the PDB and root container.
 * executeReconfigure stops, removes and recreates the resource with a new spfile, starts it
 * locally and calls unlockUsersAfterReconfiguration, which builds a setpasswd command and feeds it
 * back into execute. Any MgmtcaException's numeric code becomes the process exit status.
 */
package oracle.cluster.mgmtca;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.database.Database;
import oracle.cluster.database.DatabaseException;
import oracle.cluster.database.DatabaseFactory;
import oracle.cluster.database.DatabaseOptionalArgs;
import oracle.cluster.database.MgmtDBInstance;
import oracle.cluster.database.MgmtDatabase;
import oracle.cluster.deployment.ClusterwareInfo;
import oracle.cluster.install.InstallException;
import oracle.cluster.server.Node;
import oracle.cluster.server.ServerException;
import oracle.cluster.server.ServerFactory;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.CompositeOperationException;
import oracle.cluster.util.NotExistsException;
import oracle.ops.mgmt.cluster.ClusterCmd;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.ClusterInfo;
import oracle.ops.mgmt.cluster.ClusterInfoException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.SystemFactory;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nodeapps.NodeException;
import oracle.ops.mgmt.trace.Trace;

/**
 * This class is designed to create the wallet specific to mgmtca. 
 * It stores the passwords of the MGMTDB users in the wallet and sets
 * them in the mgmtdb instance.
 *
 */

public class Mgmtca
{
	private static final String CFGTOOLLOGS = "cfgtoollogs";
	private static final String  MGMTCADIR  = "mgmtca";
	private static final String  MGMTCA_TRC_FILE  = "mgmtca.trc";
	/**
	 * Set once in main before any command runs. It is then used to build the remote executable
	 * path, the ORACLE_HOME entry, the ClusterInfo lookup and the cluster name query.
	 */
	private static String crsHome = "";
	/**
	 * Exactly "reconfigure -spfile <path>"; isCommandReconfigure routes only this token count to
	 * executeReconfigure.
	 */
	private static final int CMDLINE_RECONFIGURE_ARGS_COUNT  = 3;
	private static String oracleBaseLocation = "";

	/* Common user string */
	private static final String CHM_USER= "CHM";
	/**
	 * Database account names stored in credentials; they match the values of each USER constant's
	 * getDatabaseUsername, while USER.toString gives the command-line names.
	 */
	private static final String GI_USER = "GHSUSER";
	private static final String EM_USER= "EMUSER";
	private static final String DBSNMP_USER= "DBSNMP";
	private static final String PCMRADMIN_USER= "PCMRADMIN";

	/* Enum of users for ease of use. This is used externally as well as in the database. */
	enum USER{
		/**
		 * Each constant pairs a command-line name, which toString returns and setpasswd -user
		 * compares against, with its database account name. The unlock path maps database names
		 * back through getUserFromDatabaseName.
		 */
		CHM_USER("chmos") {
			@Override
			public String getDatabaseUsername() {
				return "CHM";
			}
		},
		GI_USER("gridhome") {
			@Override
			String getDatabaseUsername() {
				return "GHSUSER";
			} 
		},
		EM_USER("em") {
			@Override
			String getDatabaseUsername() {
				return "EMUSER";
			} 
		},
		PCMRADMIN_USER("pcmradmin") {
			@Override
			String getDatabaseUsername() {
				return "PCMRADMIN";
			} 
		};

		final String username;

		USER(String username) {
			this.username = username;
		}

		public String toString() {
			return username;
		}

		/* Abstract method to be implemented by each Enum value. 
		 * Gets what a user is called in the database */
		abstract String getDatabaseUsername();

		/* This method translates the name used by the database to the user
		 * name from the Enum */
		static String getUserFromDatabaseName(String databaseUsername) {
			// Linear search over the constants. An unmatched name returns "", which leaves an
			// empty entry in the -user list that execute then rejects with error 1117.
			for (USER u : USER.values()) {
				if (databaseUsername.equals(u.getDatabaseUsername())) {
					return u.toString();
				}
			}

			return "";
		}
	}

	private final String CMDLINE_GIUSER           = "-gridhome";
	private final String CMDLINE_EMUSER           = "-em";
	private final String CMDLINE_READWALLET       = "readWallet";
	private final String CMDLINE_HELP1            = "-help";
	private final String CMDLINE_HELP2            = "-h";
	private final String CMDLINE_SETPASSWORD      = "setpasswd";
	private final String CMDLINE_USER             = "-user";
	private final String CMDLINE_ALLUSERS         = "-allusers";
	private final String SEPARATOR_USER           = ",";
	/**
	 * Appended to crsHome to locate the launcher run on the remote node; the Unix or Windows form
	 * is chosen at run time from SystemFactory.
	 */
	private final String MGMTCA_RELATIVE_PATH_WINDOWS = File.separator
			+ new String("bin") + File.separator + "mgmtca.bat";
	private final String MGMTCA_RELATIVE_PATH_UNIX = File.separator
			+ new String("bin") + File.separator + "mgmtca";
	private final String CMDLINE_RECONFIGURE      = "reconfigure";
	private final String CMDLINE_SPFILE           = "-spfile";
	/**
	 * Container that receives the DBSNMP password change when the database runs in CDB mode.
	 */
	private final String ROOT_CONTAINER           = "CDB$ROOT";

	private Connection            m_conn          = null;

	public static void main(String [] args)
	{
		int retval = 0;
		try
		{
			try
			{
				// Both values are needed before the trace path can be built, so failures here
				// surface as exit codes 1108 and 1109 with no trace output.
				crsHome = new Util().getCRSHome();
				oracleBaseLocation = new ClusterwareInfo().getCRSHomeOracleBase(new Version());
			}
			catch(UtilException ue)
			{
				throw new MgmtcaException("1108", ue);
			} 
			catch (InstallException ie)
			{
				throw new MgmtcaException("1109", ie);
			}

			String trace_file = oracleBaseLocation + File.separator + CFGTOOLLOGS
					+ File.separator + MGMTCADIR + File.separator + MGMTCA_TRC_FILE;

			//make sure the directory exists
			File mgmtcaDir =  new File(oracleBaseLocation + File.separator + CFGTOOLLOGS
					+ File.separator + MGMTCADIR);
			// Creates the cfgtoollogs/mgmtca chain so Trace can open the file inside it.
			if(!mgmtcaDir.exists()) {
				mgmtcaDir.mkdirs();
			}

			Trace.traceEnabled(true);
			Trace.setTraceLevel(15);
			Trace.configure(false, false, true, true, trace_file, true, true);
			Trace.out(15, "Running mgmtca");

			Mgmtca m_mobj = new Mgmtca();
			boolean reconfigure = false;

			// Only a three-token command starting with "reconfigure" goes to executeReconfigure.
			// Any other "reconfigure" form reaches execute, which rejects it with 1116 because it
			// is not setpasswd.
			reconfigure = m_mobj.isCommandReconfigure(args);

			if (reconfigure) {
				retval = m_mobj.executeReconfigure(args);
			}
			else {
				retval = m_mobj.execute(args);
			}

			System.exit(retval);
		}
		catch(MgmtcaException se)
		{
			se.printStackTrace();
			// The code string is parsed as the exit status, so error "1116" exits with 1116. An
			// exception without a code, or any other exception, exits with Integer.MAX_VALUE.
			String errorCode = se.getMgmtcaErrorCode();
			if (errorCode != null)
			{
				System.exit(Integer.parseInt(errorCode));
			}
			else
			{
				System.exit(Integer.MAX_VALUE);
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
			System.exit(Integer.MAX_VALUE);
		}
	}

	/**
	 * Prints message 1100 from the Mgtca bundle in the default locale. It is reached only from the
	 * -help or -h branch of execute.
	 */
	void print_usage()
	{
		String msg_facility="Mgtca";
		String help_key="MgtcaMsgID.MGMTCA_HELP_1";
		/* Print out HELP1 string */
		String help_text=null;


		help_text = MessageBundle.getMessageBundle(msg_facility,Locale.getDefault())
				.getMessage("1100", false);
		System.out.println(help_text);

	}

	/**
	 * This method executes mgmtca.
	 * @param args
	 * @throws MgmtcaException
	 */
	int execute(String[] args) throws MgmtcaException
	{
		/*
		 * If the MGMTDB is not running, exit with an error.
		 */
		try {
			// The running check happens before anything else, so a stopped database (1105), an
			// unreadable state (1106) or a missing resource (1107) aborts before any wallet or
			// remote work.
			DatabaseFactory dbFact = DatabaseFactory.getInstance();
			MgmtDatabase  mgmtDB = dbFact.getMgmtDatabase();
			MgmtDBInstance mgmtDBInst = mgmtDB.getDBInstance();
			if(!mgmtDBInst.isRunning()){
				Trace.out(15,"Exiting mgmtca as the MGMTDB was not up and running");
				throw new MgmtcaException("1105");
			} 

		} 
		catch (SoftwareModuleException sme) {
			Trace.out(15,"An error occurred while trying to find the state of the MGMTDB");
			throw new MgmtcaException("1106",sme);
		}
		catch (NotExistsException nee) {
			Trace.out(15,"Exiting mgmtca as the resource Mgmtdb does not exist");
			throw new MgmtcaException("1107",nee);
		}

		/*
		 * Before we execute mgmtca, we check where the mgmtdb resource sits.
		 * If it is not on the local node we spawn mgmtca on the remote node
		 */
		if(!isMgmtdbOnCurrentNode()) {
			// Remote branch: nothing is parsed or written locally. The unchanged args are run by
			// the mgmtca launcher on the hosting node, and execute returns 0 whenever runCmd does
			// not throw.
			String mgmtdbNode = null;
			ClusterCmd clusterCmd = null;
			// Single environment entry giving the remote process ORACLE_HOME set to this node's
			// crsHome.
			String[] env = new String[1];
			String mgmtcaExecPath = null;
			int EM_COMMAND_LENGTH = 1;
			int count = 0;
			try {
				/*
				 * Find the node on which the MGMTDB is running
				 */
				ClusterwareInfo cwInfo = new ClusterwareInfo();
				mgmtdbNode = cwInfo.getMgmtDBNodeName(); 

				Trace.out(15,
						"Invoking Mgmtca on the node on which MGMTDB is running");

				/*
				 * launch mgmtca on the mgmtdb node
				 */
				clusterCmd = new ClusterCmd();
				boolean isOSUnix = new SystemFactory()
				.CreateSystem().isUnixSystem();
				//get Mgmtca Execaptble Path
				if(isOSUnix) 
					mgmtcaExecPath = crsHome + MGMTCA_RELATIVE_PATH_UNIX;
				else 
					mgmtcaExecPath = crsHome + MGMTCA_RELATIVE_PATH_WINDOWS;

				//set Oracle Home into env variable
				String oracleHomeEnvVar = "ORACLE_HOME=" + crsHome;
				env[0] = oracleHomeEnvVar;

				Trace.out(15,"Path to the Mgmtca Executable:"+mgmtcaExecPath);

				/*
				 * The password for the EM user is utilized only locally. This option
				 * cannot be passed to the mgmtca command running on a remote node.
				 */
				if(args.length == EM_COMMAND_LENGTH && args[count].equals(CMDLINE_EMUSER)) {
					throw new MgmtcaException("1007");
				}
				clusterCmd.runCmd(mgmtcaExecPath, args, env, new String[]{mgmtdbNode});

				Trace.out(15,
						"Invoked Mgmtca on the node on which MGMTDB is running");

			} catch (InstallException ie) {
				Trace.out(15,"An error occurred while trying to find the location of the node where MGMTDB is running");
				throw new MgmtcaException("1008", ie);
			} catch (ClusterException ce) {
				Trace.out(15,"An error occurred while executing Mgmtca on the node where MGMTDB is running");
				throw new MgmtcaException("1104", ce);
			}

		} else {


			// Index of the current argument
			int count = 0;
			// List of credentials of which password needs to be changed on the pdb
			LinkedList<MgmtCredentials> name_pass  = new LinkedList<MgmtCredentials>();
			// List of credentials of which password needs to be changed on CDB$ROOT
			LinkedList<MgmtCredentials> name_passRoot  = new LinkedList<MgmtCredentials>();
			// Instance of wallet
			MgmtWallet  wlt         = new MgmtWallet();
			// Instance of db
			Mgmtjdbc jobj = new Mgmtjdbc();
			boolean connected = false;

			// Local branch. Each option below adds MgmtCredentials to name_pass, which goes to the
			// wallet and the PDB, or to name_passRoot, which goes only to the root container.
			if(args.length > 0)
			{
				//arg 1
				if(args[count].equals(CMDLINE_GIUSER))
				{                                  // Grid infrastructure user
					// The generated password comes from the one-argument MgmtCredentials
					// constructor. Extra tokens after -gridhome return -1 instead of throwing.
					Trace.out(15,"Adding GI user");
					name_pass.add(new MgmtCredentials(GI_USER));
					count=count+1;
					if(count!=args.length)
					{
						Trace.out(15,"Invalid command provided");
						return -1;
					}

				}
				else if(args[count].equals(CMDLINE_EMUSER))
				{                                 // Cloud Control User
					String empass;               //Cloud control password
					// One line from standard input is the password. The same value goes to EMUSER
					// in the PDB and DBSNMP in the root container. At end of input readLine
					// returns null, and that null becomes the password.
					BufferedReader br = new BufferedReader(new InputStreamReader(System.in), 30);
					try
					{
						empass = br.readLine();
						//Add pasword
						name_pass.add(new MgmtCredentials(EM_USER,empass));
						name_passRoot.add(new MgmtCredentials(DBSNMP_USER, empass));
					}
					catch(IOException ie)
					{
						Trace.out(15,"An error occurred while taking input from the user");
						throw new MgmtcaException(ie);
					}
					//increase the count
					count=count+1;
					if(count != args.length) {
						throw new MgmtcaException("1116");
					}

				}
				else if((args[0].equals(CMDLINE_HELP1))||
						args[0].equals(CMDLINE_HELP2))
				{                             // Help input
					// Help prints usage and returns 0 before any wallet or database work, provided
					// it is the only token.
					print_usage();
					count=count+1;
					if(count!=args.length)
					{
						throw new MgmtcaException("1116");
					}
					else
						return 0;
				}
				else if(!args[count].equals(CMDLINE_SETPASSWORD))
				{
					throw new MgmtcaException("1116");

				}
				else
				{                          //parsing for setpasswd command
					// The setpasswd form needs exactly one of -user or -allusers after it; a
					// missing or unknown option throws 1116.
					count=count+1;
					if(count==args.length)                   // setpasswd should be followed by either -user or -allusers
					{
						throw new MgmtcaException("1116");
					}
					if(args[count].equals(CMDLINE_USER))
					{
						count=count+1;
						if(count==args.length)                //-user should be followed by comma separated list of usernames
						{
							throw new MgmtcaException("1116");
						}
						// Remaining tokens are joined with spaces, then split on commas. For
						// example, args "chmos,em" "secret" become "chmos,em secret ", which
						// splits into "chmos" and "em secret ".
						String userString = "";
						//concatenate string for comma separated user list
						while(count<args.length)
						{
							userString = userString + args[count] + " ";
							count=count+1;
						}

						//split comma separated list
						String[] users = userString.split(",");

						for(int index=0;index<users.length;index++)
						{
							String[] user=users[index].trim().split(" ");
							// Two words mean a name plus a password, which only em accepts. "em
							// secret" yields an EMUSER credential and a DBSNMP credential with
							// password "secret".
							if(user.length==2)
							{                                  // Add the user and passwd for EM_USER
								String emuser= user[0].trim();
								String empasswd= user[1].trim();
								if(!emuser.equals(USER.EM_USER.toString()))
								{
									throw new MgmtcaException("1117");
								}
								name_pass.add(new MgmtCredentials(EM_USER,empasswd));
								name_passRoot.add(new MgmtCredentials(DBSNMP_USER, empasswd));
							}
							else if(user.length!=1)
							{                 // user names are supposed to come without password
								throw new MgmtcaException("1116");
							}
							else 
							{// add other users- GHSUSER, PCMRADMIN, CHM
								// A single word must be chmos, gridhome or pcmradmin, and each
								// gets a generated password. em without a password, or an empty
								// entry, throws 1117.
								if(user[0].equals(USER.CHM_USER.toString()))
								{                        //CHM User
									name_pass.add(new MgmtCredentials(CHM_USER));
								}
								else if(user[0].equals(USER.GI_USER.toString()))
								{                        //GI User
									name_pass.add(new MgmtCredentials(GI_USER));
								}
								else if(user[0].equals(USER.PCMRADMIN_USER.toString()))
								{                   //PCMRADMIN User
									name_pass.add(new MgmtCredentials(PCMRADMIN_USER));
								}
								else
									throw new MgmtcaException("1117");
							}
						}
					}
					else if(args[count].equals(CMDLINE_ALLUSERS))
					{
						// -allusers covers only CHM and PCMRADMIN and must be the final token.
						count=count+1;
						//add the users CHM and PCMRADMIN
						name_pass.add(new MgmtCredentials(CHM_USER));
						name_pass.add(new MgmtCredentials(PCMRADMIN_USER));
						if(count!=args.length)
						{
							throw new MgmtcaException("1116");
						}
					}
					else {
						throw new MgmtcaException("1116");
					}

				}

			}
			// When mgmtca run without any arguments just add CHM and PCMRADMIN
			else if(args.length==0)
			{
				// With no arguments the result is the same as setpasswd -allusers.
				Trace.out(15,"Adding internal user1 ");
				name_pass.add(new MgmtCredentials(CHM_USER));
				Trace.out(15,"Adding internal user2 ");
				name_pass.add(new MgmtCredentials(PCMRADMIN_USER));
			}
			else{
				return 0;
			}

			try
			{                  
				// All wallet and database updates depend on createWallet returning true. If it
				// returns false nothing is written, and execute still returns 0.
				if(wlt.createWallet())                // Create the wallet and if really you can able do that then 
				{
					//continue the below operations
					Trace.out(15, "MGMTDB Wallet created");

					Trace.out(15,"Adding user/passwd to MGMTDB Wallet");
					//for the specified users proceed to update DB and Wallet
					for(MgmtCredentials mc:name_pass)
					{
						// Only PDB credentials are stored in the wallet; the DBSNMP entries in
						// name_passRoot are applied to the database but never written here.
						wlt.setSecret(mc);
					}	

					//push the wallet data to wallet
					wlt.terminate();
					// The wallet is finished before the database connection opens. In non-CDB mode
					// the block below is skipped, so only the wallet changes.
					jobj.connect();
					connected = true;
					//To change the password of the users in "CDB$ROOT" only if MGMTDB is configured
					//in CDB mode
					if(jobj.isMgmtdbInCDBMode()) {
						// Root changes happen only when an em password was supplied, since only
						// those branches fill name_passRoot.
						if (!name_passRoot.isEmpty()) {
							// To change the password of the DBSNMP user in the root container
							jobj.alterUserInfo(ROOT_CONTAINER, name_passRoot);
						}
						//To change the password of the users in pdb
						String pdbName = getPdbName();
						// A null PDB name throws 1102, while a known PDB with no PDB credentials
						// leaves the database untouched.
						if((pdbName != null) && (name_pass != null) && (!name_pass.isEmpty())) {
						Trace.out(15,"Unlocking user and setting password for pdb: "+pdbName );
						jobj.alterUserInfo(pdbName,name_pass);

						} else if(pdbName == null) {
							Trace.out(15, "Failure in retrieving the name of the pdb");
							throw new MgmtcaException("1102");
						}
					}

				}
			}
			catch(MgmtcaException se)
			{
				// Traced here and then rethrown unchanged, so main still exits with the original
				// error code.
				Trace.out(15,"Exception occured while unlocking users for the MGMTDB");
				throw se;
			}
			finally {
				//Disconnect from db
				if (connected) {
					jobj.disconnect();
				}
			}
		}
		return 0;
	}


	/**
	 * Checks if MGMTDB is on the same node as the node that is executing MGMTCA
	 * @throws MgmtcaException
	 */
	private boolean isMgmtdbOnCurrentNode() throws MgmtcaException
	{
		// Compares the clusterware's record of the hosting node with the local node name using
		// case-sensitive equals. If either name is null the result is false, which sends execute
		// down the remote path.
		String mgmtdbNode = null;
		String local_node = null;

		try {
			ClusterwareInfo cwInfo = new ClusterwareInfo();
			mgmtdbNode = cwInfo.getMgmtDBNodeName();

			ClusterInfo clusterInfo = new ClusterInfo(crsHome);
			local_node = clusterInfo.getLocalNodeName();

		} catch (ClusterInfoException ce) {
			Trace.out(15,"Exception thrown while checking for MGMTDB node name");
			throw new MgmtcaException("1008", ce);
		}
		catch (InstallException ie) {
			Trace.out(15,"Exception thrown while checking for MGMTDB node name");
			throw new MgmtcaException("1008", ie);
		}

		if (local_node == null || mgmtdbNode == null)
			return false;

		Trace.out(15,"Management DB is running on " + mgmtdbNode
				+ ". Local node is " + local_node);
		if (local_node.equals(mgmtdbNode))
			return true;
		else
			return false;
	}

	/**
	 * Returns name of pdb associated with the MGMTDB
	 * @throws MgmtcaException
	 */
	private String getPdbName() throws MgmtcaException {
		// Looks up the cluster name under crsHome, then that cluster's PDB name. The result can be
		// null, which execute checks for.
		String clusterName = "";
		String pdbName = "";
		ClusterwareInfo clusterInfo = new ClusterwareInfo();

		try {
			//Find cluster name
			clusterName = clusterInfo.getClusterName(crsHome);
			//Find pdb name
			pdbName = clusterInfo.getPDBName(clusterName);
		} catch (InstallException ie) {
			throw new MgmtcaException("1102", ie);
		}
		return pdbName;
	}


	/**
	 * This method reconfigures mgmtdb.
	 * @param args
	 * @return 0 if successful execution, error code otherwise
	 * @throws MgmtcaException
	 */
	int executeReconfigure(String[] args) throws MgmtcaException
	{
		// Expects args "reconfigure", "-spfile", "<path>". A second token other than -spfile skips
		// all work and returns 0.
		int count = 0;
		String spfile = "";

		// Compared untrimmed, unlike isCommandReconfigure, so " reconfigure" passes main's check
		// but returns -1 here.
		if(args[count].equals(CMDLINE_RECONFIGURE)) {
			count = count + 1;

			if(count == args.length) {
				throw new MgmtcaException("1116");
			}

			/* read in spfile and format validation */
			if (args[count].equals(CMDLINE_SPFILE) ) {
				count = count + 1;

				if(count == args.length) {
					throw new MgmtcaException("1116");
				}

				spfile = args[count].trim();
				// A path that is blank after trimming is rejected before any resource is touched.
				if (spfile.equals("")) {
					throw new MgmtcaException("1116");
				}

				//The last argument check
				count = count + 1;
				if(count != args.length) {
					throw new MgmtcaException("1116");
				}

				Trace.out(15, "Attempting to reconfigure MGMTDB instance"
						+ "using spfile "+spfile);

				//stop and remove mgmtdb resource
				MgmtDatabase  database = null;
				DatabaseFactory dbFactory = null;

				// dbFactory is assigned before getMgmtDatabase, so it stays usable for
				// createMgmtDatabase when only the resource is missing. In that case database
				// stays null and the stop and remove steps are skipped.
				try {
					dbFactory = DatabaseFactory.getInstance();
					database = dbFactory.getMgmtDatabase();
				} catch(NotExistsException nee) {
					Trace.out(15,"Ignoring NotExistsException" + nee.getMessage());
				} catch(DatabaseException de) {
					de.printStackTrace();
					throw new MgmtcaException("1110", de);
				} catch(SoftwareModuleException sme) {
					sme.printStackTrace();
					throw new MgmtcaException("1110", sme);
				}

				if(database != null) 
				{
					// Stop must come before remove. An already stopped database is tolerated, so a
					// rerun after a partial failure can proceed.
					try {
						((Database)database).stop(true);
					} catch(AlreadyStoppedException e) {
						Trace.out(15,"Ignoring AlreadyStoppedException" + e.getMessage());
					} catch(SoftwareModuleException sme) {
						sme.printStackTrace();
						throw new MgmtcaException("1111", sme);
					}

					Trace.out(15,"Stopped MGMTDB resource");

					try {
						((Database)database).remove(true);
					} catch(AlreadyRunningException are) {
						Trace.out(15,"Ignoring AlreadyRunningException" + are.getMessage());
					} catch(DatabaseException de) {
						de.printStackTrace();
						throw new MgmtcaException("1112", de);
					}

					Trace.out(15,"Removed existing MGMTDB resource");

				}

				//add new mgmtdb with new spfile 
				Database newDatabase = null;

				Trace.out(15, "Creating new MGMTDB resource");

				// The new resource takes its spfile through DatabaseOptionalArgs. A resource that
				// still exists fails with 1113, and any other creation failure fails with 1114.
				try {
					DatabaseOptionalArgs dbOptionalArgs =  new DatabaseOptionalArgs();
					dbOptionalArgs.setSPFile(spfile);

					newDatabase = dbFactory.createMgmtDatabase(dbOptionalArgs,
							new Version());

				} catch(AlreadyExistsException e) {
					e.printStackTrace();
					throw new MgmtcaException("1113", e);				
				} catch(DatabaseException de) {
					de.printStackTrace();
					throw new MgmtcaException("1114", de);				
				}
				//the newly added resource needs to be started
				try {
					// The new resource is started only on the local node, whose Node object is
					// looked up by name through ServerFactory.
					ClusterUtil clusterUtil = new ClusterUtil();

					String localNode = clusterUtil.getLocalNodeName();
					Trace.out(15, "Starting MGMTDB instance on  "
							+ localNode);

					Node node = null;
					ArrayList<Node> nodes = new ArrayList<Node>();

					//Get the public interface for local node
					ServerFactory serFactory = ServerFactory.getInstance();
					node = serFactory.getNode(localNode);

					nodes.add(node);
					((MgmtDatabase)newDatabase).start(nodes);
					Trace.out(15, "Unlocking users and reseting the password"
							+ " in the wallet and the database");
					// Runs only after start succeeds. If start reports AlreadyRunningException,
					// the catch below skips this unlock step and still returns 0.
					unlockUsersAfterReconfiguration();
					Trace.out(15, "Successfully started MGMTDB instance");
				} catch(ClusterUtilException ce) {
					throw new MgmtcaException("1115", ce);
				} catch(ServerException se) {
					throw new MgmtcaException("1115", se);
				} catch(NodeException ne) {
					throw new MgmtcaException("1115", ne);
				} catch(AlreadyRunningException are) {
					Trace.out(15,"Ignoring AlreadyRunningException" + are.getMessage());
				} catch(SoftwareModuleException sme) {
					throw new MgmtcaException("1115", sme);
				} catch(CompositeOperationException coe) {
					throw new MgmtcaException("1115", coe);
				}

			}
		} else {
			//invalid parameter
			return -1;
		}

		return 0;
	}


	/**
	 * Requires exactly three tokens with "reconfigure" first after trimming. Every other command
	 * goes to execute.
	 */
	boolean isCommandReconfigure(String[] args) {
		if(args.length == CMDLINE_RECONFIGURE_ARGS_COUNT && 
				args[0].trim().equals(CMDLINE_RECONFIGURE)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Reopens the database after reconfiguration. It asks which of CHM, GHSUSER and PCMRADMIN
	 * still need unlocking in the PDB, and runs them back through execute as a setpasswd command.
	 * execute then generates fresh passwords, stores them in the wallet and applies them in the
	 * PDB.
	 */
	boolean unlockUsersAfterReconfiguration() throws MgmtcaException {
		Mgmtjdbc jobj = new Mgmtjdbc();
		int userCount = 0;
		//Connect to db
		jobj.connect();
		try {

		//To unlock the users in pdb
		String pdbName = jobj.getPdbName();

		if ((pdbName == null) || (pdbName.equals(""))) {
			Trace.out(15, "Failure in retrieving the name of the pdb");
			throw new MgmtcaException("1102");
		} else {

			//Get a list of locked users from the database
			List<String> databaseUsers = new ArrayList<String>();

			//Create list of users
			for (USER u : USER.values()) {
				// EMUSER is excluded because its password is supplied by the user and cannot be
				// regenerated.
				if (u != USER.EM_USER) {
					databaseUsers.add(u.getDatabaseUsername());
				}
			}

			List<String> users = jobj.getUsersToUnlock(databaseUsers, pdbName);
			// Nothing to unlock counts as success.
			if ( (users == null) || users.isEmpty() ) {
				return true;
			} else {
				//Build arguments for mgmtca for these users
				String[] mgmtcaArgs = new String [3];
				// The array mirrors a command line; the user list is one comma-joined token, which
				// execute's token joining accepts.
				mgmtcaArgs[0] = CMDLINE_SETPASSWORD;
				mgmtcaArgs[1] = CMDLINE_USER;
				mgmtcaArgs[2] = "";
	
				// Add all users except last
				for(userCount = 0; userCount < users.size() - 1; userCount = userCount + 1) {
					// Maps each database name back to its command-line name and appends a comma
					// after every entry but the last. For example, CHM and PCMRADMIN become
					// "chmos,pcmradmin".
					mgmtcaArgs[2] = mgmtcaArgs[2] + USER.getUserFromDatabaseName(users.get(userCount)) + SEPARATOR_USER ;
				}
	
				mgmtcaArgs[2] = mgmtcaArgs[2] + USER.getUserFromDatabaseName(users.get(userCount));
				//Unlock and generate password again
				execute(mgmtcaArgs);
				return true;
			}
		}
		} finally {
			jobj.disconnect();
		}
	}

}
