/*
 * Runs the client-cluster side of working-copy and database actions, taking each request as a
 * params string and an args string and always answering with a GridHomeActionResult string. Every
 * entry point first turns the strings into maps through the shared ServerCommon, then reads option
 * and internal-parameter values from them. Storage and home work is handed to BaseCommonOperation.
 * The add and patch path mounts storage over NFS or prepares ACFS storage, copies and provisions
 * the home, records checkpoints, and removes the temporary NFS resource. Delete undoes these steps
 * in reverse order, and the query methods return key=value pairs built from the inspected home.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.GridHomeFactory;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.ClientOperation;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.ClusterException;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Implementation class for ClientOperation.
 */
public class ClientOperationImpl implements ClientOperation {
    /**
     * Parses the params and args strings and supplies the progress listener, ACFS lookup and
     * snapshot removal. It is set only in the constructor and used by every public method.
     */
    private ServerCommon   m_serverCommon           = null;
    /**
     * Does the sharedness checks, checkpoint reads and writes, NFS start and removal, and home
     * provisioning and moves that the methods below put in order.
     */
    private BaseCommonOperation  m_BcOp 		    = null;
    /**
     * Resolves the user-facing message codes such as "1313" and "_004"; it only works once the
     * constructor has set its package.
     */
    private MessageBundle m_msgBndl;

    /**
     * output string separator.
     */
    private static final String LSEP = System.getProperty("line.separator");

    /**
     * Stores both collaborators as given, with no null check, so every method relies on them being
     * non-null. It then loads the "PrGo" bundle and sets its resource package; both steps must run
     * before any getMessage call here.
     */
    public ClientOperationImpl(ServerCommon sc, BaseCommonOperation BcOp) {
        m_serverCommon = sc;
        m_BcOp = BcOp;
        m_msgBndl = MessageBundle.getMessageBundle("PrGo");
        m_msgBndl.setPackage("oracle.gridhome.resources");

    }

