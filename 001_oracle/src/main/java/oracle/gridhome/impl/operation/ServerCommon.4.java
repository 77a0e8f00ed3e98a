/*
 * Creates a new image from a completed working copy by snapshotting the working copy's ACFS file
 * system and recording the result in the repository. addImage validates the request and finds the
 * image the working copy came from. It then calls populateImage, which either builds and stores a
 * fresh Image record with its ACL and owner, or returns one left by an earlier interrupted run.
 * addImage then fills in storage, type, version, ownership, size, series membership and patch
 * lists, and marks the image complete last. Each costly step is guarded by a named checkpoint
 * through m_BcOp, keyed on the params and args strings, so a rerun skips work already done.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.cluster.verification.InvalidPathException;
import oracle.cluster.verification.ResultValuesUnavailableException;
import oracle.cluster.verification.VerificationException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.repository.ACE;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.ACEFactory;
import oracle.gridhome.repository.ACEType;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageSeries;
import oracle.gridhome.repository.ImageSeriesException;
import oracle.gridhome.repository.ImageSeriesFactory;
import oracle.gridhome.repository.ImageState;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Cluster;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * This is the utility class contains common methods used by operation
 * classes.
 */
public class ServerCommon {
  /**
   * Formats the numbered messages, such as 1059, 1201 and 1234, that are returned to the client or
   * thrown as errors.
   */
  private MessageBundle m_msgBndl;
  /**
   * Every factory in this class is bound to this repository; it starts null, so both methods
   * depend on it being assigned before they run.
   */
  private Repository m_repository = null;
  /**
   * Reads and writes checkpoints: a step writes a CKPTSTART entry, reads it back and treats "TRUE"
   * as proof that it finished in an earlier run, then writes CKPTSUC once done.
   */
  private BaseCommonOperation m_BcOp;

