/*
 * Moves databases from a source home to a patched working copy, and adds two thin wrappers: one
 * adds a working copy outside a patch, the other deletes a database through its working copy.
 * moveDatabase first passes the gate, registers the operation UID for cancellation and checks the
 * caller's privileges. It then branches on m_containerType. On a GHC it asks the server, through
 * ServerProxy, for working copy and image details; otherwise it reads the repository factories
 * itself and reaches clients through ClientProxy. Both branches check the source against the
 * destination (image type, version, user, site, storage sharedness), create the destination
 * working copy when it is missing or incomplete, and then hand the move to m_BcOp or to a client.
 * Every outcome, caught exceptions included, comes back as a GridHomeActionResult
 * status-and-output string rather than being thrown.
 */
package oracle.gridhome.impl.operation;
import java.util.Map;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.SiteType;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.PatchHomeException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * Holds the collaborators moveDatabase needs. m_serverCommon and m_CancelOp are used without null
 * checks on every call that passes the gate, and m_BcOp, m_msgBndl and the repository or client
 * handle are needed by the branch m_containerType selects, so they must be set before that call.
 */
public class GHOperationCommonImpl implements GHOperationCommon 
{
  /**
   * Types of the Grid Home Containers currently supported.
   */
  public enum ContainerType
  {
    /** No Container. */
    NONE("NONE"),
    /** GHS, Grid Home Server. */
    GHS("GHS"),
    /** GHC, Grid Home Client. */
    GHC("GHC");

    /**
     * Text form of the constant; getEnumMember compares it ignoring case and toString returns it
     * unchanged.
     */
    private String m_type;

    /**
     * Walks values() in declaration order and returns the first constant whose text matches
     * ignoring case, so "ghc", "Ghc" and "GHC" all give GHC. Input that matches nothing ends the
     * loop and throws EnumConstNotFoundException with the input as the message argument. Null
     * counts as no match, because equalsIgnoreCase returns false for a null argument.
     */
    public static ContainerType getEnumMember(String type) throws EnumConstNotFoundException
    {
      for (ContainerType ct : ContainerType.values())
      {
        if (ct.m_type.equalsIgnoreCase(type))
        {
          return ct;
        }
      }
      // Reached only after every constant has been compared; the rejected text is passed as the
      // single INVALID_PARAM_VALUE argument so the message can show it.
      throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                           new Object[] {type});
    }

    private ContainerType(String type)
    {
      m_type = type;
    }