    /**
     * Checks whether the destination of a database move can hold the patched working copy, given
     * whether the source is shared. It returns the success string when every check passes; any
     * checked failure comes back as exception output rather than being thrown.
     */
    @Override
    public String moveDBSharedCheckGHC(String params, String args) throws GHException {
        Map<String, String> argsMap = null;
        try {
            // An args string that fails to parse ends the method at once. The second try block
            // turns every later checked failure into exception output in the same way, so the
            // caller always gets a result string.
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
		
        try {
            Map<String, String> paramsMap = m_serverCommon.processParameters(params);
            String srcHomePath = argsMap.get(GridHomeOption.SOURCEHOME_PATH.toString());
            String swcName    = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
            String pwcName     = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());
            String user     = argsMap.get(GridHomeOption.USER.toString());
            String pwcPath    = argsMap.get(GridHomeOption.PATH.toString());
            String isSrcSharedStr = paramsMap.get(InternalParameter.IS_SRC_SHARED.toString());
            // Only the exact string "TRUE" counts as shared. A value such as "true" or "YES"
            // leaves isSrcShared false.
            boolean isSrcShared = isSrcSharedStr.equals("TRUE");
			
            String stTypeStr = paramsMap.get(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);

            String obase  = argsMap.get(GridHomeOption.ORACLEBASE.toString());
            
            // isDstShared is computed only in the branches below. isManagedHome goes to
            // valWcSharedness and is true only when no OLDWORKINGCOPY name was supplied.
            boolean isDstShared = false;
            boolean isManagedHome = true;
            if ( swcName != null)
            {
                isManagedHome = false;
            }
			
            GridHomeFactory ghFact = GridHomeFactory.getInstance();
            GridHomeClient ghc =  ghFact.getGridHomeClient();
            
            // With no PATH option the destination is a default location. If the GHC has a disk
            // group, the working copy goes to shared storage and no further check is made.
            // Otherwise the ORACLEBASE path is tested instead.
            if(null == pwcPath )
            {
                try
                {					
                    // The returned disk group is not used. The call matters only for whether it
                    // throws NotExistsException, which selects the ORACLEBASE check in the catch
                    // below.
                    ghc.diskGroup();
                    Trace.out("GHC is configured with disk group, patched workingcopy will be on shared storage.");
                }
                catch(NotExistsException ex)
                {
                    Trace.out("GHC is not configured with disk group, hence path needs to be set to a default value under Oracle base.");
                    isDstShared = m_BcOp.isSharedPath(obase, user);
                    Trace.out("oraclebase = " + obase + " as user " + user + " isShared?....." + isDstShared);
                    // Only a shared source paired with a non-shared destination is rejected, with
                    // message 1313. For example, a shared source with a local ORACLEBASE fails
                    // here, while a local source passes whatever the destination is.
                    if(isSrcShared && !isDstShared)
                    {
                        throw new OperationException(m_msgBndl.getMessage("1313", true));
                    }
                }
                catch(GridHomeClientException ex)
                {
                    Trace.out("Grid Home Client Exception: " + ex.getMessage());
                    // Client errors are rewrapped as OperationException so that the catch list of
                    // the outer try turns them into exception output.
                    throw new OperationException(ex.getMessage());
                }
            }
            else
            {
                // With an explicit PATH, the whole rule set is left to valWcSharedness. The source
                // storage type comes from STORAGE_TYPE and the destination is always treated as
                // LOCAL. The source is named by the old working copy if one was given, otherwise
                // by the source home path.
                isDstShared = m_BcOp.isSharedPath(pwcPath, user);
                Trace.out("path = " + pwcPath + " as user " + user + " isShared?....." + isDstShared);
                m_BcOp.valWcSharedness(stType, isSrcShared, StorageType.LOCAL, isDstShared, ((swcName != null) ? swcName : srcHomePath), pwcName, isManagedHome);

            }
          
            Trace.out("Sharedness check for the destination path on GHC is performed.");
            // Reached only when no check threw, so success means the destination's sharedness was
            // accepted.
            return GridHomeActionResult.genSuccessOutput();
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (AdminHelperException e) {
            Trace.out("AdminHelperException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ClusterException e) {
            Trace.out("ClusterException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
    }

	
    /**
     * Parses the args, then hands both maps to GHValidation.validateWCArgs. Only
     * GHValidationException is turned into exception output; anything else it throws propagates.
     */
    @Override
    public String validateWCArgsGHC(String params, String args) throws GHException {
        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        // Parsing the params sits outside any try block, so a GHException thrown here reaches the
        // caller directly instead of becoming result output.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        try {
            GHValidation ghv = new GHValidation(paramsMap, argsMap);
            ghv.validateWCArgs();
        } catch (GHValidationException ve) {
            Trace.out("GHValidationException: " + ve.getMessage());
            return GridHomeActionResult.genExceptionOutput(ve.getMessage());
        }
		
        return GridHomeActionResult.genSuccessOutput();
    }
    
    /**
     * Shared body of the add and patch entry points. It settles the storage type and mount path,
     * creates the directory, and mounts the export over NFS unless a local file system already
     * exists, with a checkpoint around that step. For LOCAL and RHP_MANAGED it then sets
     * ownership, either checks path sharedness or creates local ACFS storage, and copies the home.
     * It then provisions the home, writes the add checkpoint and stops and removes the temporary
     * NFS resource.
     */
    private String addWorkingCopyGHC(String params, String args, boolean ispatch) throws GHException 
    {

        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        try {
            boolean isShared = false;
            Map<String, String> paramsMap = m_serverCommon.processParameters(params);
            // The HAVIP name and export path are used only when a new NFS resource has to be
            // created further down.
            String havipName = paramsMap.get(InternalParameter.HAVIPNAME.toString());
            String expPath  = paramsMap.get(InternalParameter.EXPORTPATH.toString());

            // mtPath and localPath both start from the PATH option but then diverge. mtPath may
            // later become a /mnt mount point or an existing NFS mount point. localPath decides
            // between the sharedness check and creating local ACFS storage.
            String mtPath  = argsMap.get(GridHomeOption.PATH.toString());
            
            Trace.out("mtPath option value = " + mtPath);
            
            String localPath  = argsMap.get(GridHomeOption.PATH.toString());
            
            String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());

            // LOCAL is the default and is kept when neither STORAGETYPE nor PATH is given and the
            // GHC has no disk group.
            StorageType stType = StorageType.LOCAL;
            
            GridHomeFactory ghFact = GridHomeFactory.getInstance();
            GridHomeClient ghc = ghFact.getGridHomeClient();
            
            // The type is inferred only when both STORAGETYPE and PATH are absent. It becomes
            // RHP_MANAGED if the GHC reports a non-null disk group; a missing disk group is only
            // traced.
            if (stTypeStr == null && localPath == null) //check if ghc is associated with a disk group
            {
                try
                {
                    DiskGroup ghcDg = ghc.diskGroup();
                    if (ghcDg != null )
                    {
                        stType = StorageType.RHP_MANAGED;
                    }
                }
                catch (NotExistsException ex)
                {
                    Trace.out("GHC is not configured with a disk group " + ex.getMessage());
                }
            }
            else
            {
                // When either option was given, the storage type is taken from the STORAGETYPE
                // string.
                stType = StorageType.getEnumMember(stTypeStr);
            }
            // Without PATH, both variables fall back to the MOUNT_PATH parameter. localPath is
            // therefore null only when both PATH and MOUNT_PATH are missing, and only then does
            // the ACFS-creation branch run.
            if (mtPath == null )
            {
                mtPath = paramsMap.get(InternalParameter.MOUNT_PATH.toString());
                localPath  = paramsMap.get(InternalParameter.MOUNT_PATH.toString());
            }
            Trace.out("mtPath = " + mtPath);
            String user = argsMap.get(GridHomeOption.USER.toString());
            // A USER option wins over the configured USERNAME parameter.
            if( user == null ) //user not given as argument, take the configured user
            {
                user  = paramsMap.get(InternalParameter.USERNAME.toString());
            }
            String effectiveUserClient  = paramsMap.get(InternalParameter.EFFECTIVE_USER.toString());
            String effectiveUser = null;	// create mountpoint on client cluster with effectiveUser
            // The effective user is the first element returned by splitClientID on the client ID.
            // If the parameter is absent, effectiveUser stays null and is passed to createDir
            // unchanged.
            if (effectiveUserClient != null) {
                effectiveUser = ServerCommon.splitClientID(effectiveUserClient)[0];
            } else {
            	Trace.out("effectiveUserClient cannot be null");
            }

            // create the mount path on all cluster nodes if it does not exist yet.
            
            OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();            
            // The directory is created only when some mount path is known; createDir is called
            // even if the directory already exists.
            if (mtPath != null) {
                Trace.out("if not already exists, creating path " + mtPath + " on client cluster with user: " + effectiveUser);
                dbHomeImpl.createDir(effectiveUser, mtPath);
                Trace.out("Now, path exists on all nodes.");
            }

	        // Progress messages for this request are written through this listener.
	        ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
	        String ckptname = null;
	        String ckptState = null;

	        // in addwc command, it is possible that the fs exists on local node, just provision home.
	        if(stType == StorageType.RHP_MANAGED)
	        {
	            // For RHP_MANAGED, the ACFS home path is built from the GHC storage path and the
	            // image and working copy names, then stored as LOCAL_HOMEPATH. params is
	            // serialized again so that the checkpoint, copy and provisioning calls, which read
	            // the string rather than the map, see the new value.
	            String imgName  = argsMap.get(GridHomeOption.IMAGE.toString());
               String wcName   = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
	            paramsMap.put(InternalParameter.LOCAL_HOMEPATH.toString(), ServerCommon.getACFSHomePath(ghc.getStoragePath(), imgName, wcName));
	            params = paramsMap.toString();
	        }	        
			String localFSExistStr = paramsMap.get(InternalParameter.LOCAL_FSEXIST.toString());
			// Only the exact value "TRUE" means the file system already exists locally; a missing
			// parameter counts as false, so mounting happens.
			boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE"))? true : false;
					
			Trace.out("Does local fs exists? " + localFSExist);
			if (!localFSExist) {
	            Trace.out("PLSNR: Mounting filesystem...");
	            m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_004",false));
                /* start nfs */
                ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
                // The mount block runs only when writeCkptStart returns exactly "FALSE"; any other
                // value skips straight past it. The success checkpoint is written only after the
                // NFS resource has started.
                ckptState = m_BcOp.writeCkptStart(params, args, ckptname);
                Trace.out("Checking check point file for mountfs..");
                if (ckptState.equals("FALSE")) {
                        // The returned path is discarded. A UtilException thrown here still ends
                        // the method with exception output before any NFS work starts.
                        new Util().getCRSHome();
                        String wcName = ServerCommon.getInternalName(argsMap.get(GridHomeOption.WORKINGCOPY.toString()),false);
                        // For LOCAL and RHP_MANAGED the mount point is rebuilt under /mnt from the
                        // internal name. For example, if getInternalName returns "abc", mtPath
                        // becomes "/mnt/abc" on a system whose separator is "/". For other types
                        // the earlier path is kept.
                        if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
                            mtPath = "/mnt" + File.separator + wcName;
                     
                        NFSFactory nfsFact = NFSFactory.getInstance();
                        NFS nfs;

                        Trace.out("Trying to fetch NFS resource with name ..." + wcName);
                        try {
                            // An NFS resource that already exists under this name is reused, and
                            // its own mount point replaces whatever mtPath was computed above.
                            nfs = nfsFact.getNFSbyName(wcName);
                            mtPath = nfs.getMountPointPath();
                            Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
                        } catch (NotExistsException nex) {
                            Trace.out("NFS resource doesn't exists...create it..."); 
                            String cmd = "addnfs";
                            // The helper receives the arguments in a fixed order: command, mount
                            // path, resource name, HAVIP, export path, the "-fsoptions" flag with
                            // a literal quoted empty value, and the user.
                            String [] mntargs = {cmd, mtPath, wcName, havipName,  expPath, "-fsoptions", "''", user};
                            
                            Trace.out("Command is ..." + cmd);
                            Trace.out("mount arguments are ..." + Arrays.toString(mntargs));

                            SuperUserCmd sCmd = new SuperUserCmd();
                            // The privileged helper creates the resource. The lookup right after
                            // it is by mtPath, so the mount path passed in must match the one the
                            // new resource reports.
                            sCmd.submit("GH_SRVMHELPER", mntargs); // submitted to SRVM Helper to create a NFS resource
                            nfs = nfsFact.getNFS(mtPath);

                            Trace.out("Setting Gridhome created resource flag to true");
                            // Only resources created on this path are flagged; a reused resource
                            // keeps its existing flag.
                            nfs.setGHCreated(true);                            
                        }
						
                        try {
                        	// A resource that is already running is accepted, so a reused resource
                        	// does not cause a failure here.
                        	nfs.start(); //start the NFS resource
                        } catch ( AlreadyRunningException rex) {
                            Trace.out("Already Running Exception ..." + rex.getMessage());
                        }
                        m_BcOp.writeCkptSuc(params, args, ckptname);
                }
                /* After successful mount, checkpoint gets updated */
                Trace.out("after mount file system ");
	        }

	        // Both LOCAL and RHP_MANAGED storage need a local copy of the home at the mount path
	        // before it can be provisioned.
	        if(stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
	        {
	            String imgTypeStr = paramsMap.get(InternalParameter.IMAGE_TYPE.toString());
	            String imgSizeStr = paramsMap.get(InternalParameter.IMAGE_SIZE.toString());
	            ImageType imgType = ImageType.ORACLEDBSOFTWARE;
	            if (imgTypeStr != null) {
	                imgType = ImageType.getEnumMember(imgTypeStr);
	            }
	            // ORACLEDBSOFTWARE images always use 15. Other types parse IMAGE_SIZE; for
	            // example, a value of "20" gives 20.
	            int imgSize = (imgType == ImageType.ORACLEDBSOFTWARE) ? 15 : new Integer(imgSizeStr).intValue();
	            
	            Trace.out("imgSize = " + imgSize);

	            // Ownership is changed to the CRS user, scoped by the CLIENT option, only when the
	            // mount was done in this call.
	            if (!localFSExist) {
	                SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
	                SoftwareHome swHome = swHomeFact.getSoftwareHome(imgType);

	                String crsUser = new Util().getCRSUser();
	                String clientCluster = argsMap.get(GridHomeOption.CLIENT.toString());
	                swHome.changeOwnerAndGroup(mtPath, crsUser, clientCluster);
	            }
	            
	            // Do the shared check only if it is a non-acfs path
	            if(localPath != null)
	            {			
	            	Trace.out("non acfs path, checking for sharedness");
	            	// The returned node list is discarded; only a thrown ClusterUtilException
	            	// affects the flow.
	            	new ClusterUtil().getActiveNodes();
            	
	            	// The result is stored as LOCAL_SHARED "TRUE" or "FALSE", and params is
	            	// serialized again. The same flag is later passed to doLocalCopy.
	            	isShared = m_BcOp.isSharedPath(localPath,  user);
	            	Trace.out("isShared Path....." + isShared);
                    if (isShared) {
                        paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "TRUE");
                    }
                    else
                    	paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "FALSE"); 
                    
                    params = paramsMap.toString();
                	// update WC info
                    ServerProxy proxy = m_BcOp.getGHOperationCommon().connect();
                    // The server method is called with two String arguments, so the type-name
                    // array must list exactly two "java.lang.String" entries in the same order as
                    // the values.
                    String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.toString(),                                                                                                            new Object[] {params, args}, new String[] {"java.lang.String",
                                                                                                    "java.lang.String"});
                    GridHomeActionResult result = new GridHomeActionResult(retVal);
                    if(!result.isSuccess() )
                    {    
                        // A failed update returns the server's own result string unchanged, and
                        // the copy and provisioning steps are skipped.
                        return retVal;
                    }
	            } 
				else {
					// Reached only when neither PATH nor MOUNT_PATH was set. The result of
					// connect() is not kept. createLocalStorage returns a new params string, which
					// replaces the old one for the copy and provisioning calls.
					Trace.out("creating local acfs copy");
                    m_BcOp.getGHOperationCommon().connect();
                	int imgSizeGB = m_serverCommon.getImageSizeToBeCreated(imgSize, imgType);
                	params = m_BcOp.getGHOperationCommon().createLocalStorage(params, args, imgSizeGB);
	            }
	            // The copy reads from mtPath. isShared is still false on the ACFS branch because
	            // only the path branch sets it.
	            m_BcOp.getGHOperationCommon().doLocalCopy(params, args, mtPath, isShared);
	        }
	        
	        Trace.out("PLSNR: Filesystem mounted.");
	        Trace.out("PLSNR: Provisioning home...");
            m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_005",false));

	        // Provisioning runs for every storage type, including NFS, where no local copy was
	        // made.
	        m_BcOp.provHome(params, args);
	        Trace.out("PLSNR: OracleHome provisioned");
            m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_003",false));
			
	        ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
	        // This checkpoint marks the whole add as complete. It is written before the NFS
	        // cleanup, so a cleanup failure still leaves it recorded.
	        m_BcOp.writeCkptSuc(params, args, ckptname);
			
	        /*cleanup  started NFS*/
	        if((stType == StorageType.LOCAL ) || (stType == StorageType.RHP_MANAGED && !localFSExist))
	        {
	            // The NFS resource at mtPath is always removed for LOCAL, and for RHP_MANAGED only
	            // when this call did the mount; an NFS storage type keeps its resource. An already
	            // stopped resource is ignored and is still removed.
	            NFSFactory nfsFact = NFSFactory.getInstance();
	            NFS nfs = nfsFact.getNFS(mtPath);

	            try {
	                nfs.stop(true);
	            } catch (AlreadyStoppedException nfs_ex) {
	                Trace.out("nfs resource for " + mtPath + " has already been stopped");
	            }
	            nfs.remove(true);
	        }
	        
	        return GridHomeActionResult.genSuccessOutput();
        } catch (ImageException e) {
            // Each checked failure is traced and returned as exception output. A GHException is
            // not caught and propagates to the caller.
            Trace.out("ImageException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeClientException e) {
            Trace.out("GridHomeClientException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ClusterException e) {
            Trace.out("ClusterException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (UtilException e) {
            Trace.out("UtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (AlreadyRunningException e) {
            Trace.out("AlreadyRunningException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (NFSException e) {
            Trace.out("NFSException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
		
    }
    
    /**
     * Runs the shared add body with the flag set to true.
     */
    public String patchWorkingCopyGHC(String params, String args) throws GHException {
        boolean ispatch=true;
        return addWorkingCopyGHC(params, args, ispatch);
    }
    
    /**
     * Gets the working copy home ready before provisioning a database into it. For NFS the
     * resource at MOUNT_PATH is started. For RHP_MANAGED, checkACFSRunning may return a result
     * string that ends the method early. Finally provHome is called with its third argument set to
     * true.
     */
    @Override
    public String addDatabaseGHC(String params, String args ) throws GHException {
        // Parsing the params is outside any try block, so its GHException propagates rather than
        // becoming result output.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        
        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        try {
            String stTypeStr = paramsMap.get(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);

            // Start NFS resource on local node.
            if(stType == StorageType.NFS)
            {
                String mtPath  = paramsMap.get(InternalParameter.MOUNT_PATH.toString());
                m_BcOp.startNFS(mtPath);
            }
            else if(stType == StorageType.RHP_MANAGED)
            {
                String dbName = argsMap.get(GridHomeOption.DBNAME.toString());
                String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
                String homePath = paramsMap.get(InternalParameter.SRCHOME.toString());

                // A non-null value is already a complete result string, so it is returned as is
                // and provisioning never starts.
                String retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.ADD_DATABASE);
                if(retVal != null)
                    return retVal;
            }
            
            // provision home
            m_BcOp.provHome(params, args, true);
			
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeClientException e) {
            Trace.out("GridHomeClientException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        // Reached only when provisioning finished without a caught exception.
        return GridHomeActionResult.genSuccessOutput();
    }

    /**
     * Runs the shared add body with the flag set to false.
     */
    @Override
    public String addWorkingCopyGHC(String params, String args) throws GHException {
        boolean ispatch=false;
        return addWorkingCopyGHC(params, args, ispatch);
    }

  /**
   * Deletes either one database or the whole working copy. Deleting a database is rejected for
   * SOFTWARE images; otherwise storage is started or checked first. For DB software the method
   * either deletes the named database and returns, or removes the home after the database checks
   * pass. RHP_MANAGED snapshots, file systems and volumes are then cleaned up, and the NFS
   * resource is removed last.
   */
  @Override
    public String deleteWorkingCopyGHC(String params, String args) throws GHException {
        String ckptname = GHCheckPointState.CKPTSTART.toString();
        boolean isDbExistonWC = false;

        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        try {

            String  dbName  = argsMap.get(GridHomeOption.DBNAME.toString());
            String forceFlag  = argsMap.get(GridHomeOption.FORCE.toString());

            Map<String, String> paramsMap = m_serverCommon.processParameters(params);
            ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
            String mtPath  = paramsMap.get(InternalParameter.MOUNT_PATH.toString());
            String homePath  = paramsMap.get(InternalParameter.HOMEPATH.toString());
            String  uname  = paramsMap.get(InternalParameter.USERNAME.toString());
			
            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            String  wcImgName  = paramsMap.get(InternalParameter.IMAGE_NAME.toString());
            String  wcImgTypeStr  = paramsMap.get(InternalParameter.IMAGE_TYPE.toString());
			
            ImageType wcImgType = ImageType.getEnumMember(wcImgTypeStr);

            String  stTypeStr  = paramsMap.get(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);
			
            String  localDG  = paramsMap.get(InternalParameter.LOCAL_DG.toString());
            String  localVol  = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
            // ACFS-backed local storage is recognised only by LOCAL_VOL being present.
            boolean isLocalACFS = (localVol != null) ? true : false;

            /* additional fields required */
            String isSharedStr = paramsMap.get(InternalParameter.LOCAL_SHARED.toString());
            // Both flags need the exact value "TRUE"; a missing parameter means false.
            boolean isShared = (isSharedStr != null && isSharedStr.equals("TRUE"))? true : false;
            String isLastSnapStr = paramsMap.get(InternalParameter.IS_LAST_SNAP.toString());
            boolean isLastSnap = (isLastSnapStr != null && isLastSnapStr.equals("TRUE"))? true : false;
           
            String wcVerstr  = paramsMap.get(InternalParameter.DBSW_VER.toString());
            // The working copy version is passed to the database delete, the running-database
            // check and home removal.
            Version wcver = Version.getVersion(wcVerstr);

            ClusterUtil clUtil = new ClusterUtil();
            String clName = clUtil.getClusterName();
			

            /* deleting only a database is not allowed for a software image */
            if (dbName != null && wcImgType == ImageType.SOFTWARE) {
                // Message 1189, with the image type as its argument, refuses a database-only
                // delete on a SOFTWARE image before any storage is touched.
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo", "1189",
                                                                   true,
                                                                   new String[] { wcImgType.toString() });
                return status + output;
            }
            Trace.out("Starting oraclehome deletion");

            // ***For NFS start the NFS resource, for ACFS check that it is running
            if(stType == StorageType.NFS)
            {
                // Storage is brought up or checked before any home operation reads homePath. A
                // non-null ACFS result ends the delete early.
                m_BcOp.startNFS(mtPath);
            }
            else if(stType == StorageType.RHP_MANAGED)
            {
            	String retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
                if(retVal != null)
                    return retVal;
            }
			
            // ***detach home and then delete home
            if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                OracleDBHome dbHome = (OracleDBHome) swHomeFact.getSoftwareHome(wcImgType);

                // delete database/oraclehome
                if (dbName != null) {
                    // When a database is named, only that database is deleted and the method
                    // returns success. The home, snapshot and NFS resource are left in place. If
                    // the database does not belong to the home, message 1190 names both the
                    // database and the working copy.
                    isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
                    if (!isDbExistonWC) {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1190",
                                                                           true,
                                                                           new String[] { dbName, wcName });
                        return status + output;
                    } else {
                        dbHome.deleteDatabase(homePath, dbName, uname, wcver);
                        return GridHomeActionResult.genSuccessOutput();
                    }
                }

                // delete oraclehome, should make sure that no databases are configured on this DB home.
                //or a database instance is running from the DB home
                List<String> dbNameList = dbHome.getDatabaseNames(homePath);

                // Configured databases block removal unless FORCE is given (message 1209). Even
                // with FORCE, running databases still block it (message 1210). For example, two
                // configured databases, FORCE set and none running lets removal go ahead.
                if (dbNameList.size() != 0) {
                    if (forceFlag == null) {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1209",
                                                                               true, new String[] { wcName });
                            return status + output;
                    }
                    
                    // The running check looks up databases by mtPath, while the configured list
                    // above used homePath.
                    List<String> dblist = dbHome.getRunningDBList(mtPath, wcver);
                    
                    if (dblist.size() != 0) {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1210",
                                                                            true, new String[] { wcName });
                        return status + output;
                    }
                }

                // check if the home is attached or not.
                String ckptName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();
                Trace.out("Check point Name is...." + ckptName);
                boolean is_attachhome_success = false;
                // Only an exact "TRUE" from the attach-home checkpoint makes removeHome treat the
                // home as attached.
                if(m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")) {
                    Trace.out("Check point Name is..SUCCES.." + ckptName);
                    is_attachhome_success = true;
                }
                dbHome.removeHome( homePath, uname, wcName, is_attachhome_success, wcver, stType);
                
                if (is_attachhome_success) {
                    // After an attached home is removed, the attach checkpoint is rewritten with
                    // state CKPTFAIL through CHKPT_STATE, so a later read no longer returns
                    // "TRUE".
                    paramsMap.put(InternalParameter.CHKPT_STATE.toString(), GHCheckPointState.CKPTFAIL.toString());
                    params = paramsMap.toString();
                    Trace.out("START: Updating check point status of detach home to false");
                    m_BcOp.writeCkptState(params, args, ckptName);
                    Trace.out("END: Updating check point status of detach home to false");
                }

            } // end ORACLEDBSOFTWARE deletion.

            // ACFS cleanup: the snapshot for this working copy is always removed when the file
            // system is found; the file system and volume are removed only in the case checked
            // below.
            if(stType == StorageType.RHP_MANAGED) {

                ASMFactory asmFact = ASMFactory.getInstance();
                AsmClusterFileSystem acfs = null;
                try {
                    // A missing ACFS resource leaves acfs null; it is not treated as an error.
                    acfs = m_serverCommon.findACFS(homePath);

                } catch (NotExistsException nex) {
                    Trace.out("ACFS resource does not exist");
                }
                if (acfs != null)
                {
                    Trace.out("acfs resource = " + acfs.getName());

                    m_serverCommon.deleteSnapShot(acfs, ServerCommon.getInternalName(wcName, false));
                    Trace.out("successfully deleted the snapshot");
                } 

                // A full teardown happens when this is the last snapshot or no file system was
                // found. For example, if isLastSnap is false and the file system exists, only the
                // snapshot goes and the volume is kept.
                if (isLastSnap || acfs == null)
                {
                    if (acfs != null)
                    {
                        String imgPath = acfs.getMountPoint();
                        Trace.out("image path = " + imgPath);
                        
                        // stopping local acfs fs
                        try {
                            // The force-stop ignores a file system that is already stopped, so the
                            // removal below still runs.
                            acfs.stop(true);
                        } catch ( AlreadyStoppedException acex) {
                            Trace.out("AlreadyStoppedException encounted, ok to ignore");
                        }
                        Trace.out("stopped the local acfs resource");
                        
                        SuperUserCmd su = new SuperUserCmd();
                        // The volume device is read from acfs before removal; the progress
                        // listener is passed so the helper can report progress.
                        su.submit("GH_RemoveFS", new String[] {"-device", acfs.getVolumeDevice(), "-force"}, plsnr);

                        Trace.out("deleted the acfs resource");

                        java.io.File imgPathFile = new java.io.File(imgPath);
                        // File.delete removes only an empty directory and reports failure by
                        // returning false, which is not checked here.
                        imgPathFile.delete();
                    }
                    
                    Trace.out("Deleting volume storage");
                    GHStorageFactory storageFact = GHStorageFactory.getInstance();
                    try { 
                    	// The volume is looked up from the LOCAL_DG and LOCAL_VOL parameters; a
                    	// volume or disk group that does not exist is ignored.
                    	Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(localDG), localVol);
                        if(null != volStorage)
    	                	volStorage.delete();
                        Trace.out("deleted the volume storage");
                    } catch (NotExistsException nee)
                    {
                    	
                        Trace.out("ok to ignore since cannot delete volume if it does not exist");
                    }

                }
            }

            
            // ***delete NFS resource on this node.
            if(stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
            {
                // For LOCAL and RHP_MANAGED the NFS mount point is rebuilt as /mnt plus the
                // internal working copy name, the same way add builds it. For NFS the original
                // homePath is used.
                homePath = "/mnt" + File.separator + ServerCommon.getInternalName(wcName, false);
            }
            Trace.out("unmounting the file system");

            try{
                // A missing NFS resource is only traced, so the delete still reports success.
                m_BcOp.removeNFS(homePath);
                Trace.out("OracleHome deleted");
            } catch (NotExistsException nex) {
                Trace.out("NotExistsException: " + nex.getMessage());
            }

            Trace.out("OracleHome deleted");
        } catch (SoftwareHomeException e) {
            // Each checked failure is traced and returned as exception output; the UtilException
            // case traces the removenfs helper.
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GHCommonException e) {
            Trace.out("GHCommonException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (AlreadyRunningException e) {
            Trace.out("AlreadyRunningException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (NotExistsException e) {
            Trace.out("NotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (NFSException e) {
            Trace.out("NFSException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (UtilException e) {
            Trace.out("SRVMHelper-removenfs failed with UtilException" + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ConfigurationException e1) {
            Trace.out("ConfigurationException: " + e1.getMessage());
            return GridHomeActionResult.genExceptionOutput(e1.getMessage());
        }
        // Reached after a whole-home delete. A database-only delete returns earlier.
        return GridHomeActionResult.genSuccessOutput();
    }

    /**
     * Starts NFS or checks ACFS for the source home, then hands the move to moveDatabase. The ACFS
     * check runs only when an old working copy name was given, because only then is the source an
     * RHP_MANAGED working copy. The destination owner passes only its user part.
     */
    @Override
    public String moveDatabaseGHC(String params, String args) throws GHException {
        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        
        try {
            Map<String, String> paramsMap = m_serverCommon.processParameters(params);
            String srcHome = paramsMap.get(InternalParameter.SRCHOME.toString());
            String dstHome = paramsMap.get(InternalParameter.DESTHOME.toString());
            String dstUser = paramsMap.get(InternalParameter.DESTHOMEOWNER.toString());
            String  dbName  = argsMap.get(GridHomeOption.DBNAME.toString());
            String swcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
            String swcImgTypeStr  = paramsMap.get(InternalParameter.IMAGE_TYPE.toString());
            ImageType swcImgType = ImageType.getEnumMember(swcImgTypeStr);
            String wcVerstr  = paramsMap.get(InternalParameter.DBSW_VER.toString());

            // Splitting at "@" turns "dbuser@cluster1" into "dbuser"; an owner without "@" is
            // passed whole.
            String[] userarr = dstUser.split("@");
            SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
            // The home object is not used after this. The lookup still fails the method with
            // exception output if the image type is rejected.
            OracleDBHome dbHome = (OracleDBHome) swHomeFact.getSoftwareHome(swcImgType);

            String stTypeStr  = paramsMap.get(InternalParameter.STORAGE_TYPE.toString());
            StorageType stType = StorageType.getEnumMember(stTypeStr);


            // Start NFS resource on local node.
            if(stType == StorageType.NFS)
            {
                String mtPath  = paramsMap.get(InternalParameter.MOUNT_PATH.toString());
                m_BcOp.startNFS(mtPath);
            }
            else if(stType == StorageType.RHP_MANAGED && swcName != null)
            {
                // A non-null result string from the ACFS check is returned unchanged and no move
                // is attempted.
                String retVal = m_BcOp.checkACFSRunning(srcHome, dbName, swcName, GHOperationType.METHOD.MOVE_DATABASE);
                if(retVal != null)
                    return retVal;
            }

            // Source and destination home paths come from internal parameters, not options, and
            // the version string is passed unparsed.
            m_BcOp.moveDatabase(params, args, srcHome, dstHome, userarr[0], wcVerstr);

        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (PatchHomeException e) {
            Trace.out("PatchHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (GridHomeClientException e) {
            Trace.out("GridHomeClientException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareModuleException e) {
            Trace.out("SoftwareModuleException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        return GridHomeActionResult.genSuccessOutput();
    }

    
    /**
     * Describes an unmanaged source home given by SOURCEHOME_PATH. The parsed params map is
     * discarded; parsing can still throw GHException. A key missing from the returned map shows up
     * as the text "null" in its key=value pair, for example "srcHomeVer=null".
     */
    @Override
    public String fetchSRCHomeInfoGHC(String params, String args) throws GHException {
        m_serverCommon.processParameters(params);

        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
        String srcHome = argsMap.get(GridHomeOption.SOURCEHOME_PATH.toString());
        Trace.out("It is a unmanaged home..." + srcHome);
        try {
            Map<String, String> srcInfo = m_BcOp.fetchSRCHomeInfo(srcHome);
            String srcVer = srcInfo.get("srcHomeVer");
            Trace.out("Unmanaged home version is..." + srcVer);
            String srcHomeUsr = srcInfo.get("srcHomeUser");
            Trace.out("Unmanaged home user is..." + srcHomeUsr);
            String isSharedPath = srcInfo.get("srcHomeShared");
            Trace.out("Unmanaged home is shared path..." + isSharedPath);

            // The order is sharedness first, then version, then user.
            return GridHomeActionResult.genSuccessRetValue("srcHomeShared="+isSharedPath, "srcHomeVer="+srcVer, "srcHomeUser="+srcHomeUsr);
        } 
        catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
    }

	
    /**
     * Reports the databases configured in the home, the applied patch IDs, the bug numbers, and
     * whether a named database belongs to the home. Patch and bug queries run only when DBSW_VER
     * is present; without it both stay empty strings.
     */
    @Override
    public String fetchDBInfoGHC(String params, String args) throws GHException {
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
		
        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }

        try {
            String dbhome = paramsMap.get(InternalParameter.DB_HOME.toString());
            String dbVersionStr = paramsMap.get(InternalParameter.DBSW_VER.toString());
            String dbOwner = paramsMap.get(InternalParameter.WC_OWNER.toString());
            String isQueryWC = paramsMap.get(InternalParameter.IS_QUERY_WC.toString()); //query of a WC asks for the currently applied patches
            String dbName  = argsMap.get(GridHomeOption.DBNAME.toString()); 
            String isAddDB = paramsMap.get(InternalParameter.IS_ADD_DB.toString());            
            String isAddImg = paramsMap.get(InternalParameter.IS_ADD_IMG.toString());            

            OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
            List<String> dbNameList = dbHomeImpl.getDatabaseNames(dbhome);
            Trace.out("list of configured databases = " + dbNameList.toString());
            
            String patches = "";
            String wcBugNums = "";
            if (dbVersionStr !=null) {            
                Version dbVersion = Version.getVersion(dbVersionStr);
                // fetch the patches from the home for a WC query or an image add
                if ((isQueryWC!= null &&  isQueryWC.equals("TRUE")) || (isAddImg != null && isAddImg.equals("TRUE")) ) {
                	patches = dbHomeImpl.getIdPatches(dbhome, dbVersion, dbOwner); 
                }
                // fetch the bug numbers from the home for a database add or an image add
                if ((isAddDB != null && isAddDB.equals("TRUE")) || (isAddImg != null && isAddImg.equals("TRUE")) ){
                	wcBugNums = dbHomeImpl.getBugNumbers(dbhome, dbVersion, dbOwner);
                }
            }
            Trace.out("applied patches = " + patches);

            // Without DBNAME the value stays null and is sent as the text "isDbExistOnWC=null".
            String isDbExistOnWC = null;
            if (dbName!= null) {
                isDbExistOnWC = dbHomeImpl.isDBBelongsToDBHome(dbhome, dbName) ? "TRUE" : "FALSE"; 
            }

            // The database names go out in List.toString form, for example "dbnames=[db1, db2]",
            // and an empty list gives "dbnames=[]".
            return GridHomeActionResult.genSuccessRetValue("dbnames="+dbNameList.toString(), "idPatches="+patches, "isDbExistOnWC="+isDbExistOnWC, "wcBugNumbers="+wcBugNums);
        } catch (ConfigurationException e) {
            Trace.out("ConfigurationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(e.getMessage());
        }
    }
	
    /**
     * Succeeds only when the GHC reports that it is not running. A running GHC gives exception
     * output with message 1276 and no arguments. Lookup failures are traced and returned as
     * exception output.
     */
    @Override
    public String validateGHCNotRunningGHC(String params, String args) throws GHException 
    {
        try 
        {
            GridHomeFactory ghFact = GridHomeFactory.getInstance();
            String status; 
            // Only isRunning decides the outcome; no other state of the GHC is checked.
            if(ghFact.getGridHomeClient().isRunning() ) 
            {
                status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)+
                GridHomeActionResult.generateOutput("PrGo", "1276", true, new String[] {});
            }
            else 
            {
                status = GridHomeActionResult.genSuccessOutput();
            }   
            return status;
        } catch(SoftwareModuleException ex) 
        {
            Trace.out("SoftwareHomeException: " + ex.getMessage());
            return GridHomeActionResult.genExceptionOutput(ex.getMessage());

        }  catch(NotExistsException ex)
        {
            Trace.out("NotExistsException: " + ex.getMessage());
            return GridHomeActionResult.genExceptionOutput(ex.getMessage());
        }
    }
}