  /**
   * Returns the Image record for imageName, creating and storing it if the repository has none. An
   * existing record is accepted only as a leftover of an interrupted run of the same kind. Checked
   * repository, ACL and user errors propagate to the caller.
   */
  private Image populateImage(String params, String args, String userName, String clusterName, String imageName)
                                   throws ACEException, RoleException, RepositoryException, ImageException,
                                          OperationException, OSUserException, EntityAlreadyExistsException,
                                          ConfigurationException
  {
    ImageFactory ifact = ImageFactory.getInstance(m_repository);
    Image image = null;
    String ckptName = null;
    ImageType imgType = null;
    String wcName = null;
    Boolean isaddImgop = false;
    String prevImage = null;
    Map<String,String> argsMap = null;

    try
    {
      // Argument parse failures are wrapped so callers of this method see only OperationException
      // for them.
      argsMap = processArgs(args);
    }
    catch (InvalidActionArgumentException e)
    {
      throw new OperationException(e);
    }

    Map<String,String> paramsMap = processParameters(params);
    String type = argsMap.get(GridHomeOption.IMAGETYPE.toString());
    String dbswVer = paramsMap.get(InternalParameter.DBSW_VER.toString());
    wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    String creator = getClientID(userName, clusterName);
    // A WORKINGCOPY argument marks this as an add from a working copy rather than an import; the
    // flag decides which leftover records may be reused below.
    if (wcName != null)
    {
      isaddImgop = true;
    }
    ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString();
    // The create checkpoint is started before the lookup, so the read below reflects what earlier
    // runs recorded.
    m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
    try
    {
      Trace.out("Checking for existence of image " + imageName);
      // If the image already exists nothing is built; the checks that follow decide whether it may
      // be resumed or must be rejected.
      image = ifact.fetchImage(imageName);
      // A completed checkpoint means the image was fully created before
      if (m_BcOp.readGHCheckpoint(params,args,ckptName).equals("TRUE"))
      {
        String errmsg = m_msgBndl.getMessage("1059", true, new Object[]{imageName});
        Trace.out("Throwing image exists exception: " + errmsg);
        throw new OperationException(errmsg);
      }
      // addImage always links an added image to a previous image, so a record without that link
      // came from an import and cannot be reused by an add (message 1103).
      if (isaddImgop && image.getPrevImage() == null)
      {
        Trace.out("trying add image after failed import image is invalid");
        String errmsg = m_msgBndl.getMessage("1103", true, new Object[]{imageName});
        throw new OperationException(errmsg);
      }
      // The reverse case: a record with a previous-image link came from an add and cannot be
      // reused by an import (message 1104).
      if (!isaddImgop && image.getPrevImage() != null)
      {
        Trace.out("trying import image after failed add image is invalid");
        String errmsg = m_msgBndl.getMessage("1104", true, new Object[]{imageName});
        throw new OperationException(errmsg);
      }
    }
    catch (EntityNotExistsException ene)
    {
      // No record yet: build one with creator, state, ACL, owner, type and platform, and store it
      // once at the end of this block.
      image = ifact.buildImage(imageName);
      image.setCreator(creator);
      String imgStateStr = argsMap.get(GridHomeOption.STATE.toString());
      // State defaults to PUBLISHED when no STATE argument is given; for example, STATE given as
      // TESTABLE selects the TESTABLE branch of the switch below.
      ImageState imgState = imgStateStr == null ? ImageState.PUBLISHED : ImageState.getEnumMember(imgStateStr);
      Trace.out("Setting image state to " + imgStateStr);
      image.setImageState(imgState);

      Trace.out("Creating ACEs for a newly created image");
      String creatingUser = getClientID(userName, clusterName);
      image.setCreator(creatingUser);
      ACEFactory acefact = ACEFactory.getInstance(m_repository);
      // The ACL grants the creator READ, EXECUTE and DELETE_CHILD, then adds one state-dependent
      // role and the publish, admin and visibility roles.
      List<ACE> acelist = new ArrayList<>();
      ACE ace = acefact.buildACE(creatingUser);
      ace.setACEType(ACEType.USER);
      // The capacity arguments are only initial sizes, so adding three privileges to a list sized
      // 1 is fine.
      List<Privilege> privs = new ArrayList<>(1);
      privs.add(Privilege.READ);
      privs.add(Privilege.EXECUTE);
      privs.add(Privilege.DELETE_CHILD);
      ace.setPrivileges(privs);
      acelist.add(ace);

      // At most one read-only role entry is added, chosen by state: RESTRICTED maps to
      // GH_IMG_RESTRICT, TESTABLE to GH_IMG_TESTABLE, PUBLISHED to OTHER; any other state adds
      // none.
      switch (imgState)
      {
        case RESTRICTED:
        {
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_RESTRICT.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        case TESTABLE:
        {
          ace = acefact.buildACE(BuiltInRoles.GH_IMG_TESTABLE.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        case PUBLISHED:
        {
          ace = acefact.buildACE(BuiltInRoles.OTHER.toString());
          ace.setACEType(ACEType.ROLE);
          privs = new ArrayList<>(1);
          privs.add(Privilege.READ);
          ace.setPrivileges(privs);
          acelist.add(ace);
          break;
        }
        default:
          break;
      }

      // The publish role may read, write, delete and edit the ACL, but is not given EXECUTE.
      ace = acefact.buildACE(BuiltInRoles.GH_IMG_PUBLISH.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>(5);
      privs.add(Privilege.READ);
      privs.add(Privilege.WRITE);
      privs.add(Privilege.DELETE);
      privs.add(Privilege.READ_ACL);
      privs.add(Privilege.WRITE_ACL);
      ace.setPrivileges(privs);
      acelist.add(ace);

      ace = acefact.buildACE(BuiltInRoles.GH_IMG_ADMIN.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>();
      // The admin role receives every Privilege constant, so a constant added to the enum is
      // granted here without any change to this code.
      for (Privilege p : Privilege.values())
      {
        privs.add(p);
      }
      ace.setPrivileges(privs);
      acelist.add(ace);

      // The visibility role may only read the image and read or change its ACL.
      ace = acefact.buildACE(BuiltInRoles.GH_IMG_VISIBILITY.toString());
      ace.setACEType(ACEType.ROLE);
      privs = new ArrayList<>(3);
      privs.add(Privilege.READ);
      privs.add(Privilege.READ_ACL);
      privs.add(Privilege.WRITE_ACL);
      ace.setPrivileges(privs);
      acelist.add(ace);

      image.setACEList(acelist);
      image.setSiteName(clusterName);
      image.setIsOnACFS(true);

      OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
      String CRSUser;
      try
      {
        CRSUser = new Util().getCRSUser();
      }
      catch (UtilException ue)
      {
        Trace.out("Failed to get CRSuser " + ue.getMessage());
        throw new OperationException(ue);
      }
      // The owner is the CRS user, qualified by cluster through getClientID in the same way the
      // creator is.
      String user = getClientID(CRSUser, clusterName);
      OSUser owner = null;
      try
      {
        owner = ofact.fetchUser(user);
        Trace.out("User already exists in the repository");
      }
      catch (EntityNotExistsException e)
      {
        owner = ofact.buildUser(user);
        owner.setCreator(creator);
        try
        {
          ofact.storeUser(owner);
        }
        catch (EntityAlreadyExistsException aee)
        {
          Trace.out("User already stored in the repository. Not an error");
        }
      }
      Trace.out("Set the owner to " + user);
      image.setOwner(owner);
      // Initial size only; addImage replaces it with the measured size of the snapshot home before
      // marking the image complete.
      image.setImageSize(10485760);
      // Type defaults to ORACLEDBSOFTWARE unless IMAGETYPE is given; addImage later overwrites it
      // with the previous image's type.
      imgType = ImageType.ORACLEDBSOFTWARE;
      if (type != null)
      {
        imgType = ImageType.getEnumMember(type);
      }
      image.setImageType(imgType);
      String plat = paramsMap.get(InternalParameter.PLATFORM.toString());
      if (plat != null)
      {
        image.setPlatform(plat);
      }
      // Stored once here; every later change made by addImage is saved through updateImage.
      ifact.storeImage(image);
    }
    return image;
  }

  /**
   * Runs the add image action and returns a GridHomeActionResult string; every checked failure is
   * caught and turned into exception output rather than thrown. Steps run in a fixed order: access
   * and working copy checks, image record, snapshot, metadata, ownership change, series, create
   * checkpoint, snapshot conversion, patch lists, and finally the completion flag.
   */
  public String addImage(String params, String args)
  {
    Map<String,String> argsMap = null;
    String homePath = null;
    String ckptName = null;
    ImageType imgType  = null;

    try
    {
      // Bad arguments are reported before params are parsed or the repository is touched.
      argsMap = processArgs(args);
    } 
    catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    
    try
    {
      Map<String,String> paramsMap = processParameters(params);
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
      ProgressListener plsnr = getPListener(paramsMap);

      WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      // The working copy must exist; an EntityNotExistsException here is handled by the outer
      // catch.
      WorkingCopy wc = wcFact.fetchWorkingCopy(wcName);
      // Permission is judged against the working copy's ACL, because the image itself may not
      // exist yet.
      if (!(new OperationAccess(m_repository)).allowOperation(
                OperationAccess.OperationType.ADD_IMAGE, 
                userName, clusterName, argsMap, HolderType.WORKINGCOPY, 
                wc.getACEList()))
      {
        String status = GridHomeActionResult.generateStatus(
                                     GridHomeActionResult.ActionStatus.EXCEPTION);
        String output = GridHomeActionResult.generateOutput(
                                              "PrGo",
                                              "1036",true,new String[]{userName});
        return status + output;
      }
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      Trace.out("image name = " + imageName);
      // Only a complete working copy can be snapshotted; otherwise message 1201 names both the
      // image and the working copy.
      if (!wc.isComplete())
      {
        return GridHomeActionResult.genExceptionOutput(new String[]{
               m_msgBndl.getMessage("1201", true, new Object[]{imageName,wcName})});
      }
      ClusterUtil util = new ClusterUtil();
      String ghsClusterName = util.getClusterName();
      // Rejects LOCAL storage outright, and RHP_MANAGED storage whose site differs from this
      // server's cluster. For example, RHP_MANAGED at site A while the cluster is B gives 1234,
      // while at site B it proceeds.
      if ((wc.getStorageType() == StorageType.LOCAL) ||
          ((!wc.getSiteName().equals(ghsClusterName)) && 
            (wc.getStorageType() == StorageType.RHP_MANAGED)))
      {
        return GridHomeActionResult.genExceptionOutput(new String[]{
          m_msgBndl.getMessage("1234", true, new Object[]{imageName,wcName})});
      }

      String seriesName = argsMap.get(GridHomeOption.SERIES.toString());
      ImageSeriesFactory isfact = null;
      ImageSeries series = null;
      // The series is optional, but when named it is fetched now, so a missing series fails before
      // any snapshot is made.
      if (seriesName != null)
      {
        Trace.out("series name = " + seriesName);
        isfact = ImageSeriesFactory.getInstance(m_repository);
        series = isfact.fetchImageSeries(seriesName);
      }
      // The working copy records the image it came from; that image supplies the platform, type,
      // version and ACFS location for the new one.
      String prevImgName = wc.getImageName();
      Image prevImage = fact.fetchImage(prevImgName);
      String imgPl = prevImage.getPlatform();
      // The params string is rebuilt from the map so that populateImage, which parses params
      // again, reads the previous image's platform; the checkpoint calls below also use this
      // rebuilt string.
      paramsMap.put(InternalParameter.PLATFORM.toString(),imgPl);
      params = paramsMap.toString();
      Image image = populateImage(params,args,userName,clusterName,imageName);
      
      // The link is held in memory until the next updateImage saves it; once saved, it is what
      // lets populateImage accept this record as an add leftover on a rerun.
      image.setPrevImage(prevImgName);
      Trace.out("PLSNR: Finding ACFS of previous image "+prevImgName+"...");
      writeMessage(plsnr, m_msgBndl.getMessage("_006", false,new Object[]{prevImgName}));
      // The new snapshot is taken in the same ACFS that holds the previous image's home.
      AsmClusterFileSystem acfs = findACFS(prevImage.getHomePath());
      Trace.out("PLSNR: ACFS file system found.");
      try
      {
        try
        {
          //Checkpoint image CR SNAP creation
          ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRSNAP.toString();
          m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
          // On a first run the snapshot is named by the image's internal name and taken from the
          // working copy's internal name, and the home is its swhome subdirectory; for example,
          // snapshot path P gives home P/swhome.
          if (!(m_BcOp.readGHCheckpoint(params,args,ckptName)).equals("TRUE")) 
          {
            Trace.out("PLSNR: Creating snapshot for image " + imageName + 
                         " from working copy " + wcName);
            writeMessage(plsnr, m_msgBndl.getMessage("1181", false,
                         new Object[] { imageName, wcName }));
            homePath = createSnapShot(acfs,getInternalName(imageName,true), getInternalName(wcName,false));
            Trace.out("PLSNR: Snapshot created.");
            homePath = homePath + File.separator + "swhome";
            Trace.out("homepath is: " + homePath);
            m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
          }
          else
          {
            // On a rerun the home path comes from the stored image, which the updateImage below
            // recorded during the earlier run.
            Trace.out("snapshot for add image already created");
            homePath = image.getHomePath();
          }
        }
        catch (AlreadyExistsException e){
            Trace.out("A snapshot has already been created for " + imageName);
            return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
        }
        catch (MaxSnapReachedException e){
            Trace.out("MaxSnapReachedException: " + e.getMessage());
            String status = GridHomeActionResult.generateStatus(
                                           GridHomeActionResult.ActionStatus.EXCEPTION);
            String output = GridHomeActionResult.generateOutput(
                                                  "PrGo",
                                                  "1166",true,new String[]{imageName,wcName});
            return status+output;
        }
        
        // Storage details come from the ACFS found above, so the image points at its own snapshot
        // home.
        image.setDiskGroup(acfs.getDiskGroup());
        image.setVolume(acfs.getVolumeName());
        image.setHomePath(homePath);
        // The type is copied from the previous image, replacing the default set by populateImage.
        String type = prevImage.getImageType().toString();
        imgType = ImageType.getEnumMember(type);
        String ghctlNode = paramsMap.get(InternalParameter.CLIENT_NODE.toString());

        image.setImageType(imgType);
        // Database software images inherit the previous image's version; other types take the
        // running cluster's version.
        if (imgType == ImageType.ORACLEDBSOFTWARE) {
          Version ver = prevImage.getdbswVersion();
          Trace.out("Previous Image: "+prevImgName+" version is: "+ver.toString());
          image.setdbswVersion(ver);
        } else {
          Version ver = Cluster.getVersion();
          image.setdbswVersion(ver);
        }
        // Saved before the ownership change, so the home path and previous-image link survive a
        // failure after this point.
        fact.updateImage(image);

        Trace.out("PLSNR: Changing the home ownership to GHS owner");
        writeMessage(plsnr, m_msgBndl.getMessage("1185", false));
        // Ownership of the home is handed to the CRS user through the SoftwareHome for the image
        // type; the step is skipped when its checkpoint already reads TRUE.
        ckptName = GHOperationType.IMG_CREATE.GH_IMG_CHOWN.toString();
        m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSTART,true);
        if (!(m_BcOp.readGHCheckpoint(params,args,ckptName)).equals("TRUE")) 
        {
            SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swfact.getSoftwareHome(imgType);
            swHome.changeOwner(homePath, new Util().getCRSUser());
            m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
            Trace.out("PLSNR: Home ownership changed.");
        }
        else
        {
            Trace.out("Change owner for add image already performed");
        }
        // The measured size replaces the initial one; it is saved only by the final updateImage.
        image.setImageSize(getDirSize(homePath));
      }
      catch (VerificationException e) {
        Trace.out("VerificationException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (InvalidPathException e) {
        Trace.out("InvalidPathException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (UtilException e) {
        Trace.out("UtilException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (OperationException e) {
        Trace.out("OperationException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      catch (ResultValuesUnavailableException e) {
        Trace.out("ResultValuesUnavailableException: "+e.getMessage());
        return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
      }
      if ( imgType == ImageType.ORACLEDBSOFTWARE) {
      }
      // The image joins its series only after its storage details are set and saved.
      if (series != null)
      {
        series.addImageToSeries(image);
        isfact.updateImageSeries(series);
      }
      // Marks the whole create as successful; from here a rerun of populateImage reports the image
      // as existing with message 1059, even if a later step fails.
      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CREATE.toString(); 
      m_BcOp.writeGHCheckpoint(params,args,ckptName, GHCheckPointState.CKPTSUC,false);
      // Converts the image snapshot at the ACFS mount point; a CmdToolUtilException whose message
      // contains ACFS-03204 is tolerated, and any other message is returned as exception output.
      try
      {
        OFSUtil acfsUtl = new OFSUtil();
        acfsUtl.convertSNAP(getInternalName(imageName,true), acfs.getMountPoint(), false);
      } catch (CmdToolUtilException e) {
        String msg = e.getMessage();
        Trace.out("CmdToolUtilException: " + msg);
        if (!msg.contains("ACFS-03204")) {
          return GridHomeActionResult.genExceptionOutput(new String[]{msg});
        }
      }
      List<String> patchesLst = new ArrayList<>();
      List<String> bugNumbersLst = new ArrayList<>();
      // For database software, ID_PATCHES and BUG_NUMS hold comma-separated lists; for example,
      // "1,2" becomes ["1","2"], in a fixed-size list from Arrays.asList. Other types get empty
      // lists.
      if (imgType == ImageType.ORACLEDBSOFTWARE) {
        String patches = paramsMap.get(InternalParameter.ID_PATCHES.toString());
        String bugNums = paramsMap.get(InternalParameter.BUG_NUMS.toString());
        patchesLst = Arrays.asList(patches.split(","));
        bugNumbersLst = Arrays.asList(bugNums.split(","));
      }
      image.setPatchesList(patchesLst);
      Trace.out("Image patches were set successfully");
      image.setBugNumbersList(bugNumbersLst);
      Trace.out("Image bug numers were set successfully");
      // The completion flag is set last, and this updateImage saves it together with the size and
      // the patch and bug lists.
      image.setComplete(true);
      fact.updateImage(image);
      
      String retVal = GridHomeActionResult.genSuccessOutput(new String[]{});
      return retVal;
    }
    catch (AsmClusterFileSystemException e)
    {
      Trace.out("AsmClusterFileSystemException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } 
    catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (EntityAlreadyExistsException e)
    {
      Trace.out("EntityAlreadyExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ImageSeriesException e)
    {
      Trace.out("ImageSeriesException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (NotExistsException e)
    {
      Trace.out("NotExistsException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    catch (ConfigurationException e)
    {
      Trace.out("ConfigurationException:  " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
}
