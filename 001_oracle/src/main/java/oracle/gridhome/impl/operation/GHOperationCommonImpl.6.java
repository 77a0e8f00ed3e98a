/*
 * Implements the add-working-copy operation, returning every outcome as a GridHomeActionResult
 * string instead of throwing for the checked failures it catches. The single flow does the
 * following in order: gates the request, parses the params and args strings into maps, and rejects
 * root ownership. It then checks privileges and collects image facts and rerun state, records them
 * in the params map, and validates the arguments and fills in their defaults. After that it
 * branches on m_containerType. On a client, it asks the server to add the copy, mounts and copies
 * storage locally, provisions, and removes temporary NFS pieces. On the server, it either hands
 * off to a named client or adds and provisions storage itself. Changes to paramsMap only reach
 * later calls after params is rebuilt with paramsMap.toString(), and checkAndInterrupt(ghuid) runs
 * between steps so a cancel request can stop the operation early.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.hanfs.ExportFS;
import oracle.cluster.hanfs.HANFSFactory;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFS;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.nfs.NFSFactory;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
import oracle.gridhome.impl.swhome.OracleDBHomeImpl;
import oracle.gridhome.operation.GHOperationCommon;
import oracle.gridhome.repository.ACEException;
import oracle.gridhome.repository.EntityNotExistsException;
import oracle.gridhome.repository.HolderType;
import oracle.gridhome.repository.Image;
import oracle.gridhome.repository.ImageException;
import oracle.gridhome.repository.ImageFactory;
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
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
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

/**
 * GHOperationCommonImpl
 *
 * Implements the oracle.gridhome.operation.GHOperationCommon interface.
 *
 */

public class GHOperationCommonImpl implements GHOperationCommon {

    /**
     * The container type of GridHome.
     * <ul>
     * <li>GHS: The GridHome is a GridHomeServer.</li>
     * <li>GHC: The GridHome is a GridHomeClient.</li>
     * <li>NONE: The GridHome is neither a GridHomeServer nor a GridHomeClient.
     * </li>
     * </ul>
     */

    public enum ContainerType {
        /** Constant representing neither GridHomeServer nor GridHomeClient. */
        NONE("NONE"),

        /** Constant representing GridHomeServer. */
        GHS("GHS"),

        /** Constant representing GridHomeClient. */
        GHC("GHC");

        /**
         * Text label of the constant; getEnumMember matches against it and toString returns it, so
         * getEnumMember(ct.toString()) always gives back ct.
         */
        private String m_type;

        /**
         * Retrieve an enum member for a given string.
         */
        public static ContainerType getEnumMember(String type)
            throws EnumConstNotFoundException {
            
            // Linear, case-insensitive scan over all constants. For example, "ghc" and "GHC" both
            // give GHC, while a null type matches nothing because equalsIgnoreCase(null) is false,
            // so it reaches the throw below.
            for (ContainerType ct : ContainerType.values()) {
               if (ct.m_type.equalsIgnoreCase(type)) {
                   return ct;
               }
            }
            // Reached for any string that is not one of NONE, GHS or GHC in some letter case; the
            // unmatched value is carried as the message argument.
            throw new EnumConstNotFoundException(PrCcMsgID.INVALID_PARAM_VALUE,
                                                 new Object[]{type});
        }

        private ContainerType(String type) {
            m_type = type;
        }

        public String toString() {
            return m_type;
        }

    }

    /**
     * Repository handle used only in the server branch, for the working-copy factory and the image
     * lookup done after a client hand-off; earlier image lookups go through
     * m_serverCommon.getRepository() instead.
     */
    private Repository m_repository = null;

    /**
     * Client handle consulted only in the client branch, to test for a configured disk group and
     * to read its storage path.
     */
    private GridHomeClient m_ghc;
    /**
     * Source of the progress texts written to the listener before and after remote calls and
     * storage steps.
     */
    private MessageBundle m_msgBndl;

    /**
     * Chooses which half of addWorkingCopy runs: GHC takes the client path and everything else
     * takes the server path, with GHS as the default.
     */
    private ContainerType m_containerType = ContainerType.GHS;

    /**
     * Shared helper for parsing params and args, repository and working-copy access, client IDs,
     * internal names and progress messages.
     */
    private ServerCommon m_serverCommon = null;

    /**
     * Supplies checkpoint reads and writes, shared-path detection and the final provHome step; its
     * checkpoint names come from GHOperationType.WC_ADD.
     */
    private BaseCommonOperation m_BcOp = null;

    /**
     * Holds the cancel table in which this operation's GHOP_UID is registered before any step that
     * checkAndInterrupt can stop.
     */
    private CancelOperation m_CancelOp = null;

