/*
 * Server-side helpers that revoke a role from another role, build export option strings, create
 * and start an ACFS file system for an image, add or remove snapshots on it, and find the ACFS
 * that holds a given home path. Creating the file system runs as three checkpointed steps in a
 * fixed order: make a volume, make and register the file system, then start it. When a step's
 * checkpoint already reads "TRUE", that step is skipped and its earlier result is reloaded from
 * the image record or the device. The instance fields supply the repository, the server, the
 * checkpoint store and localized messages that all of these methods share.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.ASMException;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.asm.DiskGroup;
import oracle.cluster.cmdtools.CmdToolUtilException;
import oracle.cluster.cmdtools.OFSUtil;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeServer;
import oracle.cluster.gridhome.GridHomeServerException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.impl.asm.ASMFactoryImpl;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHConstants;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.storage.ACFS;
import oracle.gridhome.storage.ACFSSnapShot;
import oracle.gridhome.storage.GHStorageException;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.InsufficientSpaceException;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.gridhome.storage.SnapShotType;
import oracle.gridhome.storage.Volume;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nativesystem.DeterminePlatform;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon
{
  /**
   * Repository that the role, user, image and working-copy factories are built on.
   */
  private Repository m_repository = null;
  /**
   * Server that supplies the storage root path and the list of disk groups for new volumes.
   */
  private GridHomeServer m_ghs = null;
  /**
   * Holds checkpoint state, so each createACFS step can be skipped on a rerun once it has recorded
   * success.
   */
  private BaseCommonOperation m_BcOp = null;
  /**
   * Builds the localized error messages placed in the thrown OperationExceptions.
   */
  private MessageBundle m_msgBndl;

  

  /**
   * Removes role from the roles held by the role named grantee and returns success output. If
   * grantee does not hold role, it returns an EXCEPTION status with a message instead of throwing.
   * It throws when grantee is built-in, when grantee would be left with no roles, or when the
   * calling user lacks the right to revoke GH_SA or GH_CA.
   */
  private String revokeRoleFromRole(Role role, String grantee, String userName, String clusterName)
    throws RoleException, RepositoryException,
    EntityNotExistsException, OperationException, OSUserException
  {
    RoleFactory rfact = RoleFactory.getInstance(m_repository);
    Role granteeRole = rfact.fetchRole(grantee);

    // Check if grantee is a built-in role.
    try
    {
      // getEnumMember throws EnumConstantNotPresentException for a name that is not built-in, so
      // the throw on the next line runs only for built-in grantees. That OperationException is not
      // caught by the catch below.
      BuiltInRoles.getEnumMember(grantee);
      throw new OperationException(m_msgBndl.getMessage("1249", true, new Object[] { role.getRoleName(), grantee }));
    }
    catch (EnumConstantNotPresentException e)
    {
      // Proceed if grantee is not built-in role
      Trace.out("Grantee " + grantee + " is not a built-in role");
    }

    try
    {
      BuiltInRoles binRole = BuiltInRoles.getEnumMember(role.getRoleName());
      // Only revoking GH_SA or GH_CA needs a check on the calling user. Every other role, built-in
      // or not, skips straight to the removal.
      if (binRole == BuiltInRoles.GH_SA || binRole == BuiltInRoles.GH_CA)
      {
        // The caller is looked up by a client ID built from the user name and cluster name, and
        // its own role list decides the checks that follow.
        String clientID = getClientID(userName, clusterName);
        OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
        OSUser user = ofact.fetchUser(clientID);
        List<Role> userRoles = user.getRoles();
        if (binRole == BuiltInRoles.GH_SA)
        {
          if (!userRoles.contains(role))
            throw new OperationException(m_msgBndl.getMessage("1143", true, new Object[] { grantee, userName, clusterName }));
        }
        else
        {
          Role ghsaRole = rfact.fetchRole(BuiltInRoles.GH_SA.toString());
          // Revoking GH_CA needs the caller to hold both GH_CA and GH_SA. Revoking GH_SA, above,
          // needs only GH_SA.
          if (!(userRoles.contains(role) && userRoles.contains(ghsaRole)))
            throw new OperationException(m_msgBndl.getMessage("1144", true, new Object[] { grantee, userName, clusterName }));
        }
      }     
    }
    catch (EnumConstantNotPresentException e)
    {
      Trace.out("Role " + role.getRoleName() + " is not a built-in role");
    }

    List<Role> roleList = granteeRole.getRoles();
    if (roleList.contains(role))
    {
      // A grantee whose only role is the one being revoked is refused rather than left with an
      // empty role list.
      if (granteeRole.getRoles().size() == 1)
        throw new OperationException(m_msgBndl.getMessage("1250", true, new Object[] { role.getRoleName(), grantee }));

      // The shortened list is written back to the grantee and saved through updateRole, so the
      // change is stored in the repository.
      roleList.remove(role);
      granteeRole.setRoles(roleList);
      rfact.updateRole(granteeRole);
      String retVal = GridHomeActionResult.genSuccessOutput(new String[] {});
      return retVal;
    }
    else
    {
      // This path returns an EXCEPTION status followed by message output, so callers must inspect
      // the string rather than catch an exception.
      String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
      String output = GridHomeActionResult.generateOutput("PrGo","1280", true, 
                                               new String [] { role.getRoleName(), grantee});
      return status + output;
    }
  }

  /**
   * Adds a one-letter prefix so image and working-copy names cannot collide, for example ("db19",
   * true) gives "idb19" and ("db19", false) gives "wdb19".
   */
  static String getInternalName(String name, boolean isImage)
  {
    return isImage ? "i" + name : "w" + name;
  }

  private String getExportOption(String subnet)
  {
    Trace.out("export fsid number is set by the agent");

    StringBuilder expopt = new StringBuilder();

    expopt.append("rw,");

    if (!(DeterminePlatform.getOSName().equals("Solaris") ||
          DeterminePlatform.getOSName().equals("SunOS")))
    {
      if (DeterminePlatform.getOSName().equals("AIX"))
      {
        expopt.append("root=@" + subnet);
      }
      else
      {
        expopt.append("no_root_squash");
        expopt.append(",insecure");
      }
    }
    else
    {
      Trace.out("adding anon=0 options for Solaris as a workaround, ACFS bug 15986514");
      expopt.append("anon=0");
    }

    return expopt.toString();
  }

  /**
   * Creates, registers and starts an ACFS for image, sized volSize, and returns the started file
   * system. params and args key the checkpoints, so a rerun after a failure resumes at the first
   * step that did not record success.
   */
  private AsmClusterFileSystem createACFS(String params, String args, Image image, int volSize)
  throws OperationException, ImageException, ACEException, RepositoryException
  {
    String name = image.getImageName();
    String volName = null;
    String dgname = null;
    Volume volStorage = null;
    ASMFactory asmFact = null;
    AsmClusterFileSystem acfs = null;
    GHStorageFactory storageFact = null;
    String mtPath = null;
    String ckptName = null;

    Trace.out("Start of ACFS creation for " + name);
    try
    {
      String storagePath = m_ghs.getStoragePath() + File.separator + "images";
      storageFact = GHStorageFactory.getInstance();
      ImageFactory fact = ImageFactory.getInstance(m_repository);
      asmFact = ASMFactory.getInstance();

        ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRVOL.toString();

        // Every step writes its start checkpoint before reading it back. Only a "TRUE" read, set
        // by an earlier successful run, skips the step.
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);


        if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {

        List<DiskGroup> dgList = m_ghs.diskGroups();
        if (dgList.size() == 0)
        {
            String errmsg = m_msgBndl.getMessage("1067",true);
            throw new OperationException(errmsg);
        }

        // Disk groups are tried in list order. Running out of space moves on to the next group,
        // and a name clash retries in the same group with a new random name.
        int dgIndex = 0;
        DiskGroup diskGroup = null;
        boolean isVolCreated = false;
        int numTries = 1;
        while (!isVolCreated)
        {
          diskGroup = dgList.get(dgIndex);
          // Random suffix from 0 to 999998, for example "ghvol48213". A clash with an existing
          // volume is handled by the AlreadyExistsException retry below.
          volName = "ghvol" + (int)(Math.random() * 999999);
          Trace.out("Volume Name = " + volName);
          volStorage = storageFact.getVolume(diskGroup, volName);
          try
          {
            Trace.out("Volume size = " + volSize);
            volStorage.create(volSize);
            isVolCreated = true;
          }
          catch (InsufficientSpaceException e)
          {
           String diskGroupName = diskGroup.getUserAssignedName();
           Trace.out("Insufficient space encountered for diskgroup : " + diskGroupName);

          dgIndex++;

          // The error names the last disk group tried, because this is only reached after every
          // group in the list has run out of space.
          if (dgIndex == dgList.size())
          {
            String errmsg = m_msgBndl.getMessage("1164",true,new Object[] {diskGroupName, e.getMessage()});
            throw new OperationException(errmsg);
          }
         }
         catch (AlreadyExistsException e)
          {
            Trace.out("The volume " + volName + " already exists, number of tries = " + numTries);
            // numTries starts at 1 and is never reset when the disk group changes. Ten name
            // clashes in total, across all groups, end the loop with an error.
            if (++numTries > 10)
          {
              String errmsg = m_msgBndl.getMessage("1165",true);
              throw new OperationException(errmsg);
          }
         }
        }

        // Disk group and volume are saved on the image before the checkpoint succeeds, so a rerun
        // can rebuild volStorage from the image in the else branch below.
        dgname = diskGroup.getUserAssignedName();
        image.setDiskGroup(dgname);
        image.setVolume(volName);
        fact.updateImage(image);
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }
      else {
             volName = image.getVolume();
             dgname = image.getDiskGroup();
             volStorage = storageFact.getVolume(asmFact.getDiskGroup(dgname), volName);
      }

      ckptName = GHOperationType.IMG_CREATE.GH_IMG_CRFS.toString();

      m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

      if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {
        asmFact = ASMFactory.getInstance();

        // The first volume the ASM factory returns for this device, name and disk group is taken
        // as the one just created.
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(volStorage.getVolumeDevice(), volName, dgname);
        oracle.cluster.asm.Volume volume = volList.get(0);
        ACFS acfsStorage = storageFact.getACFS(volume);
        
        // Mount path is the images directory plus the internal image name plus a random number.
        // For example, image "db19" and number 4521 give ".../images/idb194521".
        mtPath = storagePath + File.separator + getInternalName(name, true) + (int)(Math.random() * 999999);
        acfsStorage.create(mtPath);

        new Util().getCRSHome();

        String[] CmdArgs = { " -d ", volStorage.getVolumeDevice(),
                             "-m", mtPath,
                             " -u ",new Util().getCRSUser(),
                             "-gh" };
        SuperUserCmd sCmd = new SuperUserCmd();
        Map<String,String> paramsMap = processParameters(params);
        getPListener(paramsMap);
        // The file system is set up through a privileged command that receives the volume device,
        // the mount path and the CRS user as arguments.
        sCmd.submit("GH_CreateFS", CmdArgs, null);
        m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }

      ckptName = GHOperationType.IMG_CREATE.GH_IMG_STFS.toString();

      m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

      if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))
      {
         // A file system that is already running is not an error, so this step also works when the
         // file system was started outside this run.
         acfs = asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
         try { acfs.start(); }
         catch (AlreadyRunningException e)
         {
           Trace.out("AlreadyRunningException:  " + e.getMessage());
         }

         Trace.out("End of ACFS creation for " + name);
         m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
      }
       else
      {
         // The start step already succeeded in an earlier run, so the handle is only looked up and
         // not started again.
         acfs = asmFact.getAsmClusterFileSystem(volStorage.getVolumeDevice());
      }
    }
    catch (AdminHelperException e) { throw new OperationException(e); }
    catch (NotExistsException e) { throw new OperationException(e); }
    catch (GridHomeServerException e) { throw new OperationException(e); }
    catch (GHCommonException e) { throw new OperationException(e); }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
    catch (UtilException e) { throw new OperationException(e); }

    return acfs;
  }

  /**
   * Creates a read-write snapshot called name and returns its path, made of the mount point,
   * SNAPSHOT_PATH and name. The file system is grown first when less than a quarter of its space
   * is free.
   */
  String createSnapShot(AsmClusterFileSystem acfs, String name, String parentName) 
  throws OperationException, MaxSnapReachedException, AlreadyExistsException
  {
    try
    {
      GHStorageFactory storageFact = GHStorageFactory.getInstance();
      String mtPt = acfs.getMountPoint();

      // increase the size if less than 25% of free space is remaining 
      // 25% is currently hardcoded
      OFSUtil acfsUtl = new OFSUtil();
      double freeSpace = acfsUtl.getOFSFreeSpace(mtPt).doubleValue();
      double totalSpace = acfsUtl.getOFSTotalSize(mtPt).doubleValue();
    
      Trace.out("freeSpace = " + freeSpace);
      Trace.out("totalSpace = " + totalSpace);
      // Example: 20 free out of 100 total gives 20, which is below 25, so the file system is
      // grown. A total of zero gives NaN or Infinity, which is not below 25, so no growth happens.
      double freePercent = (freeSpace/totalSpace)*100;
      Trace.out("percentage of free space = " + freePercent);
      if (freePercent < 25)
      {
        ASMFactory asmFact = ASMFactory.getInstance();
        // The increment is the current total divided by 2^30, plus one. A total of 100 * 2^30
        // gives 101, so the file system roughly doubles.
        int totalSizeGB = (int)(totalSpace/1073741824)+1;
        Trace.out("increment size = " + totalSizeGB);
        List<oracle.cluster.asm.Volume> volList = asmFact.getVolumes(acfs.getVolumeDevice(), acfs.getVolumeName(), acfs.getDiskGroup());
        oracle.cluster.asm.Volume volume = volList.get(0);
        ACFS acfsStorage = storageFact.getACFS(volume);
        acfsStorage.increaseSize(totalSizeGB,mtPt);
      }
      ACFSSnapShot ss = null;

      // When parentName is an existing snapshot on this mount point, the new snapshot is taken
      // from it. Otherwise it is taken from the file system itself.
      boolean isSnapshot = storageFact.isSNAP(parentName, mtPt);
      if(isSnapshot)
      {
        ss = storageFact.getACFSSnapShot(acfs, name, parentName);
      }
      else
      {
        ss = storageFact.getACFSSnapShot(acfs, name); 
      } 
        ss.create(SnapShotType.RW);
      return acfs.getMountPoint() + File.separator + GHConstants.SNAPSHOT_PATH + File.separator + name;
    }
    catch (CmdToolUtilException e) { throw new OperationException(e); }
    catch (NotExistsException e) { throw new OperationException(e); }
    catch (ASMException e) { throw new OperationException(e); }
    catch (AsmClusterFileSystemException e) { throw new OperationException(e); }
    catch (GHCommonException e)
    { 
      Trace.out("GHCommonException encountered");
      // MaxSnapReachedException is rethrown under its own type instead of being wrapped, so
      // callers can tell a snapshot limit apart from other failures.
      if (e instanceof MaxSnapReachedException)
      {
        Trace.out("exception is an instance of max snap reached expception");
        throw new MaxSnapReachedException(e);
      }
      throw new OperationException(e); 
    }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
  }

  /**
   * Deletes the snapshot called name from acfs. A snapshot that does not exist is treated as
   * already deleted, so calling this twice is harmless.
   */
  void deleteSnapShot(AsmClusterFileSystem acfs, String name) 
  throws OperationException
  {
    Trace.out("Deleting Snapshot " + name + " for ACFS " + acfs);
    try 
    {
      GHStorageFactory storageFact = GHStorageFactory.getInstance();
      ACFSSnapShot ss = null;
      ss = storageFact.getACFSSnapShot(acfs, name);
      ss.delete();
    }
    catch (NotExistsException e)
    {
      Trace.out("Ok to ignore, since snapshot not exists as shown by exception message: " + e.getMessage());
    }
    catch (GHStorageException e) { throw new OperationException(e); }
    catch (GHCommonException e) { throw new OperationException(e); }
  }
  
  /**
   * Returns the string "TRUE" only when wc is on ACFS and exactly one ACFS working copy of img
   * exists at wc's site. Otherwise it returns "FALSE", including when wc is not on ACFS or no such
   * copy is counted.
   */
  String isLastSnapOnImage(WorkingCopy wc, Image img) throws OperationException
  {
    try
    {
      String isLastSnap = "FALSE";
      if(wc.isClientOnACFS())
      {
        List<WorkingCopy> wcList = getWorkingCopyForImage(img);
        int numSnaps = 0;
        for(WorkingCopy imgWC : wcList)
        {
          // Only working copies on ACFS at the same site as wc are counted. Copies of the image at
          // other sites or off ACFS do not change the result.
          if (imgWC.isClientOnACFS() && imgWC.getSiteName().equals(wc.getSiteName()))
          {
            ++numSnaps;
          }
        }

        if (numSnaps == 1)
        {
          isLastSnap = "TRUE";
        }
      }

      Trace.out("isLastSnap = " + isLastSnap);

      return isLastSnap;
    }
    catch (ImageException e) { throw new OperationException(e); }
    catch (RepositoryException e) { throw new OperationException(e); }
    catch (WorkingCopyException e) { throw new OperationException(e); }
  }

  /**
   * Returns the first ACFS whose trimmed mount point is a prefix of the trimmed home, or null when
   * none matches. With nested mount points, the list order decides which one is returned.
   */
  AsmClusterFileSystem findACFS(String home) 
  throws NotExistsException, OperationException
  {
    try 
    {
      Trace.out( "Looking for ACFS with home = " + home);
      ASMFactoryImpl fact = ASMFactoryImpl.getInstance();
      List<AsmClusterFileSystem> acfsList = fact.getAsmClusterFileSystems();
      for (AsmClusterFileSystem acfs : acfsList)
      {
        if (home.trim().startsWith(acfs.getMountPoint().trim()))
        {
          Trace.out("found acfs with mountpoint = " + acfs.getMountPoint());
          return acfs;
        }
      }
      return null;
    }
    catch (AsmClusterFileSystemException e) { throw new OperationException(e); }
    catch (SoftwareModuleException e) { throw new OperationException(e); }
  }
  
}
