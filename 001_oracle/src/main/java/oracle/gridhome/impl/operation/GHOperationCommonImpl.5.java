/*
 * Sets up local storage for a working-copy add and copies the software home onto it. It creates an
 * ASM volume and an ACFS filesystem when none exists, snapshots the working copy there, gives a
 * user access to the volume device, and copies the home locally and to the other active cluster
 * nodes. Each step is wrapped in a named checkpoint on m_BcOp: it runs only when writeCkptStart
 * returns "FALSE", and then records success with writeCkptSuc. Parameters and arguments travel as
 * strings that m_serverCommon parses into maps. createLocalStorage returns a rebuilt parameter
 * string holding the new disk group, volume and home path, which createLocalSnapshot and
 * internalCopyHelper later read back. Server-side working copy records are updated through a
 * ServerProxy UPDATE_WC_INFO call, and checked failures are rethrown as OperationException.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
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
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Callers must run createLocalStorage before createLocalSnapshot or the copy helpers, because
 * those methods read the LOCAL_DG and LOCAL_VOL values that createLocalStorage places into the
 * parameters it returns.
 */
public class GHOperationCommonImpl implements GHOperationCommon
{
  // Enumeration for container types
  static public enum ContainerType 
  {
    /**
     * Each constant stores its own upper-case string, so toString and getEnumMember work on the
     * same text as the constant name.
     */
    NONE("NONE"),
    GHS("GHS"),
    GHC("GHC");

    /**
     * Holds the text that toString returns and that getEnumMember compares against.
     */
    private String m_type;

    /**
     * Get the enum constant corrsponding to the string value
     *
     * @param sValue The string value
     * @return The enum constant corresponding to <code>sValue</code>
     */
    static public ContainerType getEnumMember(String sValue)
      throws EnumConstNotFoundException
    {
      // The comparison ignores case, so "ghc" and "GHC" both map to GHC; a null sValue matches no
      // constant because equalsIgnoreCase(null) is false.
      for (ContainerType ct : ContainerType.values())
        if (ct.m_type.equalsIgnoreCase(sValue))
          return ct;

      // Reached when no constant matches, for example "GHX" or null; the rejected value is passed
      // as the message argument.
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                           new Object[]{sValue});
    }

    private ContainerType(String val)
    {
      this.m_type = val;
    }

