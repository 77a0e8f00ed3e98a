/*
 * Changes file ownership and copies directories for software homes by submitting named privileged
 * actions through SuperUserCmd, and reports progress to an optional ProgressListener. The
 * constructors load the message bundle used for progress text. writeProgress sends messages to the
 * listener or, when there is none, to the trace log. The ownership methods build chown or chgrp
 * style argument arrays, with an extra -P on Solaris, and submit GH_Chowner or GH_Chgrp. The
 * scrapeHome overloads all lead to one method that may first hand the destination to a new owner
 * and then submits a copydir request to GH_SRVMHELPER on a single node. Every checked failure is
 * rethrown as SoftwareHomeException with a message ID and the affected paths.
 */
package oracle.gridhome.impl.swhome;

import java.util.ArrayList;
import java.util.List;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.common.Cluster;
import oracle.cluster.common.CommonFactory;
import oracle.cluster.common.ManageableEntityException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.impl.common.ResultSet;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.resources.PrGhMsgID;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;
import oracle.ops.util.Utils;

public class SoftwareHomeImpl implements SoftwareHome 
{
	/**
	 * Bundle for the grid home facility; both constructors point it at the
	 * oracle.gridhome.resources package before any message lookup.
	 */
	private MessageBundle m_msgBndl;
	/**
	 * Null when the object is built with the no-argument constructor. It is passed to each
	 * SuperUserCmd submission, and the eight-argument scrapeHome reads its host and port.
	 */
	ProgressListener m_plistener = null;
	public SoftwareHomeImpl()
	{
		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");
	}
	public SoftwareHomeImpl(ProgressListener plistener)
	{
		m_plistener = plistener;

		m_msgBndl = MessageBundle.getMessageBundle(PrGhMsgID.facility);
		m_msgBndl.setPackage("oracle.gridhome.resources");
	}
	/**
	 * Never fails on a missing listener: the message goes to the trace output instead, so callers
	 * need not check for null.
	 */
	public void writeProgress(String msg)
	{
		if (m_plistener != null)
			m_plistener.write(msg);
		else			
			Trace.out("Progress listener not initialized: Following progress message not written: \n" + msg);		
	}