    /**
     * Returns the stored text rather than name(); the two are equal for every constant, which is
     * what lets getEnumMember(ct.toString()) find ct again.
     */
    @Override
    public String toString()
    {
      return m_type;
    }
  }

  /**
   * Repository backing the working copy, site and image factories in the non-GHC branch of
   * moveDatabase.
   */
  private Repository m_repository = null;
  /**
   * Client handle whose diskGroup call decides, on the GHC branch, whether a patched copy without
   * a path goes to a disk group or needs a sharedness check under the source ORACLEBASE value.
   */
  private GridHomeClient m_ghc;
  private MessageBundle m_msgBndl;
  /**
   * Selects the branch of moveDatabase. GHC routes all lookups through the server proxy; any other
   * value (GHS by default, or NONE) takes the repository branch that reads the factories and calls
   * clients directly.
   */
  private ContainerType m_containerType = ContainerType.GHS;
  /**
   * Parses the params and args strings into maps, supplies the progress listener, writes progress
   * messages and looks up a working copy's image.
   */
  private ServerCommon m_serverCommon = null;
  /**
   * Shared move helper: reads unmanaged home facts, checks path sharedness, starts NFS or exports,
   * checks file systems and checkpoints, and performs the local database move.
   */
  private BaseCommonOperation m_BcOp = null;
  /**
   * Keeps the table of operation UIDs; moveDatabase inserts its UID there before its first
   * interruption check.
   */
  private CancelOperation m_CancelOp = null;
  
  /**
   * Moves a database, or every database, from a source home (a named source working copy, or an
   * unmanaged home path when OLDWORKINGCOPY is absent) into the working copy named by
   * NEWWORKINGCOPY, creating that copy from the IMAGE option when it does not yet exist. params
   * and args are serialized maps that m_serverCommon parses. Validation failures and caught
   * exceptions come back as exception result strings. A remote move on a GHC site returns the
   * client's own result, and every other completed path ends in an empty success output.
   */
  @Override
  public String moveDatabase(String params, String args)
    throws GHException
  {

    // gateOperation runs on the raw strings before anything else. A result that does not parse, or
    // parses as a failure, is returned at once, so a gated call never reaches the cancel table,
    // the privilege check or any lookup.
    String ret = gateOperation(params, args);
    
    //Result message returned from gateOperation
    Trace.out("Return value from gateOperation: " + ret);
    // Passed as true to addWorkingCopy whenever the destination copy has to be created here,
    // unlike the public two-argument addWorkingCopy, which passes false.
    boolean ispatch = true;
    GridHomeActionResult result;
    try
    {
      // The gate's text is parsed into a result object; a parse failure becomes an exception
      // output carrying the parser's message, so callers always get a result string.
      result = new GridHomeActionResult(ret);
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    if (!result.isSuccess())
    {
      return ret;
    }
    
    //Defining variables
    String srcHome = null;
    String srcHomeUsr = null;
    String dstHome = null;
    String retVal = null;
    // Versions start as empty strings rather than null, so when an image reports no dbsw version
    // the empty string is what valImgver and the traces receive.
    String srcVer = "";
    String dstVer = "";
    String srcUser = null;
    String dstUser = null;
    String dstsiteName = null;
    String wcbase = null;
    Map<String, String> retArgs = null;

    // Parses params once; the progress listener and the default source site (the cluster name)
    // both come from this map, and later steps add internal keys to it before sending it to
    // clients.
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
    String srcsiteName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    // Default source image type, kept for unmanaged homes, where no working copy exists to report
    // an image type; a managed source overwrites it with its image's type.
    String srcImgtype = ImageType.ORACLEDBSOFTWARE.toString();
    String srcImgName = null;
    String dstImgtype = null;
    String srcStTypeStr = null;
    String dstStTypeStr = null;
    // An unmanaged source keeps LOCAL storage, since only a source working copy reports another
    // storage type.
    StorageType srcStType = StorageType.LOCAL;
    StorageType dstStType = null;
    boolean isSrcLocalACFS = false;
	 // Source and destination start as shared; each becomes false only when a lookup reports
	 // "FALSE" or isShared() returns false for LOCAL storage.
	 boolean isSrcShared = true;
    boolean isDstShared = true;
    String dstHomeOwner=null;
    // Cleared only when no source working copy name is given; valWcSharedness receives it so it
    // can tell a managed source from an unmanaged one.
    boolean isManagedHome = true;
    
    Trace.out("Running move database operation");

    // process the operation specific arguments
    Map<String, String> argsMap = null;
    try
    {
      // Option names and values come from the parsed args; malformed args end the call with an
      // exception output before any UID or cancel work is done.
      argsMap = m_serverCommon.processArgs(args);
    }
    catch(InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    String ghopIntrupt = null;      
    //Operation UID from the parameters.
    String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString());   

    Trace.out("UID STR is..."+uidstr);
    // The UID must be a decimal integer; if it is missing or non-numeric, parseInt throws
    // NumberFormatException, and none of the catches in this method handle that.
    Integer ghuid = Integer.parseInt(uidstr);
    Trace.out("GHUID is...."+ghuid);

    //Register the operation for cancellation before checking for interruption.
    m_CancelOp.insertIntoCancelTable(ghuid);

    // Interruption is checked twice, before and after the privilege check, so a cancel that
    // arrives while the privileges are being validated is still honoured before any remote work
    // starts.
    try
    {
      //Returns a result if the operation has been interrupted.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
          Trace.out("INterrrupted...");     
          return ghopIntrupt; 
      }

      // Checks the caller's rights for a MOVE_DB operation on a WORKINGCOPY holder; a non-success
      // result is returned to the caller unchanged.
      retVal = validateUserPrivsForGHC(params, args,
                         OperationAccess.OperationType.MOVE_DB.toString(), HolderType.WORKINGCOPY.toString());
      result = new GridHomeActionResult(retVal);
      if (!result.isSuccess())
      {
        return retVal;
      }
      
      // Second interruption check, after the privilege check; a non-null value is the result the
      // interrupted operation reports.
      ghopIntrupt = checkAndInterrupt(ghuid);
      if(ghopIntrupt != null)
      {
          Trace.out("INterrrupted...");     
          return ghopIntrupt; 
      }
    }
    catch (GHException e)
    {
      Trace.out("GHException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (OperationException e)
    {
      Trace.out("OperationException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }
    catch (GridHomeActionException e)
    {
      Trace.out("GridHomeActionException " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});            
    }

    //Collecting inputs values from client...
    String srcHomePath = argsMap.get(GridHomeOption.SOURCEHOME_PATH.toString());
    // dstImgName and pwcPath may be given only when the patched copy does not exist yet; when it
    // already exists they are rejected further down.
    String dstImgName = argsMap.get(GridHomeOption.IMAGE.toString());
    String pwcPath = argsMap.get(GridHomeOption.PATH.toString());
    String swcName = argsMap.get(GridHomeOption.OLDWORKINGCOPY.toString());
    String pwcName = argsMap.get(GridHomeOption.NEWWORKINGCOPY.toString());
    String nonRolling = argsMap.get(GridHomeOption.NONROLLING.toString());
    // Copies the NEWWORKINGCOPY value into the WORKINGCOPY key, so helpers that receive args see
    // the patched copy's name there; wcName on the next line therefore always equals pwcName.
    argsMap.put(GridHomeOption.WORKINGCOPY.toString(), pwcName);
    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String oraBase = argsMap.get(GridHomeOption.ORACLEBASE.toString());
    String client = argsMap.get(GridHomeOption.CLIENT.toString());
    // args is rebuilt from argsMap after each change, so the string handed to proxies and helpers
    // carries the latest puts; the same rebuild recurs before each later call that receives args.
    args = argsMap.toString();
    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

    Trace.out("source workingcopy name is " + swcName);
    Trace.out("target workingcopy name is " + pwcName);
    Trace.out("workingcopy name is " + wcName);
    Trace.out("move database command issued on cluster " + clusterName);

    /*
     * if swcName has NULL value then sourceHome is now referred as
     * unmanaged home
     */
    if (swcName == null)
    {
      isManagedHome = false;
    }
    // Using one name for both source and target is rejected before any remote call; the check is
    // skipped for an unmanaged source, where swcName is null.
    if ((swcName != null) && swcName.equals(pwcName))
    {
      String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output = GridHomeActionResult.generateOutput("PrGo",
                                                          "1161",
                                                          true, new String[] {});
      return status + output;
    }

    // GHC branch: this container has no repository of its own, so working copy and image facts
    // come from the server through FETCH_WC_INFO and FETCH_IMG_INFO calls.
    if(m_containerType == ContainerType.GHC) 
    {
      Trace.out("performing GHS actions to get working copy info");
      try
      {
        if (swcName != null)
        {
          // Asks the server for the source copy's details; the copy must exist and its isComplete
          // value must be exactly "TRUE", otherwise the server's reply is returned as the result.
          ServerProxy proxy = connect();
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                           new Object[]{params, args,swcName},
                                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
          result = new GridHomeActionResult(retVal);
          retArgs = result.getReturnValues();
          String isWCComp = retArgs.get("isComplete");
          Trace.out("source wc status " + isWCComp);
          if (!result.isSuccess() || !isWCComp.equals("TRUE"))
          {
            return retVal;
          }
          Trace.out("source workingcopy is complete");
          
          srcHome = retArgs.get("homePath");
          srcsiteName = retArgs.get("siteName");
          srcVer = retArgs.get("wcver");
          srcUser = retArgs.get("uname");          
          wcbase = retArgs.get("obase");
          srcImgtype = retArgs.get("imageType");
          srcImgName = retArgs.get("imageName");

          srcStTypeStr = retArgs.get("storageType");
          // The storage type text from the server must name a StorageType constant, otherwise
          // EnumConstNotFoundException is thrown.
          srcStType = StorageType.getEnumMember(srcStTypeStr);
          isSrcLocalACFS = retArgs.get("localACFS").equals("TRUE");
          // localShared is read only for LOCAL storage; for any other storage type isSrcShared
          // stays true.
          if (srcStType == StorageType.LOCAL)
          {
            isSrcShared = retArgs.get("localShared").equals("TRUE");
          }

          // valProv checks the source version together with the NONROLLING option, and
          // validateSrcimgtype checks the source image type; their failures are thrown into the
          // catches below.
          valProv(srcVer, nonRolling);
          validateSrcimgtype(srcImgtype);
          // A source copy may be moved from a GHC only when its site is the cluster that issued
          // the command; otherwise the result names that cluster.
          if (!clusterName.equals(srcsiteName))
          {
            Trace.out("working copy is not created from client " + clusterName);
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", 
                                                                "1151",
                                                                true, new String[] {clusterName});
            return status + output;
          }

          // The source copy's ORACLEBASE value, its site as CLIENT and its bare user name are
          // written into args, so a patched copy created later inherits the same base, client and
          // owner.
          argsMap.put(GridHomeOption.ORACLEBASE.toString(), wcbase);
          argsMap.put(GridHomeOption.CLIENT.toString(), srcsiteName);
          // srcUser is a client ID; element 0 of its split is the bare user name, and that user
          // also becomes the owner passed to the move.
          String[] userarr = ServerCommon.splitClientID(srcUser);
          argsMap.put(GridHomeOption.USER.toString(), userarr[0]);
         
          //assigning src workingcopy user's name to dstHomeOwner...
          dstHomeOwner = userarr[0];
        }
        else
        {
          //It is a unmanaged home...
          srcHome = srcHomePath;

          Trace.out("It is a unmanaged home..."+srcHome);
          
          //Fetching source home (GHC) information.
          Map<String, String> srcInfo =  m_BcOp.fetchSRCHomeInfo(srcHome);
          
          srcVer = srcInfo.get("srcHomeVer");
          Trace.out("Unmanaged home version is..."+srcVer);
          
          srcHomeUsr = srcInfo.get("srcHomeUser");
          Trace.out("Unmanaged home user is..."+srcHomeUsr);
          
          //Initializing to dest owner home user...          
          dstHomeOwner = srcHomeUsr;
          Trace.out("Unmanaged home user is..."+dstHomeOwner);        
          
          // Builds a client ID from the home owner and this cluster, so the source user has the
          // same form as the destination user when valWcuser compares them.
          srcUser = ServerCommon.getClientID(srcHomeUsr, clusterName);
          Trace.out("Source user name is...."+srcUser);
          
          String isSharedPath = srcInfo.get("srcHomeShared");
          Trace.out("Unmanaged home is shared path..."+isSharedPath);
          // Only the exact text "FALSE" marks the home as not shared; any other value leaves
          // isSrcShared true.
          if (isSharedPath.equals("FALSE"))
            isSrcShared = false;
          Trace.out("Unmanaged home is shared path..."+Boolean.toString(isSrcShared));
          
          argsMap.put(GridHomeOption.USER.toString(), srcHomeUsr);                    
        }

        Trace.out("Source home is...."+srcHome);
        Trace.out("Source image type is...."+srcImgtype);
        
        // The software home for the source image type is cast to OracleDBHome, so the factory is
        // expected to return that kind of home for a database image.
        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        ImageType sImgType =  ImageType.getEnumMember(srcImgtype);        
        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
        OracleDBHome dbHome = (OracleDBHome) swHome;        
        
        // With a named database, only that database must belong to the source home; without one,
        // validateWcHasDb checks the home as a whole.
        if (dbName != null)
        {
          boolean isDbExistonWC = dbHome.isDBBelongsToDBHome(srcHome, dbName);
          if (!isDbExistonWC)
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            // The second message argument names the source working copy, or the home path when the
            // source is unmanaged.
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1190",
                                                                true, new String[] {dbName, swcName != null? swcName:srcHome });
            return status + output;
          }
        }
        else
        {
          validateWcHasDb (params, args, srcHome);
        }
        
        args = argsMap.toString();

        // Looks up the patched copy. A complete copy is reused after validation; a not-found reply
        // or an incomplete copy leads to creation; any other failure is returned.
        ServerProxy proxy = connect();
        retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                         new Object[]{params, args, pwcName},
                                         new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
        result = new GridHomeActionResult(retVal);
        retArgs = result.getReturnValues();
        Trace.out("pwc fetch retval is " + retVal);
        // If pwc is defined...
        if (result.isSuccess() && retArgs.get("isComplete").equals("TRUE"))
        {
          // Reusing an existing patched copy forbids the path, image and ORACLEBASE options, since
          // those only shape a copy that is about to be created.
          if (null != pwcPath || null != dstImgName)
            throw new OperationException(m_msgBndl.getMessage("1299", true));

          if (oraBase != null)
          {
            String errmsg = m_msgBndl.getMessage("1309", true, new Object[]{pwcName});
            throw new OperationException(errmsg);
          }
          
          // Target working copy exists, populating the destination details into various variables...
          dstHome = retArgs.get("homePath");
          dstsiteName = retArgs.get("siteName");
          dstVer = retArgs.get("wcver");
          dstUser = retArgs.get("uname");
          dstImgtype = retArgs.get("imageType");

          // These checks require source and destination to match on image type, version, owner and
          // site; each throws on mismatch and ends in the OperationException catch below.
          valImgtype(srcImgtype, dstImgtype);

          valImgver(srcVer, dstVer);

          valWcuser(srcUser, dstUser);

          valWcsite(srcsiteName, dstsiteName);
          
          // validate the source and target sharedness
          dstStTypeStr = retArgs.get("storageType");
          // The destination's localShared flag counts only for LOCAL storage, the same rule used
          // for the source.
          dstStType = StorageType.getEnumMember(dstStTypeStr);
          if (dstStType == StorageType.LOCAL)
          {
            isDstShared = retArgs.get("localShared").equals("TRUE");
          }
         
          //Checking source and destination sharedness...
          m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                 dstStType, isDstShared,
                                 (swcName != null ) ? swcName : srcHomePath,
                                 pwcName, isManagedHome);

        }
        else if (retVal.contains("PRGR-118") || (retArgs != null && retArgs.get("isComplete").equals("FALSE")))
        {
          // if target working copy not found, then...
          dstImgName = argsMap.get(GridHomeOption.IMAGE.toString());

          // valOptImg checks the IMAGE option before any storage or creation step.
          valOptImg(dstImgName);         
          
          // An unmanaged source has no ORACLEBASE value of its own (wcbase stays null), so a new
          // patched copy needs the ORACLEBASE option here.
          if (swcName == null && oraBase == null)
          {
            throw new OperationException(m_msgBndl.getMessage("1308", true, new Object[]{pwcName}));
          }
          
          String user = argsMap.get(GridHomeOption.USER.toString());
          //Checking for storage sharedness, if path is not set...
          //it either goes to diskgroup or to default oracle base.
          //otherwise check...
          Trace.out("check the sharedness of path of patched working copy");
          // Without a path, a configured disk group places the copy on shared storage, so no
          // further check is needed. When diskGroup throws NotExistsException instead, the copy
          // goes under the source's ORACLEBASE value, and a shared source with an unshared base is
          // rejected.
          if (null == pwcPath)
          {
            try
            {
              m_ghc.diskGroup();
              Trace.out("GHC is configured with disk group, patched workingcopy will be on shared storage.");
            }
            catch (NotExistsException e)
            {
              Trace.out("GHC is not configured with disk group, hence path needs to be set to a default value under Oracle base.");
              //Checking sharedness of path assigned to oraclebase => source home base.
              isDstShared = m_BcOp.isSharedPath(wcbase, user);
              Trace.out("oraclebase = " + wcbase + " as user "+ user+" isShared?....."+ isDstShared);
              if (isSrcShared && !isDstShared)
              {
                throw new OperationException(m_msgBndl.getMessage("1313", true));
              }
            }
            catch (GridHomeClientException e)
            {
              Trace.out("Grid Home Client Exception: " + e.getMessage());
              throw new OperationException(e.getMessage());
            }
          }
          else
          {
            // With a path, that path's sharedness, checked as the source user, is compared against
            // the source through valWcSharedness.
            isDstShared = m_BcOp.isSharedPath(pwcPath, user);
            Trace.out("path = " + pwcPath + " as user "+ user+" isShared?....."+ isDstShared);
            //Checking source and destination sharedness...
            m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                   StorageType.LOCAL, isDstShared,
                                   (swcName != null ) ? swcName : srcHomePath,
                                   pwcName, isManagedHome);
          }
          
          // The patched working copy is created on local storage.
          argsMap.put(GridHomeOption.STORAGETYPE.toString(),
                      StorageType.LOCAL.toString());

          args = argsMap.toString();
          Trace.out("into create pwc  code");

          proxy = connect();
          // The image's reply supplies the destination version under imver and the image type;
          // both are checked against the source before the copy is created.
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_IMG_INFO.toString(),
                                           new Object[]{params, args, dstImgName},
                                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});

          Trace.out("image fetch retval is " + retVal);

          result = new GridHomeActionResult(retVal);          
          if (!result.isSuccess())
          {
            return retVal;
          }

          retArgs = result.getReturnValues();
          dstVer = retArgs.get("imver");
          dstImgtype = retArgs.get("imageType");

          valImgtype(srcImgtype, dstImgtype);

          valImgver(srcVer, dstVer);

          // Creates the patched copy with ispatch true from the updated args; on success the copy
          // is fetched again, because its home path, site and owner are known only after creation.
          retVal = addWorkingCopy(params, args,ispatch);
          result = new GridHomeActionResult(retVal);          
          if (!result.isSuccess())
          {
            return retVal;
          }

          proxy = connect();
          retVal = proxy.invokeAction(ServerProxy.ServerMethod.FETCH_WC_INFO.toString(),
                                           new Object[]{params, args, pwcName}, 
                           new String[]{"java.lang.String", "java.lang.String", "java.lang.String"});
          result = new GridHomeActionResult(retVal);
          if (!result.isSuccess())
          {
            return retVal;
          }

          retArgs = result.getReturnValues();
          dstHome = retArgs.get("homePath");
          dstsiteName = retArgs.get("siteName");
          dstVer = retArgs.get("wcver");
          dstUser = retArgs.get("uname");
          dstImgtype = retArgs.get("imageType");

        } 
        else
        {
          // Any other reply to the patched-copy lookup is passed back as the result.
          return retVal;
        }

        /**
         * A source working copy on NFS storage needs its file system running
         * and NFS started before the move.
         */

        if ((swcName != null) && (srcStType == StorageType.NFS))
        {
          ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args, srcImgName);
          if (!imgInfo.isFSRunning())
          {
            String volDev = imgInfo.getFSvolDev();
            String acfsName = imgInfo.getFSname();
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1271",
                                                                true,
                                                                new String[] {swcName, acfsName, volDev});
            return status + output;
          }
          
          m_BcOp.startNFS(srcHome);
        }
        else if ((swcName !=null ) && (srcStType == StorageType.RHP_MANAGED))
        {
          // For an RHP_MANAGED source, a non-null result from checkACFSRunning stops the move and
          // is returned as is; null lets the move continue.
          retVal = m_BcOp.checkACFSRunning(srcHome, dbName, swcName, 
                                           GHOperationType.METHOD.MOVE_DATABASE);
          if (retVal != null)
          {
            return retVal;
          }
        }

        Trace.out("source oracle home is " + srcHome);
        Trace.out("dest oracle home is " + dstHome);
        Trace.out("source oracle home version is " + srcVer);
        Trace.out("dest oracle home version is " + dstVer);
        Trace.out("source oracle home user is " + srcUser);
        Trace.out("dest oracle home user is " + dstHomeOwner);
        Trace.out("source siteName is " + srcsiteName);
        Trace.out("dest siteName is " + dstsiteName);

        // Progress messages before and after the move show on the listener taken from params.
        m_serverCommon.writeMessage(plsnr, 
                                    m_msgBndl.getMessage("1193", false, new Object[] {srcHome, dstHome}));

        //Moving database from source home to destined home...
        m_BcOp.moveDatabase(params, args, srcHome, dstHome, dstHomeOwner, srcVer);

        m_serverCommon.writeMessage(plsnr,
                                    m_msgBndl.getMessage("1194", false));                

  
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      } 
      catch (OperationException e)
      {
        Trace.out("OperationException encountered for GHS op: msg = " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }   
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (PatchHomeException e)
      {
        Trace.out("PatchHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (oracle.ops.mgmt.cluster.ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
    }
    else 
    {
      /**
       * Move database performed from the GHS.
       */
      try
      {
        // Repository branch: working copies, sites and images are read from m_repository through
        // its factories, and GHC sites are reached through ClientProxy.
        String ghcName = null;                
        WorkingCopy pwc = null;
        WorkingCopyFactory wcfact= WorkingCopyFactory.getInstance(m_repository);
        SiteFactory sfact = SiteFactory.getInstance(m_repository);
        ImageFactory ifact = ImageFactory.getInstance(m_repository);
        Site site = null;
        WorkingCopy swc = null;

        if (swcName != null)
        {
          // Fetching the source copy by name throws when it does not exist; a copy that exists but
          // is incomplete ends the call with an exception result.
          swc = wcfact.fetchWorkingCopy(swcName);
          if (!swc.isComplete())
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo",
                                                                "1198",
                                                                true, new String[] {});
            return status + output;
          }         
          srcHome = swc.getHomePath();
          wcbase = swc.getOBase();
          // The owner's client ID is split, and only the bare user name goes into args, together
          // with the source ORACLEBASE value.
          srcUser = swc.getOwner().getUserName();
          String[] userarr1 = ServerCommon.splitClientID(srcUser);

          argsMap.put(GridHomeOption.ORACLEBASE.toString(), wcbase);
          argsMap.put(GridHomeOption.USER.toString(), userarr1[0]);          

          srcsiteName = swc.getSiteName();
          srcImgtype = m_serverCommon.getImage(swcName).getImageType().toString();

          srcStType = swc.getStorageType();
          // As on the GHC branch, only LOCAL storage consults isShared; other storage types keep
          // the source counted as shared.
          if (srcStType == StorageType.LOCAL)
          {
            isSrcShared = swc.isShared();
          }

          // toString4 gives the version text compared by valImgver; when the image has no dbsw
          // version, srcVer stays the empty string.
          Version ver = m_serverCommon.getImage(swcName).getdbswVersion();
          if (ver != null)
          {
            srcVer = ver.toString4();
          }

          valProv(srcVer, nonRolling);
          validateSrcimgtype(srcImgtype);
        }
        else
        {
          //It is a unmanaged home...
          srcHome = srcHomePath;
          Map<String, String> srcInfo;

          //Remote provisioning
          if (client != null)
          {
              Trace.out("Client is not null....remote provisioning...");
              ClientProxy proxy = connectGHC(client);
              retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_SRCHOMEINFO.toString(),
                      new Object[]
              { paramsMap.toString(), args },
              new String[]
              { "java.lang.String", "java.lang.String" });

              result = new GridHomeActionResult(retVal);
              if (!result.isSuccess())
              {
                  return retVal;
              }

              srcInfo = result.getReturnValues();
              proxy.close();
              srcsiteName = client;
          }
          //Local provisioning...
          else
          {
              Trace.out("It is a unmanaged home..."+srcHome);
              // Without CLIENT, the unmanaged home is examined locally, and the source site stays
              // the cluster name from params.
              srcInfo = m_BcOp.fetchSRCHomeInfo(srcHome);
          }            
                    
          srcVer = srcInfo.get("srcHomeVer");
          Trace.out("Unmanaged home version is..."+srcVer);
          srcHomeUsr = srcInfo.get("srcHomeUser");
          Trace.out("Unmanaged home user is..."+srcHomeUsr);
          // The client ID joins the home owner with the source site, which is the client for a
          // remote home and the cluster for a local one.
          srcUser = ServerCommon.getClientID(srcHomeUsr, srcsiteName);
          Trace.out("Source user name is...."+srcUser);
          String isSharedPath = srcInfo.get("srcHomeShared");
          Trace.out("Unmanaged home is shared path..."+isSharedPath);
          if (isSharedPath.equals("FALSE"))
            isSrcShared = false;
          Trace.out("Unmanaged home is shared path..."+Boolean.toString(isSrcShared));
          argsMap.put(GridHomeOption.USER.toString(), srcHomeUsr);            
        }

        args = argsMap.toString();

        Trace.out("Fetching site name...." + srcsiteName);
        // The source site is fetched to learn its type, which decides both where database facts
        // come from and how the patched copy's sharedness is checked.
        site = sfact.fetchSite(srcsiteName);
        Trace.out("END: Fetching site name...." + srcsiteName);

        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
        ImageType sImgType = ImageType.getEnumMember(srcImgtype);
        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
        OracleDBHome dbHome = (OracleDBHome) swHome;

        //Check for database status... in source Working copy.
        if (client != null ||
            !(swcName == null || site.getSiteType() != SiteType.GHC))
        {
            //The source is a location or a working copy on GHC. Hence, source database info needs to be fetched...

            //Export a source working copy stored on NFS.
            if ((swcName != null) && (srcStType == StorageType.NFS))
            {
                // An NFS source copy is exported under its internal name before the client is
                // asked about its databases.
                String expName = ServerCommon.getInternalName(swcName, false);
                m_BcOp.startExportFS(expName);
            }
            
            Trace.out("source wc is on GHC " + srcsiteName);
            argsMap.put(GridHomeOption.CLIENT.toString(), srcsiteName);
            ghcName = srcsiteName;

            ClientProxy proxy = connectGHC(ghcName);
            // DB_HOME tells the client which home to inspect; the reply carries dbnames and
            // isDbExistOnWC.
            paramsMap.put(InternalParameter.DB_HOME.toString(), srcHome);
            retVal = proxy.invokeAction(ClientProxy.ClientMethod.FETCH_DBINFO.toString(),
                                           new Object[]{paramsMap.toString(), args}, 
                    new String[]{"java.lang.String", "java.lang.String"});

            result = new GridHomeActionResult(retVal);
            if(!result.isSuccess())
            {
              return retVal;
            }

            //database-home property validation..
            //It has information about Db names available in working copy.
            retArgs = result.getReturnValues();
            String dbNames = retArgs.get("dbnames");
            String isDbExist = retArgs.get("isDbExistOnWC");

            //If dbName is null then:
            if (dbName == null)
            {
              //If no databases are left in the source home then
              if (dbNames.equals("[]"))
              {
                // The source part is swcName, or for an unmanaged home the integer hashCode of its
                // path. Example: swcName "wc1" and pwcName "wc2" give "wc1_wc2".
                String ckptFileName = (swcName!=null?swcName:srcHome.hashCode())+"_"+pwcName;
                Trace.out("Checkpoint file name is..."+ckptFileName);
                String ckptName = GHOperationType.DATABASE_MOVE.GH_DB_MOVE.toString();
                paramsMap.put(InternalParameter.CHKPT_NAME.toString(), ckptFileName);
                params = paramsMap.toString();
                String isCkptExists = m_BcOp.isGHCheckpointExists(params, args, ckptName);
                // An empty source with an existing checkpoint ends with an exception result; an
                // empty source without one goes on to the move.
                if (isCkptExists.equals("TRUE"))
                {
                  Trace.out("Check point Name is...."+ckptName);
                  Trace.out ("The specified working copy has no databases to move.");
                  String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                  String output = GridHomeActionResult.generateOutput("PrGo",
                                                                      "1204",
                                                                      true, new String[] {});
                  return status + output;
                }
              }
            }
            else
            {
              // dbName is given. Check if it exists
              if (isDbExist.equals("FALSE"))
              {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo",
                                                                    "1300",
                                                                    true, new String[] {dbName, swcName });
                return status + output;
              }
            }
            proxy.close();
        }
        else
        {
            //Source is local. Check if the specified database exists in that location
            if (dbName != null)
            {
              boolean isDbExistonWC = dbHome.isDBBelongsToDBHome(srcHome, dbName);
              if (!isDbExistonWC)
              {
                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                String output = GridHomeActionResult.generateOutput("PrGo",
                                                                    "1190",
                                                                    true, new String[] {dbName, swcName });
                return status + output;
              }
            }
            else
            {
              validateWcHasDb (params, args, srcHome);
            }

        }
        
        //Check for target working copy...
        args = argsMap.toString();
        try
        {
          // fetchWorkingCopy throws EntityNotExistsException when the patched copy is missing; the
          // catch below then creates it, so this block handles only an existing copy.
          pwc = wcfact.fetchWorkingCopy(pwcName);
          if (!pwc.isComplete())
          {
            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput("PrGo", "1258", true, new String[]{});
            return status+output; 
          }
          
          if (null != pwcPath || null != dstImgName)
          {
            throw new OperationException(m_msgBndl.getMessage("1299", true));
          }
          if (oraBase != null)
          {
            String errmsg = m_msgBndl.getMessage("1309", true, new Object[]{pwcName});
            throw new OperationException(errmsg);
          }

          // Destination version, owner, site and image type are read from the existing copy and
          // its image, then checked against the source in the same order as on the GHC branch.
          Version ver = m_serverCommon.getImage(pwcName).getdbswVersion();
          if (ver != null)
          {
            dstVer = ver.toString4();
          }
          
          dstUser = pwc.getOwner().getUserName();
          dstsiteName = pwc.getSiteName();
          dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();

          valImgtype(srcImgtype, dstImgtype);
          valImgver(srcVer, dstVer);
          valWcuser(srcUser, dstUser);
          valWcsite(srcsiteName, dstsiteName);
          
          StorageType pstType = pwc.getStorageType();
          // pstType decides only whether isShared is consulted; valWcSharedness is always given
          // LOCAL as the destination storage type here.
          if (pstType == StorageType.LOCAL)
          {
            isDstShared = pwc.isShared();
          }
          
          m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                 StorageType.LOCAL, isDstShared,
                                 (swcName != null ) ? swcName : srcHomePath,
                                 pwcName, isManagedHome); 
        }
        catch (EntityNotExistsException e)
        {          
          // Creation path: the same image and ORACLEBASE preconditions as on the GHC branch apply
          // before any storage check.
          valOptImg(dstImgName);
          
          if (swcName == null && oraBase == null)
          {
            throw new OperationException(m_msgBndl.getMessage("1308", true, new Object[]{pwcName}));
          }

          //Checking for storage sharedness: on a GHC site the client checks it,
          //otherwise the given path is checked here.
          Trace.out("check the sharedness of path of patched working copy");
          // When the source site is a GHC, the client performs the sharedness check and receives
          // the source storage type and sharedness as "TRUE"/"FALSE" in params; any status other
          // than SUCCESS is returned.
          if (site.getSiteType() == SiteType.GHC)
          {
            paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), srcStType.toString());
            paramsMap.put(InternalParameter.IS_SRC_SHARED.toString(), isSrcShared ? "TRUE" : "FALSE");
            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("_014",
                                                                    false));
            ClientProxy proxy = connectGHC(srcsiteName);
            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("1297",
                                                                    false));
            retVal = proxy.invokeAction(ClientProxy.ClientMethod.MOVEDB_SHAREDCHECK.toString(),
                                             new Object[]{paramsMap.toString(), args}, 
                                new String[]{"java.lang.String", "java.lang.String"});

            m_serverCommon.writeMessage(plsnr,
                                               m_msgBndl.getMessage("1298",
                                                                    false));
            proxy.close();
            result = new GridHomeActionResult(retVal);
            if (result.getStatus() != GridHomeActionResult.ActionStatus.SUCCESS)
            {
              return retVal;
            }

            // The patched working copy is created on local storage.
            argsMap.put(GridHomeOption.STORAGETYPE.toString(), StorageType.LOCAL.toString());
            args = argsMap.toString();            
          }
          else
          {               
            // On a non-GHC site, sharedness is checked only when a path was given; without a path,
            // neither the check nor the STORAGETYPE setting happens here.
            String user = argsMap.get(GridHomeOption.USER.toString());
            if (null != pwcPath)
            {
              isDstShared = m_BcOp.isSharedPath(pwcPath, user);
              Trace.out("path = " + pwcPath + " as user "+ user+" isShared?....."+ isDstShared);
              //Checking source and destination sharedness...
              m_BcOp.valWcSharedness(srcStType, isSrcShared,
                                     StorageType.LOCAL, isDstShared,
                                     (swcName != null ) ? swcName : srcHomePath,
                                     pwcName, isManagedHome); 
              argsMap.put(GridHomeOption.STORAGETYPE.toString(), StorageType.LOCAL.toString());
              args = argsMap.toString();
            }
          }
          
          // The IMAGE option names the image; its type and dbsw version must match the source
          // before addWorkingCopy creates the copy with ispatch true.
          Image dstImg = ifact.fetchImage(dstImgName);
          dstImgtype = dstImg.getImageType().toString();
          Version ver = dstImg.getdbswVersion();
          if (ver != null)
          {
            dstVer = ver.toString4();
          }
          valImgtype(srcImgtype, dstImgtype);
          valImgver(srcVer, dstVer);
          retVal = addWorkingCopy(params, args,ispatch);
          result = new GridHomeActionResult(retVal);                    
          if (!result.isSuccess())
          {
            return retVal;
          }
          // The new copy is fetched again so the code after the catch can read its state and
          // owner.
          pwc = wcfact.fetchWorkingCopy(pwcName);
        }               
        
        // Runs for both reused and newly created copies, so the move never goes ahead into an
        // incomplete copy.
        if (!pwc.isComplete())
        {
          String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
          String output = GridHomeActionResult.generateOutput("PrGo", "1258", true, new String[]{});
          return status+output; 
        }
        // Destination facts are re-read from the patched copy and its image, whichever way it was
        // obtained.
        Version ver = m_serverCommon.getImage(pwcName).getdbswVersion();
        if (ver != null)
        {
          dstVer = ver.toString4();
        }
        dstUser = pwc.getOwner().getUserName();
        dstsiteName = pwc.getSiteName();
        dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();
        
        dstUser = pwc.getOwner().getUserName();
        dstsiteName = pwc.getSiteName();
        dstImgtype = m_serverCommon.getImage(pwcName).getImageType().toString();
        
        Trace.out("source oracle home version is " + srcVer);
        Trace.out("dest oracle home version is " + dstVer);
        Trace.out("source oracle home user is " + srcUser);
        Trace.out("dest oracle home user is " + dstUser);
        Trace.out("source siteName is " + srcsiteName);
        Trace.out("dest siteName is " + dstsiteName);        
        // The destination owner's client ID splits into the bare user name (element 0) and a site
        // name (element 1); that site decides whether the move runs on a client or here.
        String[] userarr = ServerCommon.splitClientID(dstUser);
        Trace.out("Username derived is " + userarr[0]);
        ghcName = userarr[1];
        site = sfact.fetchSite(ghcName);
        dstHome = pwc.getHomePath(); 
        // For a GHC destination site, source and destination homes, owner, image type, mount path,
        // storage type and version go into params, and the client's MOVE_DATABASE reply is
        // returned as the final result.
        if (site.getSiteType() == SiteType.GHC)
        {
          // remote operation on the GHC
          Trace.out("Performing Remote operation to move database");
          Trace.out("source oracle home is " + srcHome);
          Trace.out("dest oracle home is " + dstHome);
          paramsMap.put(InternalParameter.SRCHOME.toString(), srcHome);
          paramsMap.put(InternalParameter.DESTHOME.toString(), dstHome);
          paramsMap.put(InternalParameter.DESTHOMEOWNER.toString(), userarr[0]);
          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(), srcImgtype); 
          paramsMap.put(InternalParameter.MOUNT_PATH.toString(), srcHome);
          paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), srcStType.toString());
          paramsMap.put(InternalParameter.DBSW_VER.toString(), srcVer);
          // LOCAL_FSEXIST is sent only for a managed source, as "TRUE" or "FALSE" according to
          // swc.isClientOnACFS().
          if (swcName != null)
          {
            String isLocalACFSstr = null;
            isLocalACFSstr = (swc.isClientOnACFS()) ? "TRUE" : "FALSE";
            paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(),isLocalACFSstr); 
          }

          m_serverCommon.writeMessage(plsnr, 
                                      m_msgBndl.getMessage("_014", false));

          ClientProxy proxy = connectGHC (ghcName);
          m_serverCommon.writeMessage(plsnr,
                                             m_msgBndl.getMessage("1193", false, new Object[] {srcHome, dstHome}));

          retVal = proxy.invokeAction(ClientProxy.ClientMethod.MOVE_DATABASE.toString(),
                                           new Object[]{paramsMap.toString(), args}, 
                              new String[]{"java.lang.String", "java.lang.String"});

          m_serverCommon.writeMessage(plsnr, 
                                              m_msgBndl.getMessage("1194", false)); 
          proxy.close();
          return retVal;
        }
        else
        {
          // condition: dest is local
          // A source working copy on NFS storage needs its file system running.
          if ((swcName != null) && (srcStType == StorageType.NFS))
          {
            // For a local destination with an NFS source copy, a non-null result from
            // checkACFSRunning on the source home path stops the move.
            retVal = m_BcOp.checkACFSRunning(swc.getHomePath(), dbName, swcName, 
                                              GHOperationType.METHOD.MOVE_DATABASE);
            if (retVal != null)
            {
              return retVal;
            }
          }

          m_serverCommon.writeMessage(plsnr, 
                                              m_msgBndl.getMessage("1199", false, new Object[] {srcHome, dstHome})); 
          // The local move uses the destination owner's bare user name and the source version.
          m_BcOp.moveDatabase(params, args, srcHome, dstHome, userarr[0], srcVer);
          m_serverCommon.writeMessage(plsnr,
                                      m_msgBndl.getMessage("1200", false));
        }        
      }
      catch(OperationException e)
      {
        // Every failure on the repository branch becomes an exception output carrying the
        // exception's message, the same way as on the GHC branch.
        Trace.out("OperationException encountered for GHS op: msg = " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch(WorkingCopyException e)
      {
        Trace.out("WorkingCopyException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SoftwareHomeException e)
      {
        Trace.out("SoftwareHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (PatchHomeException e)
      {
        Trace.out("PatchHomeException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (GridHomeActionException e)
      {
        Trace.out("GridHomeActionException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (RepositoryException e)
      {
        Trace.out("RepositoryException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (SiteException e)
      {
        Trace.out("SiteException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (GridHomeClientException e)
      {
        Trace.out("GridHomeClient Exception: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (EntityNotExistsException e)
      {
        Trace.out("EntityNotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ImageException e)
      {
        Trace.out("ImageException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      } 
      catch (OSUserException e)
      {
        Trace.out("OSUserException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (SoftwareModuleException e)
      {
        Trace.out("SoftwareModuleException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }      
      catch (ClusterUtilException e)
      {
        Trace.out("ClusterUtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e)
      {
        Trace.out("UtilException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (NotExistsException e)
      {
        Trace.out("NotExistsException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }     
      catch (oracle.ops.mgmt.cluster.ClusterException e)
      {
        Trace.out("ClusterException: " + e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }   
    }    
    // Reached after a local move on either branch; the remote GHC move returned earlier with the
    // client's reply.
    return GridHomeActionResult.genSuccessOutput(new String[] {});
  }

  /**
   * Adds a working copy that is not part of a patch operation.
   *
   * @param params The object name parameters in XML
   * format.
   * @param args The argument name/value pairs.
   * @return String Result from the operation.
   *
   * @throws GHException
   */
    @Override
    public String addWorkingCopy(String params, String args)
            throws GHException
    {
        // false marks the new copy as created outside a patch; moveDatabase calls the
        // three-argument form with true when it builds a patched copy.
        boolean ispatch = false;
        return addWorkingCopy(params, args,ispatch);
    }


  /**
   * Deletes a database by deleting the corresponding working copy.
   *
   * @param params The object name parameters in XML
   * format.
   * @param args The argument name/value pairs.
   * @return String Result from the operation.
   *
   * @throws GHException
   */
    @Override
    public String deleteDatabase(String params, String args)
            throws GHException
    {
        // Nothing specific to databases happens here: the call and its result are exactly those of
        // deleteWorkingCopy with the same params and args.
        Trace.out("Delete Database...");
        return deleteWorkingCopy(params,args);
    }

}