    /**
     * Get the string value of the enum
     *
     * @return The string value
     */
    public String toString()
    {
      return this.m_type;
    }
  }
  
  // Class private data
  private GridHomeClient m_ghc;
  /**
   * Resolves the numbered progress and error messages written to the progress listener or placed
   * in exceptions.
   */
  private MessageBundle m_msgBndl;
  /**
   * Starts as GHS, and fetchImageInfoFromGHSToGHC contacts the server only when this is GHC.
   */
  private ContainerType m_containerType = ContainerType.GHS;
  /**
   * Parses the parameter and argument strings, supplies the progress listener and internal names,
   * and creates snapshots.
   */
  private ServerCommon m_serverCommon = null;
  /**
   * Records the start and success of each named checkpoint that this class wraps around its steps.
   */
  private BaseCommonOperation m_BcOp = null;
  
  /**
   * Create local storage.
   * If the local filesystem does not exist yet, create a volume in the
   * local disk group, create an ACFS filesystem on it, update the working
   * copy information with the disk group, volume and home path, and start
   * the filesystem.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   *@param volSize Volume size
   *@return returns the a Json string about parameters
   */
  String createLocalStorage(String params, String args, int volSize) 
      throws  OperationException, InvalidActionArgumentException
  {
    // Returns the incoming params unchanged when LOCAL_FSEXIST is "TRUE"; otherwise it runs up to
    // three checkpointed steps and returns params rebuilt with the chosen disk group, volume and
    // home path.
    Trace.out("Entering creation of local storage");
    Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
    Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
    ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
    String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
    String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
    String localFSExistStr = paramsMap.get(InternalParameter.LOCAL_FSEXIST.toString());
    Trace.out("dgName = " + dgName);
    Trace.out("volName = " + volName);
    Trace.out("localFSExistStr = " + localFSExistStr);
    // Only the exact upper-case string "TRUE" counts as existing; null, "true" or "yes" all give
    // false, and the whole creation path then runs.
    boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE")?true:false);
    DiskGroup diskGroup = null;
    Volume volStorage = null;
    ASMFactory asmFact = null;
    AsmClusterFileSystem acfs = null;
    GHStorageFactory storageFact = null;
    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
    String ckptName = null;
    String ckptState = null;
    
    try
    {
      asmFact = ASMFactory.getInstance();
      storageFact = GHStorageFactory.getInstance();
      if (!localFSExist)
      {
        Trace.out("Local filesystem does not exist");
        // The mount path is <storage path>/images/<internal image name>, so each image gets its
        // own ACFS mount point beneath the shared images directory.
        String storagePath = this.m_ghc.getStoragePath() + File.separator + "images";
        String acfsMtPath = storagePath + File.separator + 
                            this.m_serverCommon.getInternalName(imgName, true);
        
        Trace.out("acfs mount path = " + acfsMtPath);
        
        /////////////////////////////////////////////////////
        // Step 1: Create the volume if not already created
        /////////////////////////////////////////////////////
        Trace.out("creating local storage ");
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1254", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRVOL.toString();
        // When this checkpoint is already marked as done, the block is skipped and dgName and
        // volName keep the values read from the incoming parameters, which Steps 2 to 4 then use.
        ckptState=this.m_BcOp.writeCkptStart(params, args, ckptName);

        // Create checkpoint
        if (ckptState.equals("FALSE")){
           Trace.out("getting local diskgroup");
           // The disk group comes from the gridhome client, not from the LOCAL_DG parameter; a
           // null disk group stops the operation with message 1229.
           diskGroup = this.m_ghc.diskGroup();
           if (diskGroup == null) {
             String errmsg = this.m_msgBndl.getMessage("1229", true);
             throw new OperationException(errmsg);
           }
           dgName = diskGroup.getUserAssignedName();
           boolean isVolCreated = false;
           int numTries = 1; 
           // Pick random volume names until one does not exist yet
           while (!isVolCreated)
           {
             // Math.random() in [0,1) times 999999, truncated, gives names from ghvol0 to
             // ghvol999998; for example 0.5 gives 499999.5, which becomes "ghvol499999".
             volName = "ghvol" + (int)(Math.random()*999999);
             Trace.out("Volume Name = " + volName);
             volStorage = storageFact.getVolume(diskGroup, volName);

             try {
                 Trace.out("Volume size = " + volSize);
                 volStorage.create(volSize);
                 
                 isVolCreated = true;
             } catch (InsufficientSpaceException e) {
                 // A lack of space is not retried, because another random name would not help; it
                 // fails at once.
                 throw new OperationException(e.getMessage());
             } catch (AlreadyExistsException e) {
                 Trace.out("The volume " + volName + " already exists, number of tries = " + numTries);
                 // numTries starts at 1 and rises on each name collision, so the tenth collision
                 // makes it 11 and raises message 1165; at most ten create attempts are made.
                 if ((numTries = numTries + 1) > 10 ) {
                   String errmsg = this.m_msgBndl.getMessage("1165", true);
                   throw new OperationException(errmsg);
                 }
             }

           }
           // For example, the home path becomes <mount path>/<SNAPSHOT_PATH>/<internal working
           // copy name>/swhome, which is the snapshot location under the new filesystem.
           String homePath = acfsMtPath + File.separator + GHConstants.SNAPSHOT_PATH + 
                             File.separator + this.m_serverCommon.getInternalName(wcName, false)
                             + File.separator + "swhome";
           Trace.out("homePath = " + homePath);
           
           // Update DiskGroup, Volume, Storage path resource information
           paramsMap.put(InternalParameter.LOCAL_DG.toString(), dgName);
           paramsMap.put(InternalParameter.LOCAL_VOL.toString(), volName);
           paramsMap.put(InternalParameter.LOCAL_HOMEPATH.toString(), homePath);
           // params is rebuilt from the updated map so that the server update, the later
           // checkpoint calls and the return value all carry the new disk group, volume and home
           // path.
           params = paramsMap.toString();
           ServerProxy proxy = connect();
           String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.toString(), 
                                    new Object[] {params, args}, 
                                    new String[] {"java.lang.String", "java.lang.String"});
           // The update must succeed before the checkpoint is marked as done; on failure, all
           // outputs from the server become the exception message.
           GridHomeActionResult result = new GridHomeActionResult(retVal);
           if (!result.isSuccess())
           {
             String excptMsg = result.getAllOutputs();
             Trace.out("Failing in updating local storage information, exception is: " + excptMsg);
             throw new OperationException(excptMsg);
           }
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }

        ///////////////////////////////////
        // Step 2: Look up the volume and its device
        ///////////////////////////////////
        Trace.out("Getting the volume with volname " + volName + " and diskgroup " 
                  + dgName);
        // The lookup runs even when Step 1 was skipped, so volName and dgName must already be in
        // the incoming parameters in that case. Only the first matching volume is used.
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(null, volName, dgName);
        oracle.cluster.asm.Volume volume = volList.get(0);
        Trace.out("volume resource = " + volume.getName());
        String volDevice = volume.getVolumeDevice();
        Trace.out("volume device = " + volDevice);
        
        /////////////////////////////////////////////
        // Step 3: Create the filesystem resource if not already created
        /////////////////////////////////////////////
        Trace.out("Preparing to create local ACFS filesystem and its resource if needed");
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1255", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRFS.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);

        //Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          ACFS acfsStorage = storageFact.getACFS(volume);
          Trace.out("Creating ACFS filesystem using mt path: " + acfsMtPath);
               
          // The ACFS filesystem is created on the volume before the GH_CreateFS command is
          // submitted with the volume device, mount path and CRS user, so that command works on a
          // filesystem that already exists.
          acfsStorage.create(acfsMtPath);
          
          new Util().getCRSHome();
          String [] CmdArgs = {" -d ", volDevice, " -m ",
                               acfsMtPath, " -u ", new Util().getCRSUser(), "-gh"};
          SuperUserCmd sCmd = new SuperUserCmd();
          sCmd.submit("GH_CreateFS", CmdArgs, null);
          
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }
      
        ///////////////////////////////
        // Step 4: Start the ACFS filesystem resource
        ///////////////////////////////
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1256", false));
        ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_STFS.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);
        
        // Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          // The filesystem is looked up by volume device, the same device passed to GH_CreateFS in
          // Step 3.
          acfs = asmFact.getAsmClusterFileSystem(volDevice);
          acfs.start();
      
          // Create checkpoint success
          this.m_BcOp.writeCkptSuc(params, args, ckptName);
        }
      }    
      // When LOCAL_FSEXIST was "TRUE", this is the original params string, untouched.
      return params;
    }
    catch(AdminHelperException e)
    {
      // Each catch wraps the checked exception so that callers deal only with OperationException
      // and InvalidActionArgumentException.
      throw new OperationException(e);
    }
    catch(AlreadyRunningException e)
    {
      throw new OperationException(e);
    }
    catch(NotExistsException e)
    {
      throw new OperationException(e);
    }
    catch(GridHomeServerException e)
    {
      throw new OperationException(e);
    }
  	catch(GHCommonException e)
  	{
  	  throw new OperationException(e);
  	}
  	catch(SoftwareModuleException e)
  	{
  	  throw new OperationException(e);
  	}
    catch(UtilException e)
    {
      throw new OperationException(e);
    }
  }
  
  /**
   * Creates a snapshot of the working copy on the local storage.
   */
  void createLocalSnapshot(String params, String args) 
      throws OperationException, InvalidActionArgumentException
  { 
    // The whole body sits inside the GH_WC_LOCAL_CRSNAP checkpoint; when writeCkptStart returns
    // anything other than "FALSE", the method returns without doing any work.
    Trace.out("Preparing to create snapshot if needed");
    Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
    Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
    String ckptState = null;
    
    try
    {
      String ckptName = GHOperationType.WC_ADD.GH_WC_LOCAL_CRSNAP.toString();
      ckptState = this.m_BcOp.writeCkptStart(params, args, ckptName);

      if (ckptState.equals("FALSE"))
      {
        Trace.out("PLSNR: Creating snapshot...");
        ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_010", false));
          
        ASMFactory asmFact = ASMFactory.getInstance();
        GHStorageFactory storageFact = GHStorageFactory.getInstance();
        // The disk group and volume are read from the parameters, so params must be the string
        // returned by createLocalStorage or must carry the same values.
        String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
        String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
        Volume volStorage = storageFact.getVolume(asmFact.getDiskGroup(dgName), volName);

        AsmClusterFileSystem acfs =
          asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
        String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
        String imgName = argsMap.get(GridHomeOption.IMAGE.toString());

        // An explicit USER argument wins only when it is non-null and non-empty; for example,
        // USER="" falls back to the USERNAME parameter.
        String user = ((argsMap.get(GridHomeOption.USER.toString()) == null)||
                       (argsMap.get(GridHomeOption.USER.toString()).length()<=0)) ?
                      paramsMap.get(InternalParameter.USERNAME.toString()) :   
                      argsMap.get(GridHomeOption.USER.toString());
        String volDev = volStorage.getVolumeDevice();

        // Create snapshot
        this.m_serverCommon.createSnapShot(acfs,
                                          this.m_serverCommon.getInternalName(wcName, false),
                                          this.m_serverCommon.getInternalName(imgName, true));
        Trace.out("PLSNR: Snapshot created for local WC storage");
        
        /////////////////////////////////////
        // Add the "user" to the ACFS device so that it can use the snapshot
        /////////////////////////////////////
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_019", false,
                                          new Object[]{user, volDev}));
                
        SuperUserCmd sCmd = new SuperUserCmd();
        String cmd = "addUserToACFS";
        // The helper receives the sub-command name first, followed by the user and the volume
        // device that user is added to.
        String[] exportArgs = {cmd, user, volDev};
        Trace.out("Add ACFS User Command is ..." + cmd);
        sCmd.submit("GH_SRVMHELPER", exportArgs);
        Trace.out("User " + user + "has been added to ACFS device" + volDev);
        
        //////////////////////////////////
        //Part 2: Update resource information
        //////////////////////////////////
        Trace.out("Updating wc");
        try
        {
          // The working copy record is updated with the same params and args; the checkpoint is
          // marked as done only after this call and every step before it have succeeded.
          ServerProxy proxy = connect();
          String retVal = proxy.invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.toString(), 
                new Object[] {params, args}, 
                new String[] {"java.lang.String", "java.lang.String"});
          GridHomeActionResult result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
            throw new OperationException(result.getAllOutputs());
        }
        catch (GridHomeActionException e)
        {
          Trace.out("GridHomeActionException " + e.getMessage());
          throw new OperationException(e);
        }
        // Create checkpoint success
        this.m_BcOp.writeCkptSuc(params, args, ckptName);
      }
      return;
    }
    catch(AlreadyExistsException e)
    {
      Trace.out("AlreadyExistsException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(GHCommonException e)
    {
      throw new OperationException(e);
    }
    catch(NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
  }

  /**
   * Fetches image information from GHS and pass it to GHC. Only done when
   * the container type is GHC.
   *
   * @param params     A Json string about parameters from user specified
   * @param args       A Json string about arguments from user specified 
   * @param imgName    Image Name
   * @return returns   Image info on the GHC machine, or null if not a GHC
   */
  ImageInfo fetchImageInfoFromGHSToGHC(String params, String args, String imgName) 
    throws OperationException
  {
    // The value stays null unless the container type is GHC, so callers on GHS receive null and
    // must handle it.
    ImageInfo imgInfo = null;

    if (this.m_containerType == ContainerType.GHC)
    {
      try
      {
        ServerProxy proxy = connect();
        String retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_IMG_INFO.toString(), 
              new Object[] {params, args, imgName}, 
              new String[] {"java.lang.String", "java.lang.String", "java.lang.String"});
        // On success, the server's return values are wrapped, together with the image name, into
        // the ImageInfo; on failure, all outputs become the exception message.
        GridHomeActionResult result = new GridHomeActionResult(retVal);

        if (!result.isSuccess())
          throw new OperationException(result.getAllOutputs());

        Map<String, String> retArgs = result.getReturnValues();
        imgInfo = new ImageInfo(imgName, retArgs);
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException " + e.getMessage());
        throw new OperationException(e);
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClientException " + e.getMessage());
        throw new OperationException(e);
      }
    }

    return imgInfo;
  }

  /**
   * Performs remote copy of the working copy to the other active nodes.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   */
  void doRemoteCopy(String params, String args, String mtPath) 
      throws OperationException, InvalidActionArgumentException
  {
    // A remote copy always passes isShared as false, so the remote node copy in internalCopyHelper
    // is attempted whenever more than one node is active.
    Trace.out("START: Do Remotecopy......");
    boolean isShared = false;
    boolean isRemoteCopy = true;
    internalCopyHelper(params, args, mtPath, isShared, isRemoteCopy);
    Trace.out("END: Do Remotecopy......");
  }

  /**
   * Performs local copy of the working copy on the local node.
   *
   *@param params  A Json string about parameters from user specified
   *@param args    A Json string about arguments from user specified
   *@param isShared Does Image Type support shared copy
   */
  void doLocalCopy(String params, String args, String mtPath, 
                     boolean isShared) 
      throws OperationException, InvalidActionArgumentException
  {
    // A local copy never takes the remote branch in internalCopyHelper; isShared is passed through
    // but only affects the remote branch.
    Trace.out("START: Do Local copy....");
    boolean isRemoteCopy = false;
    internalCopyHelper(params, args, mtPath, isShared, isRemoteCopy);
    Trace.out("END: Do Local copy....");
  }


  /**
   * Runs three phases in order: a checkpointed local scrape of the home, a snapshot when no PATH
   * was given, and a checkpointed copy to the other active nodes when this is a remote, non-shared
   * copy.
   */
  void internalCopyHelper(String params, String args, String mtPath, 
                          boolean isShared, boolean isRemoteCopy) 
      throws OperationException, InvalidActionArgumentException
  {
    Trace.out("Proceeding on local copying if needed");
    try
    {
      Map<String, String> argsMap = this.m_serverCommon.processArgs(args);
      Map<String, String> paramsMap = this.m_serverCommon.processParameters(params);
      ProgressListener plsnr =  this.m_serverCommon.getPListener(paramsMap);
      String dgName = paramsMap.get(InternalParameter.LOCAL_DG.toString());
      String volName = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
      String localFSExistStr = paramsMap.get(InternalParameter.LOCAL_FSEXIST.toString());
      Trace.out("dgName = " + dgName);
      Trace.out("volName = " + volName);
      Trace.out("localFSExistStr = " + localFSExistStr);
      // As in createLocalStorage, only the exact string "TRUE" marks the local filesystem as
      // already present.
      boolean localFSExist = (localFSExistStr != null && localFSExistStr.equals("TRUE")?true:false);
      
      String imgTypeStr = paramsMap.get(InternalParameter.IMAGE_TYPE.toString());
      // When the IMAGE_TYPE parameter is absent, the software home handler defaults to
      // ORACLEDBSOFTWARE.
      ImageType imgType = ImageType.ORACLEDBSOFTWARE;
      if (imgTypeStr != null)
        imgType = ImageType.getEnumMember(imgTypeStr);
      String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
  
      // The CRS home and CRS user become the source home path and owner passed to scrapeHome.
      String swHomePath = new Util().getCRSHome();
      String owner = new Util().getCRSUser();
      
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      SoftwareHome swHome = swfact.getSoftwareHome(imgType, plsnr);
      String localNode = oracle.ops.mgmt.cluster.Cluster.getLocalNode();
      
      String userPath = argsMap.get(GridHomeOption.PATH.toString());
      
      String ckptname = null;
      String ckptState = null;
      Trace.out("Checking whether local copying has already being done");
      // The local copy runs only for a local copy call that either has a user PATH or has just
      // created the filesystem; for example, a local copy with no PATH and LOCAL_FSEXIST="TRUE"
      // skips it.
      if (!isRemoteCopy && (userPath != null || !localFSExist))
      {
        this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1252", false));
        ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
        ckptState = this.m_BcOp.writeCkptStart(params, args, ckptname);
      
        // Create checkpoint
        if (ckptState.equals("FALSE"))
        {
          Trace.out("Preparing to do local copy of workingcopy");
          String destPath = userPath;
          if (userPath == null)
          {
            // Create the swhome directory first, if this is first copy operation
            // to a newly created local storage.
            String storagePath = this.m_ghc.getStoragePath() + File.separator + "images";
            // With no PATH, the destination is <storage path>/images/<internal image name>/swhome,
            // which sits inside the ACFS mount created by createLocalStorage.
            destPath = storagePath + File.separator + 
                this.m_serverCommon.getInternalName(imgName, true) +
                File.separator + "swhome";
            // The directory is created only on freshly made storage, where it cannot exist yet;
            // mkdir creates only the last level, so the mount path must already exist.
            if (!localFSExist)
            {
              File hPathFile = new File(destPath);
              hPathFile.mkdir();
            }
          }
          Trace.out("destPath = " + destPath);
          // The home is scraped from mtPath into destPath on the local node under the CRS user.
          swHome.scrapeHome(swHomePath, mtPath, destPath, localNode, owner);
  
          this.m_BcOp.writeCkptSuc(params, args, ckptname);
        }
      }
      
      // Step 2: Create snapshot on this node
      if (userPath == null)
        createLocalSnapshot(params, args);
      
      // Step 3: Copy to other nodes
      // only executing remote nodes copying when it is not on shared disk
      if (isRemoteCopy && !isShared)
      {
        ClusterUtil util = new ClusterUtil();
        String[] nodeList = util.getActiveNodes();
        // The active node list includes the local node, so a length of 1 means there are no remote
        // targets; for example, nodes {n1, n2} on n1 leave remoteNodes = [n2].
        if (nodeList.length > 1) // local and at least one remote node
        {
          Trace.out("Preparing to do remote copying");
          this.m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1253", false));
          ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_REMCOPY.toString();
          ckptState = this.m_BcOp.writeCkptStart(params, args, ckptname);
          
          // create checkpoint
          if (ckptState.equals("FALSE"))
          {
            List<String> remoteNodes = new ArrayList<String>();
            for (String node : nodeList)
            {
              if (!node.equals(localNode))
                remoteNodes.add(node);
            }
            
            // Unlike createLocalSnapshot, an empty USER argument is kept here; only a null USER
            // falls back to the USERNAME parameter.
            owner = argsMap.get(GridHomeOption.USER.toString()) == null ?
                    paramsMap.get(InternalParameter.USERNAME.toString()) :
                    argsMap.get(GridHomeOption.USER.toString());
            // The copy goes from the local node to every other active node, using the user PATH as
            // both source and destination.
            swHome.scrapeHome(swHomePath, userPath, userPath, null, null, localNode, remoteNodes, owner);
          }
          this.m_BcOp.writeCkptSuc(params, args, ckptname);
        }
        else
          Trace.out("no remote nodes copying needed as there is only one node");
      }
      else
        Trace.out("do not need to copy to remote nodes as it is on local shared file system");
      return;
    }
    catch(oracle.ops.mgmt.cluster.ClusterException e)
    {
      // Cluster lookup and scrape failures, like the other checked exceptions below, are logged
      // and rethrown as OperationException.
      Trace.out("ClusterException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch(ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (GridHomeClientException e)
    {
      Trace.out("GridHomeClient Exception: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      throw new OperationException(e);
    }
    catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      throw new OperationException(e);
    }
  }
}