	/**
	 * Recursively gives softwareHome to userName and that user's primary group. For user u1 with
	 * primary group g1, the owner argument is u1:g1, and on platforms other than Solaris the
	 * arguments become -R, u1:g1, softwareHome.
	 */
	public void changeOwnerAndGroup(String softwareHome, String userName, String client) throws SoftwareHomeException
	{
		ResultSet rs = null;
		String chOwnerGrpStr = null;
		Trace.out("Change Owner and Group");
		try {
			Util util = new Util();
			String currentUser = util.getCurrentUser();
			CommonFactory commonFactory = CommonFactory.getInstance();
			Cluster curCluster = commonFactory.getCluster();
			String clusterName = curCluster.getName();
			String groupName = util.getPrimaryGroup(userName );

			chOwnerGrpStr =  userName + ':' + groupName;

			String [] cmdArgs;

			// Solaris chown needs -P to act on symbolic links themselves
			if (DeterminePlatform.getOSName().equals("Solaris") || DeterminePlatform.getOSName().equals("SunOS")) {
				cmdArgs = new String[4];
				cmdArgs[0] = "-R";
				cmdArgs[1] = "-P";
				cmdArgs[2] = chOwnerGrpStr;
				cmdArgs[3] = softwareHome;
			}
			else {
				cmdArgs = new String[3];
				cmdArgs[0] = "-R";
				cmdArgs[1] = chOwnerGrpStr;
				cmdArgs[2] = softwareHome;
			}
			SuperUserCmd su = new SuperUserCmd();
			// Progress is written before submission, so the listener sees the user and group even
			// if the helper then fails.
			writeProgress(MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER_GROUP, false, new Object[]{userName, groupName}));
			Trace.out("Before Change owner: "+ userName +" and group : "+ groupName);
			su.submit("GH_Chowner",cmdArgs, m_plistener);
		}
		catch (UtilException e){
			Trace.out("Util Exception "+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		}
		catch(AdminHelperException e)
		{
			Trace.out("Admin Helper Exception"+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		}
		catch(SoftwareModuleException e)
		{
			Trace.out("Software Module Exception"+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		}
		catch(NotExistsException e)
		{
			Trace.out("Not Exist Exception"+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		}
		catch(ManageableEntityException e)
		{
			Trace.out("Manageable Entity Exception "+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		}

	}
	/**
	 * Same argument layout as changeOwnerAndGroup, but only the user name is passed as the owner
	 * argument, so no group lookup is made. The platform is chosen outside the try block.
	 */
	public void changeOwner  (String softwareHome, String userName) throws SoftwareHomeException
	{
		ResultSet rs = null;
		String [] cmdArgs;

		if (DeterminePlatform.getOSName().equals("Solaris") || DeterminePlatform.getOSName().equals("SunOS")) {
			cmdArgs = new String[4];
			cmdArgs[0] = "-R";
			cmdArgs[1] = "-P";
			cmdArgs[2] = userName;
			cmdArgs[3] = softwareHome;
		}
		else {
			cmdArgs = new String[3];
			cmdArgs[0] = "-R";
			cmdArgs[1] = userName;
			cmdArgs[2] = softwareHome;
		}
		try {
			SuperUserCmd su = new SuperUserCmd();
			writeProgress(MessageBundle.getMessage(PrGhMsgID.CHANGING_OWNER, false, new Object[]{userName}));
			su.submit("GH_Chowner",cmdArgs, m_plistener);
		} 
		catch(UtilException ctue)
		{
			throw new SoftwareHomeException(ctue,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		} 
		catch(AdminHelperException e)
		{
			Trace.out("Admin Helper Exception"+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);
		} 
		catch (SoftwareModuleException e) {
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);}
		catch( NotExistsException e )
		{
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_OWNER_FAILED,softwareHome);}

	}
	/**
	 * Looks up userName's primary group and submits GH_Chgrp with the arguments in the order
	 * group, -R, softwareHome. Failures map to CHANGE_GROUP_FAILED rather than the owner message.
	 */
	public void changeGroup  (String softwareHome, String userName) throws SoftwareHomeException
	{
		ResultSet rs = null;
		try{
			Util util = new Util();
			String group  = util.getPrimaryGroup(userName);
			String [] cmdArgs = { group, "-R", softwareHome};
			SuperUserCmd su = new SuperUserCmd();
			writeProgress(m_msgBndl.getMessage(PrGhMsgID.CHANGING_GROUP, false));
			su.submit("GH_Chgrp",cmdArgs, m_plistener);
		}
		catch(UtilException ctue)
		{
			throw new SoftwareHomeException(ctue,PrGhMsgID.CHANGE_GROUP_FAILED,softwareHome);
		} 
		catch(AdminHelperException e)
		{
			Trace.out("Admin Helper Exception"+e.getMessage());
			throw new SoftwareHomeException(e,PrGhMsgID.CHANGE_GROUP_FAILED,softwareHome);
		} 
		catch(SoftwareModuleException ctue)
		{
			throw new SoftwareHomeException(ctue,PrGhMsgID.CHANGE_GROUP_FAILED,softwareHome);
		} 
		catch (NotExistsException ctue) 
		{
			throw new SoftwareHomeException(ctue,PrGhMsgID.CHANGE_GROUP_FAILED,softwareHome);
		}
	}

	public void changePermissions  (String softwareHome, String mode) throws SoftwareHomeException{
	}


	/**
	 * Passes a null owner, so no ownership change happens before the copy.
	 */
	protected void scrapeHome (String oracleHome, String sourceHome, String destHome, 
			String includeListFile, String excludeListFile, String nodeName) 
	throws SoftwareHomeException 
	{
		scrapeHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, nodeName, null);
	}
	/**
	 * Copies the contents of the working copy template directory referenced 
	 * by sourceHome to destHome on the node nodeName
	 * @param oracleHome on this node
	 * @param sourceHome Working copy template directory
	 * @param destHome Absolutized path name of the new OracleHome
	 * @param nodeName Name of the node where the OracleHome is created
	 * @param ownername OS user who will own destHome, or null
	 * @throws SoftwareHomeException 
	 */
	public void scrapeHome (String oracleHome, String sourceHome, String destHome, 
			String includeListFile, String excludeListFile, String nodeName, String ownername) throws SoftwareHomeException {
		// Adds a null remoteNodes list, which the full form sends as the literal string null.
		scrapeHome(oracleHome, sourceHome, destHome, includeListFile, excludeListFile, nodeName, null, ownername);	
	}

	/**
	 * Copies the contents of the working copy template directory referenced 
	 * by sourceHome to destHome on the node nodeName
	 * @param oracleHome on this node
	 * @param sourceHome Working copy template directory
	 * @param destHome Absolutized path name of the new OracleHome
	 * @param nodeName Name of the node where the OracleHome is created
	 * @param remoteNodes further nodes passed to the copy helper, or null
	 * @param ownername OS user who will own destHome, or null
	 * @throws SoftwareHomeException 
	 */
	public void scrapeHome (String oracleHome, String sourceHome, String destHome, 
			String includeListFile, String excludeListFile, String nodeName, List<String> remoteNodes, String ownername) throws SoftwareHomeException {
		Trace.out("Executing scrape on node "+ nodeName);
		Trace.out("Exclude file list " + excludeListFile);

		try
		{
			SuperUserCmd sCmd = new SuperUserCmd();
			writeProgress(m_msgBndl.getMessage(PrGhMsgID.COPYING_HOME, false));
			// When an owner is given, destHome is handed to that user first, and the same name
			// goes to the submission. A failure there propagates as the CHANGE_OWNER_FAILED
			// exception from changeOwner, not as a file transfer failure.
			if ( ownername != null)
			{
				Trace.out("changing the owner of the mountpath to ownerName");
				changeOwner(destHome,ownername);
				Trace.out("changed the owner of the mountpath to ownerName Now copying files");
			} 
			// The copy runs only on nodeName; any further nodes travel inside the argument array.
			List<String> nodeList = new ArrayList<String>();
			nodeList.add(nodeName);
			String SRVMHELPER_COPYDIR = "copydir";
			// Seven positional arguments: the helper operation, source and destination joined by
			// one space, the include list, the exclude list, the remote nodes, the listener
			// address and a trailing placeholder. Absent values are sent as the literal string
			// null so that every position stays filled.
			String [] args = new String[7];
			args[0] = SRVMHELPER_COPYDIR;
			args[1] = sourceHome + " " + destHome;
			if ( includeListFile == null)
				args[2] = "null";
			else
				args[2] = includeListFile;
			if (excludeListFile == null)
				args[3] = "null";
			else
				args[3] = excludeListFile;
			// An empty list is treated like null; otherwise the names are joined with a comma
			// separator, for example n1,n2.
			if (remoteNodes == null || remoteNodes.size() == 0)
				args[4] = "null";
			else
				args[4] = Utils.getString(remoteNodes, ",");
			// With host h1 and port 8000 this is h1:8000; with no listener (no-argument
			// constructor) it is the string null.
			if (m_plistener == null)
				args[5] = "null";
			else
				args[5] = m_plistener.getListenerHost()+":"+Integer.toString(m_plistener.getListenerPort());
			args[6] = "null";
			sCmd.submit(ownername,nodeList,"GH_SRVMHELPER",args);
			Trace.out("Copy file completed ");				
		}
		catch(UtilException ce)
		{
			throw new SoftwareHomeException(ce,PrGhMsgID.FILE_TRANSFER_FAILED,sourceHome,destHome);			
		}
		catch(AdminHelperException ce)
		{
			throw new SoftwareHomeException(ce,PrGhMsgID.FILE_TRANSFER_FAILED,sourceHome,destHome);			
		}
		catch(SoftwareModuleException ce)
		{
			throw new SoftwareHomeException(ce,PrGhMsgID.FILE_TRANSFER_FAILED,sourceHome,destHome);			
		}
		catch(NotExistsException ce)
		{
			throw new SoftwareHomeException(ce,PrGhMsgID.FILE_TRANSFER_FAILED,sourceHome,destHome);			
		}

	}

	/**
	 * Copies the contents of the working copy template directory referenced 
	 * by sourceHome to destHome on the node nodeName
	 * @param oracleHome on this node
	 * @param sourceHome Working copy template directory
	 * @param destHome Absolutized path name of the new OracleHome
	 * @param nodeName Name of the node where the OracleHome is created
	 * @throws SoftwareHomeException
	 */
	public void scrapeHome (String oracleHome, String sourceHome, String destHome, String nodeName) 
	throws SoftwareHomeException {
		// Passes no owner.
		this.scrapeHome(oracleHome, sourceHome, destHome, nodeName, null);
	}
	/**
	 * Copies the contents of the working copy template directory referenced 
	 * by sourceHome to destHome on the node nodeName
	 * @param oracleHome on this node
	 * @param sourceHome Working copy template directory
	 * @param destHome Absolutized path name of the new OracleHome
	 * @param nodeName Name of the node where the OracleHome is created
	 * @param ownerName OS user who will own destHome, or null
	 * @throws SoftwareHomeException
	 */
	public void scrapeHome (String oracleHome, String sourceHome, String destHome, String nodeName, String ownerName) 
	throws SoftwareHomeException 
	{
		// A precondition check: if the local node cannot be determined, the call fails with
		// GET_LOCAL_NODE_FAILED before any ownership change or copy, and the ClusterException is
		// not chained.
		try {
			oracle.ops.mgmt.cluster.Cluster.getLocalNode();
		} catch (ClusterException ce) {
			throw new SoftwareHomeException(PrGhMsgID.GET_LOCAL_NODE_FAILED);
		}
		// No include or exclude lists, so both positions reach the helper as the string null.
		String inclfile = null;
		String exclfile = null;
		scrapeHome (oracleHome, sourceHome, destHome, inclfile, exclfile, nodeName,ownerName);


	}

	/**
	 * Passes a null destHost.
	 */
	public void provisionHome (String oracleHome, String workingCopyPathname, String destHome, String destHomeName, String destHomeBase, 
			String destWorkingDir, String includeListFile) throws SoftwareHomeException {
		provisionHome (oracleHome, workingCopyPathname, null, destHome, destHomeName, destHomeBase, destWorkingDir, includeListFile);
	}

	public void provisionHome (String oracleHome, String workingCopyPathname, String destHost, String destHome, String destHomeName, String destHomeBase, 
			String destWorkingDir, String includeListFile) throws SoftwareHomeException {

	}


	public void instantiateAndRelinkFiles (String oracleHome, String destHomeName, String destHomeBase, String destHost, 
			String userName, Version ver)  throws SoftwareHomeException
	{

	}
	public void instantiateAndRelinkFiles (String oracleHome, String destHomeName, String destHomeBase, String destHost, 
			String userName, boolean isSharedHome, Version ver)  throws SoftwareHomeException
	{

	}
	public void instantiateAndRelinkFiles (String oracleHome, String destHome, String destHomeName, String destHomeBase, 
			String destHost, String destWorkingDir)  throws SoftwareHomeException
	{

	}
}