    /**
     * Returns a result string whose status is either the caller's success output or an exception
     * output; ispatch is not read in this body. Every early return hands back the string of the
     * step that stopped the flow unchanged.
     */
    private String addWorkingCopy(String params, String args, boolean ispatch)
        throws GHException {
        // The gate runs before anything else; a non-success gate result is passed back untouched
        // at the check below.
        String ret = gateOperation(params, args);
        Trace.out("Return value from gateOperation: " + ret);

        GridHomeActionResult result;

        try {
            // An unparsable gate result becomes an exception output carrying the parser's message,
            // so callers always receive a well-formed result string.
            result = new GridHomeActionResult(ret);
        }
        catch(GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] {e.getMessage()});
        }

        if (!result.isSuccess()) {
            return ret;
        }

        // paramsMap is edited throughout; each edit reaches later calls only after params is
        // reassigned from paramsMap.toString(), which is why that reassignment recurs below.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);
        // The listener taken from the params receives every writeMessage progress line and the
        // progress of the export-removal helper.
        ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);

        Trace.out("Running add working copy operation");

        Map<String, String> argsMap = null;
        try {
            argsMap = m_serverCommon.processArgs(args);
        }
        catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }

        String ghopIntrupt = null;
        // The USER option, when present, sets WC_OWNER and later decides whose privileges and
        // client ID apply.
        String user = argsMap.get(GridHomeOption.USER.toString());
        if (user != null) {
        	// if a user is passed, it becomes the wc owner

            paramsMap.put(InternalParameter.WC_OWNER.toString(), user);
        }

        // A non-null CLIENT name on the server selects remote provisioning; dbName relaxes the
        // existing-working-copy check and enables the prerequisite bug check.
        String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
       String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

       // assigns local variable GHOP_UID from param Map
       String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString());
       Trace.out("UID STR is..." + uidstr);
       // GHOP_UID must be a decimal integer string; the parsed value keys the cancel-table entry
       // inserted next and every checkAndInterrupt call that follows.
       Integer ghuid = Integer.parseInt(uidstr);
       Trace.out("GHUID is...." + ghuid);

       // inserts into cancelop table
       m_CancelOp.insertIntoCancelTable(ghuid);
       String appuser = paramsMap.get(InternalParameter.USERNAME.toString());

       String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
       // Built ahead of time so that both root checks below return the same exception output,
       // naming the working copy.
       String userExcept = GridHomeActionResult.generateStatus(
                        GridHomeActionResult.ActionStatus.EXCEPTION) +
                        GridHomeActionResult.generateOutput("PrGo", "1099",
                            true, new String[] {
                            wcName });
       
		// Root can never become the owner: an explicit USER of root is refused, and so is a root
		// caller who gives no USER. A root caller who names a non-root USER passes both checks.
		if (user != null && user.equals("root")) {
			return userExcept;
		}
		// Relies on USERNAME being present in the params; the second condition only applies when
		// no USER option was given.
		if (appuser.equals("root") && user == null) {
			return userExcept;
		}

        // Set only in the client branch; on the server, image facts come straight from the
        // repository Image instead.
        ImageInfo imgInfo = null;
        // Default kept when the client branch gets no type string from the server.
        ImageType imgType = ImageType.ORACLEDBSOFTWARE;
        String imgName = argsMap.get(GridHomeOption.IMAGE.toString());
        // Returned when the requested image exists but is not complete, on either branch.
        String imgCompExcept = GridHomeActionResult.generateStatus(
                        GridHomeActionResult.ActionStatus.EXCEPTION) +
                        GridHomeActionResult.generateOutput("PrGo", "1203",
                            true, new String[] {
                            imgName });

        // Filled from either the server's ImageInfo or the repository Image, then written into the
        // params for later steps.
        int imgSize = 0;
        String verstr = null;
        String imgBugNumbers = null;
        String imgHomePath = null;

        try {

          // An interruption returns the string from checkAndInterrupt at once; the same check
          // separates most of the steps that follow.
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

          //First validate Client Admin Privileges for specified GHC.
          String retVal =
                 validateUserPrivsForGHC(params, args,
                            OperationAccess.OperationType.ADD_WC.toString(), HolderType.IMAGE.toString());

          // The privilege check answers with a result string; any non-success answer is returned
          // as is.
          result = new GridHomeActionResult(retVal);

          if (!result.isSuccess()) {
            return retVal;
          }

          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

          // DBTEMPLATE is expected as image:relativePath. For example, "T:dbs/x.dbc" splits into
          // ["T", "dbs/x.dbc"] and is used, while "a:b:c" gives three parts and "a:" gives ["a"]
          // because String.split drops trailing empty strings; both of those are ignored.
          String dbtmpl = argsMap.get(GridHomeOption.DBTEMPLATE.toString());
          String isTmplImgComp = null;
          String tmplImgPath = null;
          String[] tmpArray = null;

          if (dbtmpl != null && dbtmpl.contains(":")) {
            tmpArray = dbtmpl.split(":");
          }
          if (m_containerType == ContainerType.GHC) {

            // Image for the working copy
            imgInfo = fetchImageInfoFromGHSToGHC(params, args, imgName);

            // An incomplete working-copy image stops the operation before any rerun or template
            // handling.
            if (!imgInfo.isComplete()) {
                return imgCompExcept;
            } 

            String imgTypeStr = imgInfo.getImageType();

            // obtain the image bug number
            imgBugNumbers = imgInfo.getImgBugNumbers();
            imgHomePath = imgInfo.getHomePath();
            verstr = imgInfo.getVersion();

            // A missing type string keeps the ORACLEDBSOFTWARE default; an unknown one raises
            // EnumConstNotFoundException from getEnumMember.
            if (imgTypeStr != null) {
                imgType = ImageType.getEnumMember(imgTypeStr);
            }

            imgSize = imgInfo.getImageSize();
            Trace.out("imgSize = " + imgSize);

            boolean isValiddbTmplPath = false;

            if (tmpArray != null && tmpArray.length == 2) {

              // Image for the Template
              paramsMap.put(InternalParameter.TMPLPATH.toString(), dbtmpl);
              // Rebuilt so that the template lookup below receives TMPLPATH along with the other
              // params.
              params = paramsMap.toString();

              // From here imgInfo describes the template image; the working-copy image's type,
              // bugs, path, version and size were already copied into locals above.
              imgInfo = fetchImageInfoFromGHSToGHC(params, args, tmpArray[0]);

              isTmplImgComp = imgInfo.isComplete() ? "TRUE" : "FALSE";
              tmplImgPath = imgInfo.getHomePath();
              isValiddbTmplPath = imgInfo.isValiddbtempl();
            }

            // On the client, IS_VALID_TMPL_PATH is always recorded, and it is FALSE when no usable
            // two-part template was given.
            Trace.out("Is db template path exists...." + String.valueOf(isValiddbTmplPath));
            paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(),
                                                (isValiddbTmplPath ? "TRUE" : "FALSE"));

            try {
                // An OperationException whose message contains PRGR-118 is logged and the flow
                // continues without the rerun facts; any other OperationException ends the
                // operation.
                WCInfo wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);

                // For an existing complete copy: with no dbName it is a duplicate name, and with a
                // dbName it is refused only when the GH_WC_ADD checkpoint reads TRUE. Otherwise
                // the run continues as a rerun.
                if (wcInfo.isComplete()) {
                    if (dbName == null) {
                        String wcExistsErrMsg =
                            GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                            + GridHomeActionResult.generateOutput("PrGo", "1022",
                            true, new String[] {wcName});

                        Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
                        return wcExistsErrMsg;
                    }

                    String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.
                        toString();

                        // call readCheckpoint
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).
                        equals("TRUE")) {
                            String errmsg = GridHomeActionResult.generateStatus(
                            GridHomeActionResult.ActionStatus.EXCEPTION) +
                            GridHomeActionResult.generateOutput("PrGo",
                                "1261", true,
                                new String[] {
                                dbName, wcName });

                            Trace.out("Throwing wc name exists exception: " + errmsg);
                            return errmsg;
                        }
                }


                // ADD_WC_RERUN is TRUE only when the copy is complete and the duplicate and
                // checkpoint checks above let the run through.
                String isWCComplete = wcInfo.isComplete() ? "TRUE" : "FALSE";
                paramsMap.put(InternalParameter.ADD_WC_RERUN.toString(),
                    isWCComplete);
                // The user recorded at the first run is compared with the current options by
                // verifyUserOptionOnRerun.
                String userOptionAtFirstRun = wcInfo.getUserName();
                verifyUserOptionOnRerun(params, args, userOptionAtFirstRun);
            } catch (OperationException e) {
                    Trace.out("Opearation Exception....." + e.getMessage());
                    if (e.getMessage().contains("PRGR-118") == false) {
                        return GridHomeActionResult.
                          genExceptionOutput(new String[]{e.getMessage()});
                    }
            }
          } else {

            // Image for the working copy
            ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
            // Server branch: the image facts come straight from the repository rather than from
            // the server proxy.
            Image img = ifact.fetchImage(imgName);

            if (!img.isComplete()) {
                    return imgCompExcept;
            } 

            // Obtain the image type
            imgType = img.getImageType();

            // obtain the image size
            imgSize = img.getImageSize();

            // Obtain the image version
            Version ver = img.getdbswVersion();
            // A null version leaves verstr null, and DBSW_VER is then stored with a null value.
            if(ver != null) {
              verstr = ver.toString4();
            }

            // obtain the image bug numbers
            List<String> bugNums = img.getBugNumbersList();
            // Joins the bug numbers with commas. For example, ["11", "22"] gives "11,22", and an
            // empty list gives "".
            StringBuilder bugs = new StringBuilder();

            if (!bugNums.isEmpty()) {
              for (String bug : bugNums ) {
                bugs.append(bug);
                bugs.append(",");
              }

              // remove the last comma
              bugs.deleteCharAt(bugs.length() - 1);
            }

            imgBugNumbers = bugs.toString();

            // obtain the image home path
            imgHomePath = img.getHomePath();

            if (tmpArray != null && tmpArray.length == 2) {

              // Image for the Template
              Image tmpImage = ifact.fetchImage(tmpArray[0]);

              isTmplImgComp = tmpImage.isComplete() ? "TRUE" : "FALSE";
              tmplImgPath = tmpImage.getHomePath();

              // Only remote provisioning checks the template path on this host here; a local add
              // records no IS_VALID_TMPL_PATH at this point.
              if (ghcName != null) {
                // Remote provisioning: check that the db template path exists on the GHS.

                Trace.out("Remote provisioning, validating db template path...");
                boolean isValiddbTmplPath = false;

                // For example, a template image home of /h and a relative part of dbs/x.dbc give
                // /h/dbs/x.dbc, which is then checked with File.exists.
                String tmplpath = tmplImgPath + File.separator +  tmpArray[1];
                File tmplFile = new File(tmplpath);


                if (tmplFile.exists()) {
                    isValiddbTmplPath = true;
                    Trace.out("Template file path " + tmplpath + " exists");
                }

                paramsMap.put(InternalParameter.IS_VALID_TMPL_PATH.toString(),
                              (isValiddbTmplPath ? "TRUE" : "FALSE"));
              }
            }

            try {
                // EntityNotExistsException means a first run: no working copy has been recorded
                // yet, so the rerun bookkeeping is skipped.
                WorkingCopy wc = m_serverCommon.getWorkingCopy(wcName);

                if (wc.isComplete()) {
                    if (dbName == null) {
                        String wcExistsErrMsg =
                            GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION)
                            + GridHomeActionResult.generateOutput("PrGo", "1022",
                            true, new String[] {wcName});

                        Trace.out("Throwing wc name exists exception: " + wcExistsErrMsg);
                        return wcExistsErrMsg;
                    }

                    String ckptName = GHOperationType.WC_ADD.GH_WC_ADD.
                        toString();

                        // call readCheckpoint
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).
                        equals("TRUE")) {
                            String errmsg = GridHomeActionResult.generateStatus(
                            GridHomeActionResult.ActionStatus.EXCEPTION) +
                            GridHomeActionResult.generateOutput("PrGo",
                                "1261", true,
                                new String[] {
                                dbName, wcName });

                            Trace.out("Throwing wc name exists exception: " + errmsg);
                            return errmsg;
                        }
                }


                String isWCComplete = wc.isComplete() ? "TRUE" : "FALSE";
                paramsMap.put(InternalParameter.ADD_WC_RERUN.toString(),
                    isWCComplete);
                // On the server, the first-run user is the owner recorded in the repository rather
                // than a user name from the server's info.
                String userOptionAtFirstRun = wc.getOwner().toString();
                verifyUserOptionOnRerun(params, args, userOptionAtFirstRun);
            } catch (EntityNotExistsException e) {
                    Trace.out("EntityNotExistsException: " + e.getMessage());
                    //skip as wc info isn't created, will be created later
            } catch (WorkingCopyException e) {
                    Trace.out("WorkingCopy Exception: " + e.getMessage());
                    return GridHomeActionResult.
                       genExceptionOutput(new String[]{e.getMessage()});
            }
          }

          // Check image prerequisite bugs are fixed in the primary image
          if (imgType == ImageType.ORACLEDBSOFTWARE && dbName != null) {
             // Prerequisite bugs are checked only for database-software images when a database
             // name was given, using the version, bug list and home path gathered above.
             OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
             try {
                dbHomeImpl.checkPrereqBugs(verstr, imgBugNumbers, imgHomePath, dbName);
             } catch (SoftwareHomeException e) {
                    Trace.out("SoftwareHomeException: " + e.getMessage());
                    return GridHomeActionResult.
                       genExceptionOutput(new String[]{e.getMessage()});
             }
          }

          // save Image type, Image size, DBVersion and tmpl image
          // informations to parameterMap
          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(),
                        imgType.toString());

          // The image size is stored as a decimal string, for example 5 becomes "5".
          paramsMap.put(InternalParameter.IMAGE_SIZE.toString(),
                new Integer(imgSize).toString());

          paramsMap.put(InternalParameter.DBSW_VER.toString(), verstr);

          // Template keys are written only for a two-part template, so a later reader finds them
          // absent otherwise.
          if (tmpArray!= null && tmpArray.length ==2) {
              paramsMap.put(InternalParameter.TMPL_IMG_PATH.toString(),
                    tmplImgPath);
              paramsMap.put(InternalParameter.TMPL_IMG_COMP.toString(),
                    isTmplImgComp);
          }

          // The effective user is stored as a client ID; later steps take element 0 of
          // splitClientID to get the bare user name.
          paramsMap.put(InternalParameter.EFFECTIVE_USER.toString(), getEffectiveUser(params, args));

          // Rebuilt so that argument validation and defaulting see every key added above.
          params = paramsMap.toString();
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }
          
          // Validation and defaulting run on the finished params; a failure surfaces through the
          // catch clauses below as exception output.
          validateArgsForWC(params, args);
          Trace.out("Before setting default values for args: " + args);

          // returns the args map at index 0 and the params map at index 1
          Map<String, String>[] returnValue = setDefaultValuesArgs(params, args, GHOperationType.METHOD.ADD_WORKINGCOPY);
          // Both maps are replaced by the defaulted ones and both strings are rebuilt, so the
          // branches below work only with the defaulted values.
          argsMap = returnValue[0];
          paramsMap = returnValue[1];

          args = argsMap.toString();
          params = paramsMap.toString();

          Trace.out("After setting default values for args: " + args);
          ghopIntrupt = checkAndInterrupt(ghuid);
          if (ghopIntrupt != null) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
          }

        }
        catch (GHValidationException e) {
            // Each checked failure in the preparation phase ends the operation with an exception
            // output built from its message.
            Trace.out("GHValidationException ..." +e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }
        catch(GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (ImageException e) {
            Trace.out("ImageException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        } catch (RepositoryException e) {
            Trace.out("RespositoryException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
        }

        String ckptname = null;
        String ckptstart = GHCheckPointState.CKPTSTART.toString();
        String ckptsuc = GHCheckPointState.CKPTSUC.toString();

        String isckptExist = null;
        String ckptState = null;
        // A PATH option means the user chose the location; it also decides the default storage
        // type just below.
        String localPath = argsMap.get(GridHomeOption.PATH.toString());
        String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
        // STORAGETYPE wins when given; otherwise a PATH gives LOCAL and no PATH gives RHP_MANAGED.
        // For example, giving only PATH=/u01/wc results in LOCAL.
        StorageType stType = stTypeStr == null ? (localPath == null ? StorageType.RHP_MANAGED : StorageType.LOCAL) :
                                     StorageType.getEnumMember(stTypeStr);

        if (m_containerType == ContainerType.GHC) {

            try {
                // On the client, RHP_MANAGED needs a disk group: when one exists, LOCAL_HOMEPATH
                // is set from the storage path, image and working-copy names; when
                // NotExistsException is thrown, the type drops to LOCAL.
                if(stType== StorageType.RHP_MANAGED) {
                    // If GHC is not configured with a disk group, fall back
                    // to LOCAL storage type on the GHC.
                    try {
                        // GHC configured with a disk group
                        m_ghc.diskGroup();
                        paramsMap.put(InternalParameter.LOCAL_HOMEPATH.toString(), m_serverCommon.
                            getACFSHomePath(m_ghc.getStoragePath(), imgName, wcName));

                        params = paramsMap.toString();
                    }
                    catch (oracle.cluster.util.NotExistsException ex) {
                        Trace.out("GHC is not configured with a disk group " + ex.getMessage());
                        stType = StorageType.LOCAL;
                    }
                }

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrrupted...");
                      return ghopIntrupt;
                }
                
                ServerProxy proxy;

                m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_013", false));
                // The server's ADD_WORKINGCOPY receives the enriched params and the defaulted
                // args; progress messages bracket the remote call.
                proxy = connect();
                String retVal = proxy.invokeAction(ServerProxy.ServerMethod.ADD_WORKINGCOPY.toString(), 
                                 new Object[] {params, args}, new String[] {String.class.getName(), String.class.getName()});
                m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_001", false));

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrrupted...");
                      return ghopIntrupt;
                }

                //As returned data from GHS must return other resource hasvip and exportfs names to GHC.
                //placing those returned values from ghs to ghc.
                result = new GridHomeActionResult(retVal);
                // A failed server add is returned unchanged, before any mount, copy or
                // provisioning happens on the client.
                if (!result.isSuccess()) {
                    return retVal;
                }
                
                // The server returns havipname, expPath and mntPath for the mount, and localDG,
                // localVol and localFSExist for local storage.
                Map<String, String> retArgs = result.getReturnValues();
                String havipname = retArgs.get("havipname");
                String expPath = retArgs.get("expPath");

                String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                String localFSExistStr = retArgs.get("localFSExist");
                // Only the exact text TRUE counts as an existing local file system; a missing or
                // other value means it has to be mounted and created.
                boolean localFSExist =
                  (localFSExistStr != null) && localFSExistStr.equals("TRUE");

                Trace.out("mtPath option value = " + mtPath);
                boolean isShared = false;
                // With no PATH, both the mount path and the local path take the server's mntPath
                // default.
                if (mtPath == null) {            
                  mtPath = retArgs.get("mntPath");
                  // Set localPath to the same LOCAL storage type default
                  // as computed by GHS.
                  localPath = retArgs.get("mntPath");
                }

                // This is not a persistent mtPath NFS mount point.
                // Use the service name to construct internal path name.
                String wkcName = m_serverCommon.getInternalName(wcName, false);
                
                // For LOCAL and RHP_MANAGED storage, the NFS mount is placed under /mnt followed
                // by the internal working-copy name; NFS storage keeps the path chosen above.
                if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED) {
                    // GHC/LOCAL 's mount path is similar to GHS/NFS's.
                    mtPath = "/mnt" + File.separator + wkcName;
                }

                Trace.out("mtPath = " + mtPath);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // effective user for creating the mount point directory
                String effectiveUserClient = paramsMap.get(InternalParameter.EFFECTIVE_USER.toString());
                String effectiveUser = null;
                if (effectiveUserClient != null) {
                    // Element 0 of the split client ID is used as the user that creates the
                    // directory.
                    effectiveUser = m_serverCommon.splitClientID(effectiveUserClient)[0];
                } else {
                    Trace.out("effectiveUserClient cannot be null now.");
                }

                OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                // The directory is created only when a local path is known, either from PATH or
                // from the server's default.
                if (localPath != null) {
                    //
                    // if path doesn't exist, create it on all (h)ubs and (l)eafs
                    //
                    Trace.out("if not already exists, creating path " + localPath
                        + " on client cluster with user: " + effectiveUser);
                    dbHomeImpl.createDir(effectiveUser, localPath);
                    Trace.out("Now, path exists on all nodes.");
                }
                
                // Mounting is skipped when the server reports that the local file system already
                // exists.
                if (!localFSExist) {
                    Trace.out("before mount file system ");
                    m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_004", false));

                    ckptname = GHOperationType.WC_ADD.GH_WC_MNT.toString();
                    // The mount work runs only when writeCkptStart returns FALSE; any other value
                    // skips it on a rerun, and writeCkptSuc is written either way.
                    ckptState = m_BcOp.writeCkptStart(params, args, ckptname);

                    Trace.out("Checking check point file for mountfs..");
                    if (ckptState.equals("FALSE")) {
                        NFSFactory nfsFact = NFSFactory.getInstance();
                        NFS nfs;
                          Trace.out("Trying to fetch NFS resource with name ..." + wkcName);
                          try {
                              // An existing NFS resource with the internal name is reused, and
                              // mtPath switches to its real mount point so that later steps use
                              // that point.
                              nfs = nfsFact.getNFSbyName(wkcName);
                              mtPath = nfs.getMountPointPath();
                              Trace.out("NFS resource already exists..so changing mtPath to .." + mtPath);
                          }catch (oracle.cluster.util.NotExistsException e) {
                              Trace.out("NFS resource doesn't exists...create it...");
                              Util util = new Util();
                              String crsPath = util.getCRSHome();
                              String cmd = "addnfs";
    
                              // The helper needs an owner, so USERNAME stands in when no USER
                              // option was given.
                              user = (user == null) ? paramsMap.get(InternalParameter.USERNAME.toString()) : user;
                              final String[] mntargs = {cmd, mtPath, wkcName,
                                  havipname, expPath, "-fsoptions", "''", user };
                              Trace.out("Command is ..." + cmd);
                              Trace.out("mount arguments are ..." + Arrays.toString(mntargs));
    
                              // Run the privileged helper to add the NFS resource
                              SuperUserCmd sCmd = new SuperUserCmd();
                              // The resource is added through the privileged helper, then looked
                              // up by mount path and flagged as created by this operation.
                              sCmd.submit("GH_SRVMHELPER", mntargs);
    
                              nfs = nfsFact.getNFS(mtPath);
                              // mark flag that this resource was created through grid home
                              Trace.out("Setting Gridhome created resource flag to true");
                              nfs.setGHCreated(true);
                          }
                          
                          try {
                              // An already running mount is logged and accepted, so a rerun can
                              // continue past this step.
                              nfs.start();
                            }catch(AlreadyRunningException e) {
                                Trace.out("Already Running Exception ..." + e.getMessage());
                            }
                    }

                    m_BcOp.writeCkptSuc(params, args, ckptname);
                    Trace.out("after mount file system ");
                }

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED) {

                    // Ownership of the mount path passes to the CRS user for the client cluster
                    // only when the mount was made in this run.
                    if (!localFSExist) {
                        SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                        // imgInfo is set earlier in this method          
                        ImageType sImgType = ImageType.getEnumMember(imgInfo.getImageType());
    
                        SoftwareHome swHome = swHomeFact.getSoftwareHome(sImgType);
    
                        String crsUser = new Util().getCRSUser();
    
                        String clientCluster = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
    
                        swHome.changeOwnerAndGroup(mtPath, crsUser, clientCluster);
                    }

                    Trace.out("creating local filesystem if needed");

                    // get parameters for making local file system
                    String localDG = retArgs.get("localDG");
                    String localVol = retArgs.get("localVol");

                    // verify whether local resources exist
                    if (localDG != null) {
                        Trace.out("including local diskgroup");
                        paramsMap.put(InternalParameter.LOCAL_DG.toString(), localDG);
                    }
                    if (localVol != null) {
                        Trace.out("including local volume");
                        paramsMap.put(InternalParameter.LOCAL_VOL.toString(), localVol);
                    }
                    if (localFSExistStr != null) {
                        Trace.out("Setting existence of local FS");
                        paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(), localFSExistStr);
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);
                    if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                    }

                    Trace.out("local diskgroup = " + localDG);
                    Trace.out("local volume = " + localVol);
                    Trace.out("local FS exist? = " + localFSExistStr);

                    // update parameter map
                    params = paramsMap.toString();

                    // if a path was given, record whether it is shared and update the wc info on the GHS
                    if (localPath != null) {
                                new ClusterUtil().getActiveNodes();
                                // Shared-path detection needs a user; USERNAME stands in when no
                                // USER option was given.
                                if (user == null) {
                                    user = paramsMap.get(InternalParameter.USERNAME.toString());
                                }

                                isShared = m_BcOp.isSharedPath(localPath, user);
                                Trace.out("isShared Path....." + isShared);

                                // set LOCAL_SHARED
                                if (isShared) {
                                	// LOCAL_SHARED is always written as TRUE or FALSE when a path
                                	// was given, so the server's update sees an explicit value.
                                	paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "TRUE");
                                } else {
                                	paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), "FALSE");
                                }

                                // update parameter map
                                params = paramsMap.toString();

                                // The server records the updated working-copy info; a non-success
                                // answer ends the operation before the copy.
                                retVal = proxy.
                                invokeAction(ServerProxy.ServerMethod.UPDATE_WC_INFO.
                                toString(), new Object[] { params, args }, new String[] {
                                String.class.getName(),
                                String.class.getName() });
                        result = new GridHomeActionResult(retVal);
                        if (!result.isSuccess()) {
                            return retVal;
                        }

                        ghopIntrupt = checkAndInterrupt(ghuid);
                        if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                        }
                    } else {
                        // Without a user path, local storage is created with a size derived from
                        // the image size and type, and the params returned by createLocalStorage
                        // replace the current ones.
                        int imgSizeGB = m_serverCommon.getImageSizeToBeCreated(imgSize, imgType);
                        params = createLocalStorage(params, args, imgSizeGB);

                   }

                   ghopIntrupt = checkAndInterrupt(ghuid);
                   if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                   }
                   // The copy runs into the mount path; isShared stays false unless a user-given
                   // path was found to be shared.
                   doLocalCopy(params, args, mtPath, isShared);

                   ghopIntrupt = checkAndInterrupt(ghuid);
                   if (ghopIntrupt != null) {
                        Trace.out("INterrupted ....");
                        return ghopIntrupt;
                   }
                }  // stType = LOCAL
                
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // perform provisioning specific to image type
                m_BcOp.provHome(params,args);
                // This GH_WC_ADD success checkpoint is the one that a later rerun with a dbName
                // reads, making that rerun fail with the 1261 output.
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                m_BcOp.writeCkptSuc(params, args, ckptname);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                    Trace.out("INterrupted ....");
                    return ghopIntrupt;
                }

                // Remove the temporarily mounted NFS resource and the
                // temporarily exported path.
                if(stType == StorageType.LOCAL || 
                  (stType == StorageType.RHP_MANAGED && !localFSExist)) {
                   Trace.out("Stopping and Removing temporarily mounted nfs resource");
                   NFSFactory nfsFact = NFSFactory.getInstance();
                   NFS nfs = nfsFact.getNFS(mtPath);
           
                   try {
                       // An already stopped resource is accepted so that removal still runs;
                       // removal is forced.
                       nfs.stop(true);
                   }
                   catch (AlreadyStoppedException e) {
                       Trace.out("NFS resource has already been stopped, okay to ignore");
                   }
                   nfs.remove(true);
           
                   Trace.out("Calling server side api to remove temporarily export fs"); 
                   retVal = proxy.invokeAction(ServerProxy.ServerMethod.CLEANUP_WC_EXPORTFS.toString(), 
                                                       new Object[] {params, args}, 
                                                       new String[] {String.class.getName(), String.class.getName()}); 
                }

                // Returns the server's cleanup result when cleanup ran, and otherwise the server's
                // add result.
                return retVal;
            }

            catch(GridHomeClientException e) {
                // Each checked failure on the client path becomes an exception output built from
                // its message.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                return GridHomeActionResult.
                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
           } catch (ImageException e) {
                Trace.out("ImageException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           }  catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (oracle.ops.mgmt.cluster.ClusterException e) {
                Trace.out("ClusterException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (UtilException e) {
                Trace.out("UtilException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
            } catch (AlreadyRunningException e) {
                Trace.out("AlreadyRunningException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
          } catch (NFSException e) {
                Trace.out("NFSException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
          } catch (SoftwareModuleException e) {
                Trace.out("SoftwareModuleException: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
         }
        }

        // else it is the GHS
        else {
            try {

                String retVal = new String("");
                WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);

                // Reads the same WORKINGCOPY key as before, so the name is unchanged.
                wcName =
                        argsMap.get(GridHomeOption.WORKINGCOPY.toString());

                WorkingCopy wc = null;

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }

                // client specified: provision on the remote client
                if (ghcName != null) {
                    // The storage type is recomputed for the named client before the server-side
                    // add.
                    stType = m_serverCommon.getStorageType(stTypeStr, ghcName, localPath);

                    // The server-side add runs first; the client is contacted only if it succeeds.
                    retVal =
                        m_serverCommon.addWorkingCopy(params,
                        args);
                    result = new GridHomeActionResult(retVal);

                    ghopIntrupt = checkAndInterrupt(ghuid);
                    if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                    }

                    if (result.isSuccess()) {
                      // The working copy fetched here later yields the image whose ACFS holds the
                      // snapshot that gets deleted.
                      wc = wcfact.fetchWorkingCopy(wcName);
                      //Setting other resource hasvip and exportfs names from GHS to GHC.
                      //As GHC has to use the same hasvip and exportfs created during add working copy on GHS.
                      Map<String, String> retArgs = result.getReturnValues();
                      String havipname = retArgs.get("havipname");
                      String expPath = retArgs.get("expPath");
                      Trace.out("havip name is " + havipname);
                      Trace.out("export path name is " + expPath);
                      // Set default MOUNT_PATH if not specified
                      if (argsMap.get(GridHomeOption.PATH.toString()) == null) {
                          String mtPath = retArgs.get("mntPath");
                          if (mtPath != null) {
                              paramsMap.put(InternalParameter.MOUNT_PATH.toString(), mtPath);
                          }
                      }      
                      paramsMap.put(InternalParameter.HAVIPNAME.toString(), havipname);
                      paramsMap.put(InternalParameter.EXPORTPATH.toString(), expPath);

                      // If the storage type is local, then information about the
                      // local storage that was created is returned and we should
                      // pass that information to GHC
                      if (stType != StorageType.NFS) {
                          String localDG = retArgs.get("localDG");
                          String localVol = retArgs.get("localVol");
                          String localFSExistStr =
                              retArgs.get("localFSExist");
                          // verify whether local resources exist
                          if (localDG != null) {
                              Trace.out("including local diskgroup");
                              paramsMap.put(InternalParameter.LOCAL_DG.toString(),
                                  localDG);
                          }
                          if (localVol != null) {
                              Trace.out("including local volume");
                              paramsMap.put(InternalParameter.LOCAL_VOL.toString(),
                                  localVol);
                          }
                          if (localFSExistStr != null) {
                              Trace.out("Setting existence of local FS");
                              paramsMap.put(InternalParameter.LOCAL_FSEXIST.toString(),
                                  localFSExistStr);
                          }

                          ImageFactory ifact = ImageFactory.getInstance(m_serverCommon.getRepository());
                          Image img = ifact.fetchImage(imgName);

                          paramsMap.put(InternalParameter.IMAGE_TYPE.toString(),
                              img.getImageType().toString());

                          paramsMap.put(InternalParameter.IMAGE_SIZE.toString(),
                              new Integer(img.getImageSize()).toString());
                      }

                      Trace.out("Connecting to GHC");
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_014", false));
                      // The client call is given a fresh paramsMap.toString(), and the proxy is
                      // closed before the interruption check.
                      ClientProxy proxy = connectGHC(ghcName);
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_015", false));
                      retVal =
                          proxy.invokeAction(ClientProxy.ClientMethod.ADD_WORKINGCOPY.
                          toString(),
                          new Object[] { paramsMap.toString(), args },
                          new String[] { String.class.getName(),
                          String.class.getName() });
                      m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("_002", false));

                      proxy.close();

                      ghopIntrupt = checkAndInterrupt(ghuid);
                      if (ghopIntrupt != null) {
                            Trace.out("INterrupted ....");
                            return ghopIntrupt;
                      }

                      // remove the NFS resources on the GHS
                      result = new GridHomeActionResult(retVal);
                      // After a successful client add with non-NFS storage, the server's temporary
                      // export is stopped and removed, and a NotExistsException means it has
                      // already been removed.
                      if (result.isSuccess() && stType != StorageType.NFS) {
                           String expName = m_serverCommon.getInternalName(wcName, false);
                           HANFSFactory nfsfact = HANFSFactory.getInstance();
                           try {
                                ExportFS expfs = nfsfact.getExportFS(expName);
                                try {
                                      expfs.stop(true);
                                } catch (oracle.cluster.util.AlreadyStoppedException e) {
                                      Trace.out("exportfs already stopped for " + expName);
                                }
  
                                SuperUserCmd sCmd = new SuperUserCmd();
                                sCmd.submit("GH_RemoveExportFS", new String[]{"-name", expName},
                                                plsnr);
                          } catch (oracle.cluster.util.NotExistsException e) {
                                Trace.out("Export " + expName + " have already been removed");
                           }

                          ImageFactory ifact = ImageFactory.getInstance(m_repository);
                          String imageName = wc.getImageName();
                          Trace.out("workingcopy's image name = " + imageName);

                          Image image = ifact.fetchImage(imageName);
                          imgHomePath = image.getHomePath();
                          Trace.out("image home path " + imgHomePath);
                          Trace.out("wc server path " + wc.getServerPath());
                          // The snapshot carrying the internal working-copy name is deleted from
                          // the ACFS that holds the image home.
                          AsmClusterFileSystem acfs = m_serverCommon.findACFS(imgHomePath);
                          m_serverCommon.deleteSnapShot(acfs, m_serverCommon.getInternalName(wcName, false));
                    }
                }
                // Returns the client's result, or the server-side add result when that add failed.
                return retVal;
             }

                // ghc not specified
                
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }
            
                // With no client named, storage is added on this server and the returned working
                // copy drives the rest.
                wc = m_serverCommon.addStorageForWC(params, args);

                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                      return ghopIntrupt;
                }

                // Additional steps to be performed in case of Local storage
                if (wc.getStorageType() == StorageType.LOCAL) {
                    // The extra LOCAL steps copy the server-side copy into the home path as the
                    // CRS user on this node.
                    SoftwareHomeFactory swfact = SoftwareHomeFactory.getInstance();
                    SoftwareHome swHome =
                    swfact.getSoftwareHome(imgType, plsnr);

                    Util util=new Util();
                    String swHomePath=util.getCRSHome();

                    String owner=util.getCRSUser();
                    String localNode=oracle.ops.mgmt.cluster.Cluster.getLocalNode();
                    String srcPath=wc.getServerPath();
                    String destPath=wc.getHomePath();

                 
                    // The user is re-read from the options, with USERNAME standing in, for
                    // shared-path detection.
                    user = argsMap.get(GridHomeOption.USER.toString());
                    if (user == null) {
                        user = paramsMap.
                                    get(InternalParameter.USERNAME.toString());
                    }
                    
                    String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                    
                    String effectiveUserClient = paramsMap.get(InternalParameter.EFFECTIVE_USER.toString());
                    String effectiveUser = null;
                    if (effectiveUserClient != null) {
                    	// Element 0 of the split client ID is the user that creates the PATH
                    	// directory.
                    	effectiveUser = m_serverCommon.splitClientID(effectiveUserClient)[0];
                    } else {
                    	Trace.out("effectiveUserClient cannot be null now");
                    }
                    
                    OracleDBHomeImpl dbHomeImpl = new OracleDBHomeImpl();
                    if (mtPath != null) {
                        //
                        // if path doesn't exist, create it on all (h)ubs and (l)eafs
                        //
                        Trace.out("if not already exists, creating path " + mtPath
                            + " on ghs with user: " + effectiveUser);
                        dbHomeImpl.createDir(effectiveUser, mtPath);
                        Trace.out("Now, path exists on all nodes.");
                    }
                    
                    if (destPath != null) {
                        // The shared flag is stored on the working copy and written back to the
                        // repository before the copy.
                        boolean isShared = m_BcOp.isSharedPath(destPath, user);
                        Trace.out("isShared Path....." + isShared);
                        wc.setShared(isShared);
                        wcfact.updateWorkingCopy(wc);
                        Trace.out("update wc done");
                    }
                        
                    m_serverCommon.writeMessage(plsnr, m_msgBndl.getMessage("1252", false));

                    ckptname = GHOperationType.WC_ADD.GH_WC_LOCAL_COPY.toString();
                    // The local copy and owner bookkeeping run only when writeCkptStart returns
                    // FALSE, and the success checkpoint is written only after them.
                    ckptState = m_BcOp.writeCkptStart(params,args, ckptname);
      
                   if (ckptState.equals("FALSE")) {
                        // Copies from the server path to the home path, using the CRS home, this
                        // node and the CRS user.
                        swHome.scrapeHome(swHomePath,srcPath, destPath, localNode,owner);

                        try {
                            // Get users/wcowners details
                            String userName =
                                paramsMap.get(InternalParameter.USERNAME.
                                toString());
                            String userOpt =
                                argsMap.get(GridHomeOption.USER.toString());
                            String client =
                                paramsMap.get(InternalParameter.CLUSTERNAME.toString());

                            // Get addworkingcopy specific details
                            if (userOpt != null) {
                                // The owner's client ID comes from USER when given, and otherwise
                                // from USERNAME; the creator always comes from USERNAME.
                                user = m_serverCommon.getClientID(userOpt, client);
                            } else {
                              user = m_serverCommon.getClientID(userName, client);
                            }
                            String creator = m_serverCommon.getClientID(userName, clusterName);

                            wc.setCreator(creator);
                            wcfact.updateWorkingCopy(wc);

                            //when wc owner changes, changes the wc ACL also
                            if (!(wc.getOwner().equals(user))) {
                                Trace.out("On rerun of the command, user@client changed.");
                                m_serverCommon.setACEListOfWC(wcName, user, creator);
                                m_serverCommon.setOwnerOfWC(wcName, user);
                            }

                        } catch (WorkingCopyException e) {
                            // Repository failures are rewrapped as OperationException, which the
                            // outer catch turns into exception output.
                            throw new OperationException(e);
                        } catch (ACEException e) {
                            throw new OperationException(e);
                        } catch (RepositoryException e) {
                            throw new OperationException(e);
                        }
                        m_BcOp.writeCkptSuc(params,args,ckptname);
                    }
                }

                Trace.out("Before provisioning home, wc home path is: " + wc.getHomePath());
                // Provisioning and the GH_WC_ADD success checkpoint apply to every storage type
                // added on this server.
                m_BcOp.provHome(params,args);
                ckptname = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                m_BcOp.writeCkptSuc(params,args,ckptname);

                // A cancel request that arrives during provisioning still returns the interruption
                // string instead of success.
                ghopIntrupt = checkAndInterrupt(ghuid);
                if (ghopIntrupt != null) {
                      Trace.out("INterrupted ....");
                     return ghopIntrupt;
                } else {
                     // generate succeess message and return
                     retVal = GridHomeActionResult.genSuccessOutput(new String[] {});

                     return retVal;
                }

            } catch (AdminHelperException e) {
                // Each checked failure on the server path becomes an exception output built from
                // its message.
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});

           } catch (oracle.cluster.util.NotExistsException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});

            } catch (oracle.ops.mgmt.cluster.ClusterException e) {
                Trace.out("ClusterException: " + e.getMessage());
                return GridHomeActionResult.
                        genExceptionOutput(new String[]{e.getMessage()});
            } catch (ClusterUtilException e) {
                Trace.out("ClusterUtilException: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (UtilException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeAction Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (SoftwareModuleException e) {
                Trace.out("Operation Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (OperationException e) {
                Trace.out("Operation Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
            } catch (WorkingCopyException e) {
               Trace.out("WorkingCopy Exception: " + e.getMessage());
                return GridHomeActionResult.
                                   genExceptionOutput(new String[]{e.getMessage()});
           } catch (RepositoryException e) {
               Trace.out("Repository Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (EntityNotExistsException e) {
               Trace.out("EntityNotExists Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (ImageException e) {
               Trace.out("Image Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (ACEException e) {
               Trace.out("ACE Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           } catch (SoftwareHomeException e) {
               Trace.out("SoftwareHome Exception: " + e.getMessage());
                return GridHomeActionResult.
                               genExceptionOutput(new String[]{e.getMessage()});
           }
        }
    }

}
