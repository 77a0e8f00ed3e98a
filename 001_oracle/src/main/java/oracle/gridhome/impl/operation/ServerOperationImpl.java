/*
 * Serves the server side of the ServerOperation interface. Each method takes raw params and args
 * strings and returns a result string built by GridHomeActionResult. Role, image, series,
 * working-copy and user commands go straight to the shared ServerCommon helper. Checkpoint, cancel
 * and UID queries go to BaseCommonOperation. The remaining methods parse their input through
 * ServerCommon, then read or update images, working copies, sites and OS users through the
 * repository factories. Most checked failures are logged and returned as exception output instead
 * of being thrown. The two cleanup methods first stop and remove an NFS export, then update
 * repository records.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.ClientDisabledCheckException;
import oracle.gridhome.operation.ClientDisabledException;
import oracle.gridhome.operation.ServerOperation;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.BuiltInRoles;
import oracle.gridhome.repository.EntityAlreadyExistsException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.Role;
import oracle.gridhome.repository.RoleException;
import oracle.gridhome.repository.RoleFactory;
import oracle.gridhome.repository.Site;
import oracle.gridhome.repository.SiteException;
import oracle.gridhome.repository.SiteFactory;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

public class ServerOperationImpl implements ServerOperation
{
  /**
   * Shared helper that parses params and args, gives access to the repository, and carries out
   * most entity commands. It is set once by the constructor and never reassigned.
   */
  private ServerCommon        m_serverCommon = null;
  /**
   * Receives every checkpoint, cancel and UID-state call in this class. Like m_serverCommon, it is
   * fixed at construction.
   */
  private BaseCommonOperation m_BcOp         = null;

  /**
   * Stores both collaborators as given, with no checks. A null argument only shows up as a
   * NullPointerException on the first method that uses it.
   */
  public ServerOperationImpl(ServerCommon sc, BaseCommonOperation BcOp)
  {
    m_serverCommon = sc;
    m_BcOp = BcOp;
  }

  /**
   * From here through configWorkingCopyGHS, each command passes its params and args unchanged to
   * the ServerCommon method of the matching name. That method's string is returned as the final
   * result, and any GHException it throws reaches the caller untouched.
   */
  @Override
  public String addRoleGHS(String params, String args) throws GHException
  {
    return m_serverCommon.addRole(params, args);
  }

  @Override
  public String configRoleGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configRole(params, args);
  }

  @Override
  public String configClientGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configClient(params, args);
  }

  @Override
  public String configServerGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configServer(params, args);
  }

  @Override
  public String deleteRoleGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteRole(params, args);
  }

  @Override
  public String grantRoleGHS(String params, String args) throws GHException
  {
    return m_serverCommon.grantRole(params, args);
  }

  @Override
  public String revokeRoleGHS(String params, String args) throws GHException
  {
    return m_serverCommon.revokeRole(params, args);
  }

  @Override
  public String addImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.addImage(params, args);
  }

  @Override
  public String importIntoImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.importIntoImage(params, args);
  }

  @Override
  public String deleteImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteImage(params, args);
  }

  @Override
  public String configImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configImage(params, args);
  }

  @Override
  public String exportFromImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.exportFromImage(params, args);
  }

  @Override
  public String promoteImageGHS(String params, String args) throws GHException
  {
    return m_serverCommon.promoteImage(params, args);
  }

  @Override
  public String addImageVisibilityGHS(String params, String args) throws GHException
  {
    return m_serverCommon.addImageVisibility(params, args);
  }

  @Override
  public String delImageVisibilityGHS(String params, String args) throws GHException
  {
    return m_serverCommon.delImageVisibility(params, args);
  }

  @Override
  public String addSeriesGHS(String params, String args) throws GHException
  {
    return m_serverCommon.addSeries(params, args);
  }

  @Override
  public String insertImageIntoSeriesGHS(String params, String args) throws GHException
  {
    return m_serverCommon.insertImageIntoSeries(params, args);
  }

  @Override
  public String deleteSeriesGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteSeries(params, args);
  }

  @Override
  public String deleteImageFromSeriesGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteImageFromSeries(params, args);
  }

  @Override
  public String configSeriesGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configSeries(params, args);
  }

  @Override
  public String addWorkingCopyGHS(String params, String args) throws GHException
  {
    return m_serverCommon.addWorkingCopy(params, args);
  }

  @Override
  public String deleteWorkingCopyGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteWorkingCopy(params, args);
  }

  @Override
  public String configWorkingCopyGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configWorkingCopy(params, args);
  }

  /**
   * Parses the args and checks that the working copy named by the WORKINGCOPY option can be
   * fetched. A bad argument or a failed lookup produces exception output carrying that failure's
   * message.
   */
  public String exportWorkingCopyGHS(String params, String args) throws GHException
  {
    Map<String, String> argsMap = null;
    try
    {
      Trace.out("Going to process arguments");
      // An unparsable args string ends the call with exception output, so argsMap is non-null
      // after this block.
      argsMap = m_serverCommon.processArgs(args);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
    try
    {
      // The returned working copy is discarded; the call only proves the working copy exists and
      // is readable.
      m_serverCommon.getWorkingCopy(wcName);
    } catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    return GridHomeActionResult.genExceptionOutput(new String[]{"NOT IMPLEMENTED"});
  }

  /**
   * Gathers the attributes of one working copy and of the image it is built from, and returns them
   * as key=value strings. The working copy is chosen by the wcName argument, not by args. Args are
   * still parsed, so malformed args still fail the call.
   */
  @Override
  public String fetchWCInfoGHS(String params, String args, String wcName) throws GHException
  {
    Map<String, String> argsMap = null;
    String dbNames = null;
    String mntPath = null;
    String uname = null;
    String siteName = null;
    String imageType = null;
    String wcver = "";
    WorkingCopy wc = null;
    Image img = null;
    ImageType imgType = null;
    String obase = null;
    // Boolean attributes are kept as the strings "TRUE" or "FALSE" because they go straight into
    // the key=value output. Each starts as "FALSE" and flips only when its predicate holds.
    String isComplete = "FALSE";
    String storageType = null;
    String localDG = null;
    String localVol = null;
    String isLocalACFS = "FALSE";
    String homePath = null;
    String localShared = "FALSE";
    String isLastSnap = "FALSE";
    String imgName = null;
    String patches = "";
    String bugs = "";
    // These three flags are null when the matching internal parameter is absent. The tests below
    // check for null before comparing with "TRUE".
    String isQueryWC = null;
    String isAddDB = null;
    String isAddImg = null;

    // Parameter processing runs outside the try blocks, so anything it throws propagates to the
    // caller instead of becoming exception output.
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    isQueryWC = paramsMap.get(InternalParameter.IS_QUERY_WC.toString());
    isAddDB = paramsMap.get(InternalParameter.IS_ADD_DB.toString());
    isAddImg = paramsMap.get(InternalParameter.IS_ADD_IMG.toString());

    try
    {
      Trace.out("Going to process arguments");
      argsMap = m_serverCommon.processArgs(args);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    try
    {
      wc = m_serverCommon.getWorkingCopy(wcName);
      // The image is looked up by the working copy's name through ServerCommon, so its name, type
      // and version describe the image behind this working copy.
      img = m_serverCommon.getImage(wcName);
      imgName = img.getImageName();
      imgType = img.getImageType();
      Trace.out("wc name is " + wcName);
      mntPath = wc.getMntPath();
      siteName = wc.getSiteName();

      // When the image has no database software version, wcver stays the empty string, and the
      // output carries "wcver=" with no value.
      Version ver = img.getdbswVersion();
      if (ver != null)
      {
        wcver = ver.toString4();
      }

      uname = wc.getOwner().getUserName();
      // The owner name is split, and its first element is the OS user later passed to the patch
      // and bug queries. The unsplit uname is what appears in the output.
      String[] usrArr = ServerCommon.splitClientID(uname);
      String wcOwner = usrArr[0];
      imageType = imgType.toString();
      obase = wc.getOBase();
      Trace.out("imgName=%s, imageType=%s", new Object[]{imgName, imageType});
      Trace.out("mntPath=%s, siteName=%s, wcver=%s, uname=%s, obase=%s", new Object[]{mntPath, siteName, wcver, uname, obase});

      if (wc.isComplete())
      {
        isComplete = "TRUE";
      }
      // getStorageType must return non-null here, since its toString result is taken directly.
      storageType = wc.getStorageType().toString();
      localDG = wc.getClientDiskGroup();
      localVol = wc.getClientVolume();
      Trace.out("isComplete=%s, storageType=%s, localDG=%s, localVol=%s", new Object[]{isComplete, storageType, localDG, localVol});
      if (wc.isClientOnACFS())
      {
        isLocalACFS = "TRUE";
      }
      homePath = wc.getHomePath();
      if (wc.isShared())
      {
        localShared = "TRUE";
      }
      Trace.out("isLocalACFS=%s, homePath=%s, localShared=%s", new Object[]{isLocalACFS, homePath, localShared});

      // Get the dbNames as a list String.
      // Cluster name = site name for working copies
      if (imgType == ImageType.ORACLEDBSOFTWARE)
      {
        String ghsClusterName = new ClusterUtil().getClusterName();
        if (siteName.equals(ghsClusterName))
        { // The working copy is local cluster
          OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
          List<String> dbNameList = dbHomeImpl.getDatabaseNames(homePath);
          // List.toString yields the bracketed form, for example "[db1, db2]", and that exact text
          // goes to the output.
          dbNames = dbNameList.toString();
          // Patches are read when IS_QUERY_WC or IS_ADD_IMG is "TRUE". Bugs are read when
          // IS_ADD_DB or IS_ADD_IMG is "TRUE". So an add-image call gets both, and a call with
          // none of the flags gets neither.
          if ((isQueryWC != null && isQueryWC.equals("TRUE")) ||
              (isAddImg != null && isAddImg.equals("TRUE")))
          {
            // Call OracleDBHomeImpl to get the patch list.
            patches = dbHomeImpl.getIdPatches(homePath, img.getdbswVersion(), wcOwner);
          }
          if ((isAddDB != null && isAddDB.equals("TRUE")) ||
              (isAddImg != null && isAddImg.equals("TRUE")))
          { 
            // Call OracleDBHomeImpl to get the list of bugs fixed.
            bugs = dbHomeImpl.getBugNumbers(homePath, img.getdbswVersion(), wcOwner);
          }
        }
      }
      Trace.out("dbNames = " + dbNames);
      Trace.out("patches = " + patches);
      Trace.out("fixed bugs list = " + bugs);
      // find if this is the last snapshot
      isLastSnap = m_serverCommon.isLastSnapOnImage(wc, img);
      Trace.out("isLastSnap = " + isLastSnap);
    } catch (ClusterUtilException e)
    {
      Trace.out("ClusterUtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    // Fill the output array with wc attributes
    return GridHomeActionResult.genSuccessRetValue(new String[]{"imageType=" + imageType,
                                                                "mntPath="
                                                                    + mntPath, "uname="
                                                                    + uname, "siteName="
                                                                    + siteName, "wcver="
                                                                    + wcver, "obase="
                                                                    + obase,
                                                                "storageType="
                                                                    + storageType, "localDG="
                                                                    + localDG, "localVol="
                                                                    + localVol, "localACFS="
                                                                    + isLocalACFS, "imageName="
                                                                    + imgName, "homePath="
                                                                    + homePath, "localShared="
                                                                    + localShared, "localLastSnap="
                                                                    + isLastSnap, "isComplete="
                                                                    + isComplete, "dbnames="
                                                                    + dbNames, "idPatches="
                                                                    + patches, "wcBugNumbers="
                                                                    + bugs});
  }

  /**
   * Reports one image's attributes as key=value strings. For a complete image it adds its ACFS
   * details and, if asked, checks that a database template path exists inside the image home.
   */
  @Override
  public String fetchImgInfoGHS(String params, String args, String imgName) throws GHException
  {
    String imageType = null;
    String imageSize = null;
    String imver = "";
    String homePath = null;
    String platform = null;
    String volDev = null;
    String acfsName = null;
    String isComplete = "FALSE";
    String isFSRunning = null;
    String callMethod = null;
    Image img = null;
    String dbtmplPath = null;
    String isValidDbTmplPath = null;
    String bugNumbers = null;

    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    // TMPLPATH is optional. Without it the validation step is skipped and the output carries
    // "isValiddbTmplPath=null".
    dbtmplPath = paramsMap.get(InternalParameter.TMPLPATH.toString());

    try
    {
      ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
      img = ifact.fetchImage(imgName);
      Version ver = img.getdbswVersion();
      if (ver != null)
      {
        imver = ver.toString4();
      }
      imageType = img.getImageType().toString();
      // The size from getImageSize is rendered as a plain decimal string.
      imageSize = new Integer(img.getImageSize()).toString();
      homePath = img.getHomePath();
      platform = img.getPlatform();
      List<String> bugNums = img.getBugNumbersList();
      // Bug numbers are joined with commas and the trailing comma is removed. For example, [111,
      // 222] builds "111,222," and deleteCharAt trims it to "111,222". An empty list skips the
      // loop and leaves "".
      StringBuilder bugs = new StringBuilder();
      if (!bugNums.isEmpty())
      {
        for (String bug : bugNums)
        {
          bugs.append(bug);
          bugs.append(",");
        }
        bugs.deleteCharAt(bugs.length() - 1);
      }
      bugNumbers = bugs.toString();
      // ACFS volume device, file system name and running state are looked up only for complete
      // images. For incomplete images volDev, acfsName and isFSRunning stay null and appear as
      // "null" in the output.
      if (img.isComplete())
      {
        isComplete = "TRUE";
        AsmClusterFileSystem acfs = m_serverCommon.findACFS(homePath);
        volDev = acfs.getVolumeDevice();
        acfsName = acfs.getName();
        if (acfs.isRunning())
        {
          isFSRunning = "TRUE";
        } else
        {
          isFSRunning = "FALSE";
        }
      }
      // validate the db template path if the user has provided
      Trace.out("Validating db template path....");
      // Validation needs a complete image and a value containing a colon. Only the text after the
      // colon is used, as a path relative to the image home.
      if (dbtmplPath != null && img.isComplete() && (dbtmplPath.contains(":")))
      {
        Trace.out("template path is......." + dbtmplPath);
        String[] tmpArray = dbtmplPath.split(":");
        // String.split drops trailing empty strings and splits at every colon. So "x:a/b.dbt"
        // gives two parts and is checked, while "x:" (one part) and "x:a:b" (three parts) leave
        // isValidDbTmplPath null.
        if (tmpArray.length == 2)
        {
          String tmplImgPath = img.getHomePath();
          Trace.out("Image Home path: " + tmplImgPath);
          // For example, a home of /img/h and a template part of a/b.dbt resolve to /img/h/a/b.dbt
          // on the server's local file system.
          String tmplpath = tmplImgPath + File.separator + tmpArray[1];
          File tmplFile = new File(tmplpath);
          Trace.out("Template path is..." + tmplpath);
          if (!tmplFile.exists())
          {
            Trace.out("Template file path " + tmplpath + " does not exist");
            isValidDbTmplPath = "FALSE";
          } else
          {
            Trace.out("Template file path " + tmplpath + " exists");
            isValidDbTmplPath = "TRUE";
          }
        }
        Trace.out("Is template path exists value..." + isValidDbTmplPath);
      }
    } catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    // Fill the output array with image attributes
    return GridHomeActionResult.genSuccessRetValue(new String[]{"imageType=" + imageType,
                                                                "imver=" + imver, "imgSize="
                                                                    + imageSize, "homePath="
                                                                    + homePath, "platform="
                                                                    + platform,
                                                                "isValiddbTmplPath=" + isValidDbTmplPath,
                                                                "imFSdev=" + volDev,
                                                                "imFSname=" + acfsName,
                                                                "isComplete=" + isComplete,
                                                                "isFSRunning=" + isFSRunning,
                                                                "imgBugNumbers=" + bugNumbers});
  }

  /**
   * Finishes an image import. It stops and removes the image's NFS export, gives the home back to
   * the CRS user, records size, platform, patches and bug numbers, and finally marks the image
   * complete and stores it. Any failure before updateImage returns exception output before the
   * record is written.
   */
  @Override
  public String cleanupImgExportFSGHS(String params, String args) throws GHException
  {
    Map<String, String> argsMap = null;
    Map<String, String> paramsMap = null;
    try
    {
      Trace.out("importIntoImage: going to process argsMap");
      argsMap = m_serverCommon.processArgs(args);
      // Params are parsed inside the same try as args, but only InvalidActionArgumentException is
      // handled for this pair of calls.
      paramsMap = m_serverCommon.processParameters(params);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    try
    {
      String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
      String srcPath = argsMap.get(GridHomeOption.PATH.toString());
      String pathOwner = argsMap.get(GridHomeOption.PATHOWNER.toString());
      // The export name comes from the image name with the flag true. Working-copy cleanup uses
      // false. The same derived name identifies both the export to stop and the one the superuser
      // command removes.
      String expName = ServerCommon.getInternalName(imageName, true);
      Trace.out("Stopping and removing Export file system");
      HANFSFactory nfsfact = HANFSFactory.getInstance();
      ExportFS expfs = nfsfact.getExportFS(expName);
      // Here an already stopped export is not tolerated. AlreadyStoppedException falls to its
      // catch below and ends the call before removal.
      expfs.stop(true);
      SuperUserCmd sCmd = new SuperUserCmd();
      ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
      // Removal runs as a privileged command named GH_RemoveExportFS, with progress reported to
      // the listener built from params.
      sCmd.submit("GH_RemoveExportFS", new String[]{"-name", expName}, plsnr);
      ImageFactory imageFact = ImageFactory.getInstance(m_serverCommon.getRepository());
      Image image = imageFact.fetchImage(imageName);
      ImageType imgType = image.getImageType();
      String homePath = image.getHomePath();
      Trace.out("changing ownership of image home" + homePath);
      SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
      SoftwareHome swHome = swfact.getSoftwareHome(imgType);
      // Ownership of the whole image home is handed to the CRS user returned by Util, whatever its
      // owner was during the import.
      swHome.changeOwner(homePath, new Util().getCRSUser());
      Trace.out("change owner done updating image");
      String imgSizeStr = paramsMap.get(InternalParameter.IMAGE_SIZE.toString());
      Trace.out("image size is " + imgSizeStr);
      // IMAGE_SIZE must be present and hold a decimal integer. Integer.parseInt throws
      // NumberFormatException on null or non-numeric text, and no catch here handles it.
      image.setImageSize(Integer.parseInt(imgSizeStr));
      Trace.out("Image Size set successfully");
      List<String> patches = new ArrayList<String>();
      List<String> bugNumbers = new ArrayList<String>();

      // Only database software images get a platform detected from the home and patch and bug
      // lists split from comma-separated params. For example, "111,222" becomes [111, 222]. Other
      // image types store the two empty lists created above.
      if (imgType == ImageType.ORACLEDBSOFTWARE)
      {
        OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
        String imgPl = dbHomeImpl.getPathPlatform(homePath);
        image.setPlatform(imgPl);
        Trace.out("Image platform is set successfully");
        String patchesStr = paramsMap.get(InternalParameter.ID_PATCHES.toString());
        String bugNumsStr = paramsMap.get(InternalParameter.BUG_NUMS.toString());
        patches = Arrays.asList(patchesStr.split(","));
        bugNumbers = Arrays.asList(bugNumsStr.split(","));
      }
      image.setPatchesList(patches);
      Trace.out("Image patches were set successfully");
      image.setBugNumbersList(bugNumbers);
      Trace.out("Image bugNumers were set successfully");

      // The complete flag is set after every other attribute, and updateImage is the single
      // repository write in this method.
      image.setComplete(true);
      imageFact.updateImage(image);
      Trace.out("update image done");
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (AlreadyStoppedException e)
    {
      Trace.out("AlreadyStoppedException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (SoftwareHomeException e)
    {
      Trace.out("SoftwareHomeException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /*
   * This method call marks a working copy as complete.
   */
  @Override
  public String setWcCompleteGHS(String params, String args) throws GHException
  {
    Map<String, String> argsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs(args);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    try
    {
      // The working copy is fetched, its complete flag set, and the record written back with
      // updateWorkingCopy. Both the lookup and the write go through the same factory instance.
      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_serverCommon.getRepository());
      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
      Trace.out("updating wc");
      wc.setComplete(true);
      wcfact.updateWorkingCopy(wc);
      Trace.out("update wc done");
      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Passes the call to ServerCommon.gateOperation. A disabled client, a failed disabled-state
   * check or an operation error becomes exception output instead of being thrown.
   */
  @Override
  public String gateOperationGHS(String params, String args) throws GHException
  {
    try
    {
      return m_serverCommon.gateOperation(params, args);
    } catch (ClientDisabledException e)
    {
      Trace.out("ClientDisabledException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (ClientDisabledCheckException e)
    {
      Trace.out("ClientDisabledCheckException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Records a client cluster's connection details on its site record. It then makes sure the
   * calling user at that cluster exists as an OS user holding the GH_CA built-in role.
   */
  @Override
  public String updateGHCinfoGHS(String params) throws GHException
  {
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    String userName = paramsMap.get(InternalParameter.USERNAME.toString());
    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    // The exception status is built up front so every catch can prefix it to a message that names
    // the cluster, instead of returning the raw exception text.
    String exceptStatus = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);

    try
    {
      SiteFactory sfact = SiteFactory.getInstance(m_serverCommon.getRepository());
      Site site = sfact.fetchSite(clusterName);
      String version = paramsMap.get(InternalParameter.VERSION.toString());
      String ghcHostname = paramsMap.get(InternalParameter.GHC_HOST.toString());
      String ghcPort = paramsMap.get(InternalParameter.GHC_PORT.toString());
      String subnet = paramsMap.get(InternalParameter.SUBNET.toString());
      String diskGroupName = paramsMap.get(InternalParameter.DISKGROUPNAME.toString());
      String clusterGUID = paramsMap.get(InternalParameter.CLUSTER_GUID.toString());
      Trace.out("Updating Site with version: %s\nghcHostname: %s\n ghcPort: %s\n Subnet: %s\n " + "diskGroupName: %s\n cluster GUID %s\n", new Object[]{version, ghcHostname, ghcPort, subnet, diskGroupName, clusterGUID});
      // Host, port, GUID, version, subnet and CRS user are overwritten unconditionally, so a
      // missing parameter stores null for that field.
      site.setHostName(ghcHostname);
      site.setPort(ghcPort);
      site.setClusterGUID(clusterGUID);
      site.setghcVersion(version);
      site.setSubnet(subnet);
      site.setCRSUser(userName);
      // A disk group name also marks ACFS as available. Without one, the site's existing disk
      // group and ACFS flag are left as they were.
      if (diskGroupName != null)
      {
        site.setDiskGroupName(diskGroupName);
        site.setACFSAvailable(true);
      }
      sfact.updateSite(site);

      // Add the caller as the client admin of this client
      String clientID = ServerCommon.getClientID(userName, clusterName);
      OSUserFactory osfact = OSUserFactory.getInstance(m_serverCommon.getRepository());
      try
      {
        osfact.fetchUser(clientID);
      } catch (EntityNotExistsException enee)
      {
        try
        {
          OSUser osUser = osfact.buildUser(clientID);
          List<Role> rolelist = new ArrayList<Role>();
          RoleFactory rfact = RoleFactory.getInstance(m_serverCommon.getRepository());
          Role role = rfact.fetchRole(BuiltInRoles.GH_CA.toString());
          rolelist.add(role);
          osUser.setRoles(rolelist);
          osfact.storeUser(osUser);
        } catch (EntityAlreadyExistsException eaee)
        {
        }
      }

      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (SiteException e)
    {
      Trace.out("SiteException: " + e.getMessage());
      String output = GridHomeActionResult.generateOutput("PrGo", "1092", true, new String[]{clusterName});
      return exceptStatus + output;
    } catch (OSUserException e)
    {
      Trace.out("OSUserException: " + e.getMessage());
      String output = GridHomeActionResult.generateOutput("PrGo", "1092", true, new String[]{clusterName});
      return exceptStatus + output;
    } catch (RoleException e)
    {
      Trace.out("RoleException: " + e.getMessage());
      String output = GridHomeActionResult.generateOutput("PrGo", "1092", true, new String[]{clusterName});
      return exceptStatus + output;
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      String output = GridHomeActionResult.generateOutput("PrGo", "1092", true, new String[]{clusterName});
      return exceptStatus + output;
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      String output = GridHomeActionResult.generateOutput("PrGo", "1074", true, new String[]{clusterName});
      return exceptStatus + output;
    }
  }

  /**
   * Applies client-side storage details to a working copy, and the disk group to the site. It sets
   * the caller as creator and, when the computed owner differs from the stored one, replaces the
   * working copy's ACE list and owner.
   */
  @Override
  public String updateWCInfoGHS(String params, String args) throws GHException
  {
    Map<String, String> argsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs(args);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    // Params are parsed outside the try, so a failure there propagates instead of becoming
    // exception output.
    Map<String, String> paramsMap = m_serverCommon.processParameters(params);
    String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

    try
    {
      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_serverCommon.getRepository());
      String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
      WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
      Trace.out("updating wc");

      SiteFactory sfact = SiteFactory.getInstance(m_serverCommon.getRepository());
      Site site = sfact.fetchSite(clusterName);

      String localDG = paramsMap.get(InternalParameter.LOCAL_DG.toString());
      String localVol = paramsMap.get(InternalParameter.LOCAL_VOL.toString());
      String localShared = paramsMap.get(InternalParameter.LOCAL_SHARED.toString());
      String localHomePath = paramsMap.get(InternalParameter.LOCAL_HOMEPATH.toString());
      Trace.out("localDG = " + localDG);
      Trace.out("localVol = " + localVol);
      Trace.out("localShared = " + localShared);
      Trace.out("localHomePath = " + localHomePath);

      // A local disk group is written to both the working copy and the site. The site is saved at
      // once, before the working copy, so that change persists even if a later step fails.
      if (localDG != null)
      {
        wc.setClientDiskGroup(localDG);
        site.setDiskGroupName(localDG);
        sfact.updateSite(site);
      }

      if (localVol != null)
      {
        wc.setClientVolume(localVol);
      }
      // Having both a disk group and a volume marks the working copy as on ACFS and shared. A
      // "TRUE" LOCAL_SHARED also marks it shared. Nothing here sets either flag to false, so a
      // rerun with fewer params keeps earlier flags.
      if (localDG != null && localVol != null)
      {
        // This is an ACFS WC
        wc.setClientOnACFS(true);
        wc.setShared(true);
      }
      if (localShared != null && localShared.equals("TRUE"))
      {
        wc.setShared(true);
      }
      if (localHomePath != null)
      {
        // The local home path becomes both the client path and the home path of the working copy.
        wc.setClientPath(localHomePath);
        wc.setHomePath(localHomePath);
      }

      // Set the Owner of wc
      String clientSite = argsMap.get(GridHomeOption.CLIENT.toString());
      // The owner's client is the CLIENT option, else the caller's cluster. The owner's user is
      // the USER option, else the caller's USERNAME. For example, USER=u1 with no CLIENT on
      // cluster c1 gives the client ID for u1 at c1. The creator is always the caller at the
      // caller's cluster.
      String client = (clientSite == null) ? clusterName : clientSite;
      String userName = paramsMap.get(InternalParameter.USERNAME.toString());
      String user = null;
      String userOpt = argsMap.get(GridHomeOption.USER.toString());
      if (userOpt != null)
      {
        user = ServerCommon.getClientID(userOpt, client);
      }
      else
      {
        user = ServerCommon.getClientID(userName, client);
      }

      String creator = ServerCommon.getClientID(userName, clusterName);
      wc.setCreator(creator);
      // The working copy is saved before the owner check. The ACE list and owner are changed only
      // when the stored owner name differs from the computed client ID, so a rerun with the same
      // user and client leaves them alone.
      wcfact.updateWorkingCopy(wc);

      if (!wc.getOwner().getUserName().equals(user))
      {
        Trace.out("On rerun of the command, user@client changed.");
        // The ACE list is rewritten for the new owner and creator before the owner itself is
        // changed.
        m_serverCommon.setACEListOfWC(wcName, user, creator);
        m_serverCommon.setOwnerOfWC(wcName, user);
      }
      Trace.out("update wc done");

      return GridHomeActionResult.genSuccessOutput(new String[0]);

    } catch (SiteException e)
    {
      Trace.out("SiteException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Tears down a working copy's NFS export, then updates its record and deletes its snapshot on
   * the image's ACFS. The teardown phase tolerates an export that is already stopped or already
   * removed, and in both cases goes on to the second phase.
   */
  @Override
  public String cleanupWCExportFSGHS(String params, String args) throws GHException
  {
    Map<String, String> argsMap = null;
    Map<String, String> paramsMap = null;
    try
    {
      argsMap = m_serverCommon.processArgs(args);
      paramsMap = m_serverCommon.processParameters(params);
    } catch (InvalidActionArgumentException e)
    {
      Trace.out("InvalidActionArgumentException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }

    String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

    try
    {
      // unexport exportfs for working copy in process
      String wcInternalName = ServerCommon.getInternalName(wcName, false);
      Trace.out("Stopping and removing Export file system " + wcInternalName);
      HANFSFactory nfsfact = HANFSFactory.getInstance();
      ExportFS expfs = nfsfact.getExportFS(wcInternalName);
      try
      {
        expfs.stop(true);
      } catch (AlreadyStoppedException e)
      {
        Trace.out("exportfs has already been stopped as shown: " + e.getMessage());
      }
      SuperUserCmd sCmd = new SuperUserCmd();
      ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);
      sCmd.submit("GH_RemoveExportFS", new String[]{"-name", wcInternalName}, plsnr);
    } catch (NotExistsException e)
    {
      Trace.out("exportfs has already been removed as shown: " + e.getMessage());
      // do nothing
    } catch (SoftwareModuleException e)
    {
      Trace.out("SoftwareModuleException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (UtilException e)
    {
      Trace.out("UtilException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
    try
    {
      WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_serverCommon.getRepository());
      WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
      Trace.out("workingcopy homePath = " + wc.getHomePath());
      // when the client is not on ACFS, the home path becomes the mount path
      if (!wc.isClientOnACFS())
        wc.setHomePath(wc.getMntPath());
      wcfact.updateWorkingCopy(wc);

      ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
      String imageName = wc.getImageName();
      Trace.out("workingcopy's image name = " + imageName);
      Image image = ifact.fetchImage(imageName);
      String imgHomePath = image.getHomePath();
      Trace.out("image home path " + imgHomePath);
      // The snapshot is located on the ACFS that holds the image's home, not the working copy's
      // home, and is deleted by the working copy's internal name.
      AsmClusterFileSystem acfs = m_serverCommon.findACFS(imgHomePath);
      m_serverCommon.deleteSnapShot(acfs, ServerCommon.getInternalName(wcName, false));

      return GridHomeActionResult.genSuccessOutput(new String[0]);
    } catch (ACEException e)
    {
      Trace.out("ACEException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (EntityNotExistsException e)
    {
      Trace.out("EntityNotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (ImageException e)
    {
      Trace.out("ImageException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (NotExistsException e)
    {
      Trace.out("NotExistsException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (RepositoryException e)
    {
      Trace.out("RepositoryException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (WorkingCopyException e)
    {
      Trace.out("WorkingCopyException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Maps the CHKPT_STATE parameter to a GHCheckPointState member and passes it on. isStart is true
   * only for CKPTSTART. The state lookup's GHCommonException becomes exception output, like
   * OperationException.
   */
  @Override
  public String writeGHCheckpointGHS(String params, String args, String ckptName) throws GHException
  {
    try
    {
      Map<String, String> paramsMap = m_serverCommon.processParameters(params);
      String ckptState = paramsMap.get(InternalParameter.CHKPT_STATE.toString());
      Trace.out("checkpoint state= " + ckptState);
      GHCheckPointState ckptStateEnum = GHCheckPointState.getEnumMember(ckptState);
      boolean isStart = false;
      if (ckptStateEnum == GHCheckPointState.CKPTSTART)
        isStart = true;
      return m_BcOp.writeGHCheckpoint(params, args, ckptName, ckptStateEnum, isStart);
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    } catch (GHCommonException e)
    {
      Trace.out("GHCommonException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Checkpoint property writes pass params, args and the checkpoint name through unchanged. Only
   * OperationException is turned into exception output.
   */
  @Override
  public String writeGHCheckpointPropertyGHS(String params, String args, String ckptName) throws GHException
  {
    try
    {
      Trace.out("Check point name = " + ckptName);
      return m_BcOp.writeGHCheckpointProperty(params, args, ckptName);
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  @Override
  public String writeGHCheckpointPropertyDataGHS(String params, String args, String ckptName) throws GHException
  {
    try
    {
      Trace.out("Check point name = " + ckptName);
      return m_BcOp.writeGHCheckpointPropertyData(params, args, ckptName);
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * Each read wraps the value returned by BaseCommonOperation under the key ckptState. The
   * property and property-data reads, the delete and the existence check below all reuse that same
   * key.
   */
  @Override
  public String readGHCheckpointGHS(String params, String args, String ckptName) throws GHException
  {

    try
    {
      String ckptState = m_BcOp.readGHCheckpoint(params, args, ckptName);
      Trace.out("checkpoint state read in readGHCheckpointGHS is " + ckptState);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"ckptState=" + ckptState});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  @Override
  public String readGHCheckpointPropertyGHS(String params, String args, String ckptName) throws GHException
  {

    try
    {
      String ckptState = m_BcOp.readGHCheckpointProperty(params, args, ckptName);
      Trace.out("checkpoint state read in readGHCheckpointGHS is " + ckptState);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"ckptState=" + ckptState});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  @Override
  public String readGHCheckpointPropertyDataGHS(String params, String args, String ckptName) throws GHException
  {

    try
    {
      String ckptState = m_BcOp.readGHCheckpointPropertyData(params, args, ckptName);
      Trace.out("checkpoint state read in readGHCheckpointGHS is " + ckptState);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"ckptState=" + ckptState});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  @Override
  public String deleteGHCkptFileGHS(String params, String args, String ckptFileName) throws GHException
  {

    // The delete result is returned as reported by BaseCommonOperation, under the ckptState key,
    // rather than as a separate success flag.
    String isCkptDeleted = null;
    try
    {
      isCkptDeleted = m_BcOp.deleteGHCkptFile(params, args, ckptFileName);
      Trace.out("checkpoint file name is..." + ckptFileName);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"ckptState=" + isCkptDeleted});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  @Override
  public String isGHCheckpointExistsGHS(String params, String args, String ckptName) throws GHException
  {
    try
    {
      // The existence answer is passed through as the string BaseCommonOperation returns, under
      // the ckptState key.
      String isCkptExists = m_BcOp.isGHCheckpointExists(params, args, ckptName);
      Trace.out("Is checkpoint exits ?: " + isCkptExists);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"ckptState=" + isCkptExists});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }

  /**
   * User configuration, privilege validation, user deletion and template path export each go
   * straight to the ServerCommon method of the matching name, and that method's string is returned
   * unchanged.
   */
  @Override
  public String configUserGHS(String params, String args) throws GHException
  {
    return m_serverCommon.configUser(params, args);
  }

  @Override
  public String validateUserPrivsGHS(String params, String args, String opType, String holderType) throws GHException
  {
    return m_serverCommon.validateUserPrivs(params, args, opType, holderType);
  }

  @Override
  public String deleteUserGHS(String params, String args) throws GHException
  {
    return m_serverCommon.deleteUser(params, args);
  }

  @Override
  public String exporttmplPathGHS(String params, String args) throws GHException
  {
    return m_serverCommon.exporttmplPath(params, args);
  }

  /**
   * No GHException is declared here. The string from BaseCommonOperation.cancelOperation is
   * returned exactly as it comes back.
   */
  @Override
  public String cancelOperationGHS(String params, String args)
  {
    return m_BcOp.cancelOperation(params, args);
  }

  @Override
  public String isUIDSetGHS(Integer uid)throws GHException
  {
    try
    {
      // The UID state reported by BaseCommonOperation is returned under the key cancelOpState. An
      // OperationException becomes exception output.
      String isUIDSet = m_BcOp.isUIDSet(uid);
      Trace.out("checkpoint state read in readGHCheckpointGHS is " + isUIDSet);
      return GridHomeActionResult.genSuccessRetValue(new String[]{"cancelOpState=" + isUIDSet});
    } catch (OperationException e)
    {
      Trace.out("OperationException: " + e.getMessage());
      return GridHomeActionResult.genExceptionOutput(new String[]{e.getMessage()});
    }
  }
}
