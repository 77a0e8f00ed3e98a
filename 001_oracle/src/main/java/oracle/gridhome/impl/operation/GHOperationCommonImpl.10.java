/*
 * Deletes a provisioned working copy, or just one database configured on it, and always reports
 * the outcome as a result string rather than by throwing. First comes the gate step, then parsing
 * of params and args, registration of the uid for cancelling, and a privilege check. After that
 * the work splits on the container type. In a client container, details fetched from the server
 * drive the removal of the database or the home, its storage and its NFS export, and then the
 * server is asked to finish. In a server container the repository supplies the details; a copy
 * belonging to another cluster is first cleaned up by that cluster's client, otherwise the server
 * cleans up itself. checkAndInterrupt is consulted between nearly all steps, and the attach-home
 * checkpoint is read before a home is removed and rewritten afterward.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.List;
import java.util.Map;
import oracle.cluster.asm.ASMFactory;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.GridHomeClient;
import oracle.cluster.gridhome.GridHomeClientException;
import oracle.cluster.gridhome.client.GridHomeActionException;
import oracle.cluster.gridhome.client.GridHomeActionResult;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.nfs.NFSException;
import oracle.cluster.resources.PrCcMsgID;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.AlreadyStoppedException;
import oracle.cluster.util.EnumConstNotFoundException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHException;
import oracle.gridhome.impl.common.SuperUserCmd;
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
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.GHStorageFactory;
import oracle.gridhome.storage.Volume;
import oracle.gridhome.swhome.OracleDBHome;
import oracle.gridhome.swhome.SoftwareHome;
import oracle.gridhome.swhome.SoftwareHomeException;
import oracle.gridhome.swhome.SoftwareHomeFactory;
import oracle.ops.mgmt.cluster.Version;
import oracle.ops.mgmt.database.ConfigurationException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.trace.Trace;

/**
 * This is an implementation of GHOperationCommon interface
 */
public class GHOperationCommonImpl implements GHOperationCommon {
    /**
     * Source of the working copy and image factories in the server branch; it is dereferenced only
     * there, and the client branch always returns before reaching it.
     */
    private Repository m_repository = null; //// local GHS's Repository

    // Reference to GridHomeClient
    private GridHomeClient m_ghc;
    /**
     * Selects the branch deleteWorkingCopy runs: GHC runs the client-side cleanup and then calls
     * the server, while any other value, including the default GHS and NONE, falls through to the
     * repository-driven server branch.
     */
    private ContainerType m_containerType = ContainerType.GHS;
    /**
     * Parses params and args into maps, supplies the progress listener, and performs ACFS lookup,
     * snapshot deletion, storage removal and the repository-level deletion; deleteWorkingCopy
     * dereferences it right after the gate step, so it must be set before that call.
     */
    private ServerCommon m_serverCommon = null;
    /**
     * Handles NFS start and removal, the ACFS-running check and reading and writing checkpoints
     * for deleteWorkingCopy; it must be non-null before any of those steps run.
     */
    private BaseCommonOperation m_BcOp = null;

    /**
     * Receives each operation uid; deleteWorkingCopy inserts the uid before its first
     * checkAndInterrupt call on that same uid.
     */
    private CancelOperation m_CancelOp = null;

    /**
     * Kind of container this operation runs in.
     */
    public enum ContainerType {
        /**
         * Each constant carries the label that toString returns and getEnumMember matches against.
         */
        NONE("NONE"), GHS("GHS"), GHC("GHC");

        private String m_type;

        /**
         * Scans all constants and compares labels case-insensitively, so "ghc" and "GHC" both give
         * GHC; text with no match, such as "GHX", raises EnumConstNotFoundException carrying
         * INVALID_PARAM_VALUE and the rejected text, and null also raises because equalsIgnoreCase
         * returns false for null.
         */
        public static ContainerType getEnumMember(String type)
                throws EnumConstNotFoundException {
            for (ContainerType ct : ContainerType.values()) {
                if (ct.m_type.equalsIgnoreCase(type))
                    return ct;
            }
            throw new EnumConstNotFoundException(
                    PrCcMsgID.INVALID_PARAM_VALUE, new Object[] { type } );
        }

        private ContainerType(String type) {
            m_type = type;
        }

        /**
         * Returns the label rather than the constant name, which keeps the two directions
         * symmetric: getEnumMember(ct.toString()) gives back ct.
         */
        @Override
        public String toString() {
            return m_type;
        }
    }

    /**
     * Delete working copy tied to a storage volume or delete a database on the working copy
     */
    @Override
    public String deleteWorkingCopy(String params, String args)
            throws GHException {
        // Holds the result of each checkAndInterrupt call; a non-null value means the operation
        // must stop, and that string becomes the method's return value.
        String ghopIntrupt = null;
        // Starting checkpoint name; both deletion branches replace it with the attach-home
        // checkpoint name before any checkpoint is read or written.
        String ckptName = GHCheckPointState.CKPTSTART.toString();

        // Actual method execution
        String ret = gateOperation(params, args);

        // interpret the String result for workingcopy deletion
        GridHomeActionResult result = null;

        // gateOperation runs first; its result string is parsed below and, when it does not report
        // success, returned unchanged so no deletion work starts.
        Trace.out("Return value from gateOperation: " + ret);

        // A result string that cannot be parsed turns into an exception result carrying the parse
        // error, rather than an exception thrown to the caller.
        try {
            result = new GridHomeActionResult(ret);
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(
                    new String[] { e.getMessage() });
        }
        if (!result.isSuccess()) {
            return ret;
        }

        // Params are parsed only after the gate step succeeded; this map is later extended with
        // CHKPT_STATE or with working copy details and serialised again for checkpoint writes and
        // the remote client call.
        Map<String, String> paramsMap = m_serverCommon.processParameters(params);

        // The listener is passed to the superuser command that removes the ACFS filesystem in the
        // client branch.
        ProgressListener plsnr = m_serverCommon.getPListener(paramsMap);

        Trace.out("Running delete working copy operation");
        Map<String, String> argsMap = null;

        // Set when the named database is confirmed to belong to the home; deleteDatabase runs only
        // after it is true.
        boolean isDbExistonWC = false;

        try {
            // Argument parsing errors come back as an exception result, like every other failure
            // in this method, so callers read success or failure from the returned text.
            argsMap = m_serverCommon.processArgs(args);
        } catch (InvalidActionArgumentException e) {
            Trace.out("InvalidActionArgumentException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        String ghcName = argsMap.get(GridHomeOption.CLIENT.toString());
        // The client cluster name from params is compared in the client branch with the site the
        // working copy was created from.
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());

        String uidstr = paramsMap.get(InternalParameter.GHOP_UID.toString()) ;

        Trace.out("UID STR is..." + uidstr);
        // GHOP_UID must be present and numeric: parseInt throws NumberFormatException for null or
        // for text such as "12a", and no catch in this method handles it.
        Integer ghuid = Integer.parseInt(uidstr);

        Trace.out("GHUID is...."+ghuid);

        // The uid is registered before the first checkAndInterrupt call, which receives the same
        // uid.
        m_CancelOp.insertIntoCancelTable(ghuid);

        // WORKINGCOPY names the target; FORCE matters only by presence, so any non-null value
        // counts; DBNAME, when present, narrows the request to deleting that one database while
        // the working copy stays.
        String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());

        String forceFlag = argsMap.get(GridHomeOption.FORCE.toString());
        String dbName = argsMap.get(GridHomeOption.DBNAME.toString());

        // Database software version for the home; the client branch leaves it null for an empty
        // version string, and the server branch parses it from the repository version.
        Version wcver = null;

        try {
            // Checked before and after the privilege validation, so a cancel arriving during
            // validation is returned before any change is made.
            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }


            // validate user privileges
            String retVal = null;
            // Privileges are checked against different operation types for the WORKINGCOPY holder:
            // DELETE_DB when a database was named, DELETE_WC when the whole copy goes, so args
            // naming a database need DELETE_DB rights.
            if (dbName == null) {
                retVal = validateUserPrivsForGHC(params, args, OperationAccess.OperationType.DELETE_WC.toString(),
                    HolderType.WORKINGCOPY.toString());
            } else {
                retVal = validateUserPrivsForGHC(params, args, OperationAccess.OperationType.DELETE_DB.toString(),
                    HolderType.WORKINGCOPY.toString());
            }


            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            // Validation reports denial through its result string, not an exception, so a
            // non-success result is returned verbatim.
            result = new GridHomeActionResult(retVal);
            if (!result.isSuccess()) {
                Trace.out("retVal = " + retVal);
                return retVal;
            }
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        }

        // Every path inside this block returns, either a result or an exception result, so the
        // server branch below runs only in a non-GHC container.
        if (m_containerType == ContainerType.GHC) {
            Trace.out("performing GHC actions");

            try {
                WCInfo wcInfo = null;
                ServerProxy proxy = null;

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // connect() throws GridHomeClientException
                proxy = connect();

               // fetch wc info -
                wcInfo = fetchWCInfoFromGHSToGHC(params, args, wcName);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // All details for the local cleanup come from the working copy info supplied by
                // the server, since the client branch never reads a repository itself.
                String mtPath = wcInfo.getMountPath();
                String user = paramsMap.get(InternalParameter.USERNAME.toString());
                String wcImgTypeStr = wcInfo.getImageType();
                ImageType wcImgType = ImageType.getEnumMember(wcImgTypeStr);
                String wcUser = wcInfo.getUserName();
                String stTypeStr = wcInfo.getStorageType();
                String localDG = wcInfo.getLocalDG();
                String localVol = wcInfo.getLocalVol();
                boolean isLocalACFS = wcInfo.isLocalACFS();
                boolean isLocalShared = wcInfo.isShared();
                boolean isLastSnap = wcInfo.isLastSnap();
                String homePath = wcInfo.getHomePath();
                String imgName = wcInfo.getImageName();

                // get the dbswVersion information too.
                String imverstr = wcInfo.getVersion();
                // An empty version string gives a null Version, any other text is parsed; the
                // value is passed on to deleteDatabase, getRunningDBList and removeHome.
                wcver = (imverstr.equals("") ? null : Version.getVersion(imverstr));

                // Converted to the enum so the storage steps below can branch on it: NFS starts an
                // export first, RHP_MANAGED needs ACFS running and later loses its snapshot, LOCAL
                // only loses its export.
                StorageType stType = StorageType.getEnumMember(stTypeStr);
                Trace.out("st type = " + stType.toString());


                // The parsed owner name replaces the raw value and is the user passed to
                // deleteDatabase and removeHome.
                wcUser = parseUser(wcUser);

                // workingcopy must be created from this client
                String siteName = wcInfo.getSiteName();
                // Only the cluster whose name equals the working copy's site may delete it or its
                // databases; a named database is reported with code 1207 and the database and
                // working copy names, otherwise code 1070 with the working copy and client cluster
                // names.
                if (!clusterName.equals(siteName)) {
                    if (dbName != null) {
                        Trace.out("working copy is not created from client " + clusterName);
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1207", true,
                                new String[] { dbName, wcName });
                        return (status + output);
                    } else {
                        Trace.out("working copy is not created from client " + clusterName);
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1070", true,
                                new String[] { wcName, clusterName });
                        return (status + output);
                    }
                }

                // Start NFS
                if (stType == StorageType.NFS) {
                    // For NFS storage the image's filesystem must be running; otherwise code 1269
                    // is returned with the working copy name, filesystem name and volume device,
                    // and only when it runs does startNFS bring up the mount path.
                    ImageInfo imgInfo = fetchImageInfoFromGHSToGHC(params, args, imgName);

                    if (!imgInfo.isFSRunning()) {
                        String volDev = imgInfo.getFSvolDev();
                        String acfsName = imgInfo.getFSname();
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1269", true,
                                new String[] { wcName, acfsName, volDev });
                        return (status + output);
                    }
                    m_BcOp.startNFS(mtPath);
                } else if (stType == StorageType.RHP_MANAGED) {
                    // If ACFS for the particular home is not running, then there is no way we will be
                    // able to complete the delete database operation.
                    String retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName,
                            GHOperationType.METHOD.DELETE_WORKINGCOPY);
                    // checkACFSRunning returns null when the home's ACFS can be used and an error
                    // result string otherwise, which ends the operation as is.
                    if (retVal != null)
                    {
                        return retVal;
                    }
                }

                // The factory picks the SoftwareHome implementation by image type; only
                // ORACLEDBSOFTWARE homes are cast to OracleDBHome below.
                SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
                SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType);

                // if db is specified by the user,
                // we need to delete database and return.
                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // A named database may be deleted only from ORACLEDBSOFTWARE homes (code 1189
                // otherwise) and only if it belongs to this home (code 1190 otherwise); success is
                // returned without touching storage, the export or the server.
                if (dbName != null) {
                    if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                        OracleDBHome dbHome = (OracleDBHome) swHome;

                        isDbExistonWC = dbHome.isDBBelongsToDBHome(homePath, dbName);
                        if (!isDbExistonWC) { // dbname doesn't belong to this workingcopy
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                                    new String[] { dbName, wcName });
                            return (status + output);
                        }
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        dbHome.deleteDatabase(homePath, dbName, wcUser, wcver);

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }
                        return GridHomeActionResult.genSuccessOutput(new String[] {});
                    } else {
                        String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                        String output = GridHomeActionResult.generateOutput("PrGo", "1189", true,
                                new String[] { wcImgType.toString() });
                        return (status + output);
                    }
                }

                // if the user didnt specify database name,
                // we need to check if any databases are running,
                // if running, display a suitable error

                if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                    // Removing a whole database home: configured databases require FORCE, and even
                    // with FORCE none may be running; names ["db1"] without FORCE give 1209, with
                    // FORCE and running list ["db1"] give 1210, and an empty name list skips both
                    // checks.
                    OracleDBHome dbHome = (OracleDBHome) swHome;
                    List<String> dbNameList = dbHome.getDatabaseNames(homePath);

                    if (dbNameList.size() != 0) {
                        if (forceFlag == null) // we need --force flag for this operation
                        {
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                    new String[] { wcName });
                            return (status + output);
                        } else {
                            // check if any database is running on the working copy
                            List<String> dblist = dbHome.getRunningDBList(homePath, wcver);
                            if (dblist.size() != 0) {
                                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                                String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                        new String[] { wcName });
                                return (status + output);
                            }
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                    // From here the checkpoint name is the attach-home step of working copy
                    // creation; its state is passed to removeHome as isAttachHomeSuccess.
                    ckptName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();

                    Trace.out("Check point Name is...."+ckptName);


                    boolean isAttachHomeSuccess = false;

                    // In this branch only an exact "TRUE" marks the attach as successful; any
                    // other returned value leaves the flag false.
                    if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE"))  {
                        Trace.out("Check point Name is. SUCCESS..."+ckptName);
                        isAttachHomeSuccess = true;
                    }

                    // remove home
                    dbHome.removeHome(homePath, wcUser, wcName, isAttachHomeSuccess, wcver, stType);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // Once an attached home has been removed, its checkpoint is rewritten with
                    // CKPTFAIL; the state travels inside params, which is rebuilt from paramsMap
                    // and keeps that entry for the later server call.
                    if (isAttachHomeSuccess) {
                        paramsMap.put(InternalParameter.CHKPT_STATE.toString(), GHCheckPointState.CKPTFAIL
                                .toString());
                        params = paramsMap.toString();
                        Trace.out("START: Updating check point status of detach home to false");
                        m_BcOp.writeCkptState(params, args, ckptName);
                        Trace.out("END: Updating check point status of detach home to false");
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                }

                // remove storage for rhpmanaged homes
                if (stType == StorageType.RHP_MANAGED) {
                    // RHP_MANAGED storage loses this copy's snapshot, and its filesystem, volume
                    // and image directory only when nothing else depends on them.
                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    Trace.out("Is local on ACFS? = " + isLocalACFS);
                    Trace.out("home path = " + homePath);

                    ASMFactory asmFact = ASMFactory.getInstance();
                    AsmClusterFileSystem acfs = null;

                    try {
                        // findACFS signals a missing resource with NotExistsException; catching it
                        // leaves acfs null, which skips the snapshot deletion and lets the volume
                        // cleanup below run.
                        acfs = m_serverCommon.findACFS(homePath);
                    } catch (NotExistsException nee) {
                        // no acfs resource found for the home path, acfs stays null
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // The snapshot name is the internal name built from wcName with false, the
                    // same derivation used for the /mnt export path further down.
                    if (acfs != null) {
                        Trace.out("acfs resource = " + acfs.getName());
                        m_serverCommon.deleteSnapShot(acfs, ServerCommon
                                .getInternalName(wcName, false));
                        Trace.out("successfully deleted the snapshot");
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // check if this is the last snapshot on
                    // the volume/diskgroup
                    // if not, dont proceed with the delete
                    // but if true, must proceed
                    if (isLastSnap || (acfs == null)) {
                        // Reached when this was the last snapshot or when no ACFS resource exists;
                        // with acfs present and isLastSnap false only the snapshot was removed,
                        // and filesystem, volume and image directory stay.
                        if (acfs != null) {
                            try {
                                // A forced stop; an already stopped resource is acceptable, so
                                // that exception is only traced and removal goes on.
                                acfs.stop(true); // force set
                            } catch (AlreadyStoppedException alse) {
                                Trace.out("AlreadyStoppedException: " + alse.getMessage());
                            }
                            Trace.out("stopped the local acfs resource");

                            // Removing the filesystem on the volume device goes through
                            // SuperUserCmd with the command name GH_RemoveFS, the device and the
                            // force option, reporting through the listener from params.
                            SuperUserCmd su = new SuperUserCmd();

                            su.submit("GH_RemoveFS",
                                    new String[] { "-device", acfs.getVolumeDevice(),
                                            "-force" }, plsnr);
                            Trace.out("deleted the acfs resource");
                        }

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        Trace.out("Deleting volume storage");
                        GHStorageFactory storageFact = GHStorageFactory.getInstance();
                        Volume volStorage = null;
                        try {
                            // The volume localVol in diskgroup localDG is deleted when found;
                            // NotExistsException means it is already gone and the cleanup
                            // continues.
                            volStorage = storageFact.getVolume(asmFact.getDiskGroup(localDG),
                                    localVol);
                            if (null != volStorage) {
                                volStorage.delete();
                            }
                            Trace.out("deleted the volume storage");
                        } catch (NotExistsException nee) {
                            Trace.out("ok to ignore since cannot delete volume if it does not exist");
                        }
                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        // The image directory is the client storage path, then images, then the
                        // internal image name built with true; a storage path /s gives /s/images/
                        // followed by that name.
                        String imgPath = m_ghc.getStoragePath() + File.separator + "images"
                                + File.separator
                                + ServerCommon.getInternalName(imgName, true);

                        Trace.out("image path = " + imgPath);

                        // File.delete reports failure by returning false rather than throwing, so
                        // this step cannot end the operation with an error.
                        File imgPathFile = new File(imgPath);
                        imgPathFile.delete();
                    }
                }

                // remove the NFS export; for LOCAL and RHP_MANAGED homes the path
                // is derived from the working copy name
                try {

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // LOCAL and RHP_MANAGED homes are exported at /mnt followed by
                    // getInternalName(wcName, false); NFS keeps the mount path from the working
                    // copy info.
                    if (stType == StorageType.LOCAL || stType == StorageType.RHP_MANAGED)
                        mtPath = "/mnt" + File.separator + ServerCommon.getInternalName(wcName, false);

                    m_BcOp.removeNFS(mtPath);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }
                } catch (NotExistsException ne) {
                    // An export that no longer exists is not an error; control continues to the
                    // server call.
                    Trace.out("NotExistsException: " + ne.getMessage());
                }


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                // The server runs its own DELETE_WORKINGCOPY with the same params and args, the
                // parameter types given as class-name strings; its result string becomes this
                // method's result.
                String retVal = proxy.invokeAction(ServerProxy.ServerMethod.DELETE_WORKINGCOPY
                        .toString(), new Object[] { params, args }, new String[] {
                        "java.lang.String", "java.lang.String" });


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                return retVal;
            } catch (GridHomeClientException e) {
                // Each checked exception from the client steps is converted into an exception
                // result with its message instead of propagating.
                Trace.out("GridHomeClient Exception: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (GHCommonException e) {
                Trace.out("GHCommException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (OperationException e) {
                Trace.out("OperationException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (UtilException e) {
                Trace.out("UtilException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (AlreadyRunningException e) {
                Trace.out("AlreadyRunningException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (GridHomeActionException e) {
                Trace.out("GridHomeActionException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (SoftwareHomeException e) {
                Trace.out("SoftwareHomeException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (NotExistsException e) {
                Trace.out("NotExistsException: " + e.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { e
                        .getMessage() });
            } catch (NFSException nfse) {
                Trace.out("NFSException: " + nfse.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { nfse.getMessage() });
            } catch (SoftwareModuleException sme) {
                Trace.out("SoftwareModuleException: " + sme.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { sme.getMessage() });
            } catch (ImageException ie) {
                Trace.out("ImageException: " + ie.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { ie.getMessage() });
            } catch (ConfigurationException ce) {
                Trace.out("ConfigurationException: " + ce.getMessage());
                return GridHomeActionResult.genExceptionOutput(new String[] { ce.getMessage() });
            }
        }

        // Server branch: the working copy, its image, owner, site and storage type all come from
        // the local repository.
        try {
            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            Trace.out("Performing GHS actions for GHC");
            Trace.out("wc name is " + wcName);

            // fetch working copy info
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);

            String mtPath = wc.getMntPath();

            String homePath = wc.getHomePath();
            String wcImageName = wc.getImageName();

            ImageFactory ifact = ImageFactory.getInstance(m_repository);
            Image wcImage = ifact.fetchImage(wcImageName);

            ImageType wcImgType = wcImage.getImageType();

            SoftwareHomeFactory swHomeFact = SoftwareHomeFactory.getInstance();
            SoftwareHome swHome = swHomeFact.getSoftwareHome(wcImgType);

            // The database software version is looked up through getImage with the working copy
            // name; when none is recorded wcVerstr stays empty.
            Version ver = m_serverCommon.getImage(wcName).getdbswVersion();

            String wcVerstr = "";
            if (ver != null) {
                // toString4 gives the text sent to the client as DBSW_VER and parsed with
                // Version.getVersion for the local database steps.
                wcVerstr = ver.toString4();
            }

            String wcUser = wc.getOwner().getUserName();
            Trace.out("wcUser = " + wcUser);

            // The same owner parsing as in the client branch; for a remote copy this value
            // replaces the caller's USERNAME in paramsMap.
            wcUser = parseUser(wcUser);
            Trace.out("after splitting, wcUser = " + wcUser);

            String uname = paramsMap.get(InternalParameter.USERNAME.toString());

            // read dbName from the GH Operation arguments.
            Trace.out("dbname is " + dbName);

            Trace.out("mtPath is  " + mtPath);
            Trace.out("uname  is  " + uname);


            String wcSiteName = wc.getSiteName();
            ClusterUtil clu = new ClusterUtil();

            // This server's cluster name is compared with the working copy's site to decide who
            // cleans up the home.
            String ghsClusterName = clu.getClusterName();
            StorageType stType = wc.getStorageType();

            Trace.out("wc site name is " + wcSiteName);

            Trace.out("ghs cluster name is " + ghsClusterName);

            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }


            // A copy created from another cluster is cleaned up by that cluster's client; the
            // working copy details are added to paramsMap so the client receives them in its
            // params string.
            if (!ghsClusterName.equals(wcSiteName)) {

                // delete the workingcopy resources on the client
                Trace.out("Remote Deletion of workingcopy");

                paramsMap.put(InternalParameter.MOUNT_PATH.toString(), mtPath);
                paramsMap.put(InternalParameter.HOMEPATH.toString(), homePath);
                paramsMap.put(InternalParameter.USERNAME.toString(), wcUser);

                paramsMap.put(InternalParameter.IMAGE_NAME.toString(), wcImageName);
                paramsMap.put(InternalParameter.IMAGE_TYPE.toString(), wcImgType.toString());

                paramsMap.put(InternalParameter.STORAGE_TYPE.toString(), stType.toString());
                paramsMap.put(InternalParameter.LOCAL_SHARED.toString(), (wc.isShared() ? "TRUE":"FALSE"));

                // The last-snapshot flag is computed here from the repository entries for the
                // working copy and its image and sent as IS_LAST_SNAP.
                paramsMap.put(InternalParameter.IS_LAST_SNAP.toString(), m_serverCommon.isLastSnapOnImage(wc, wcImage));

                // send the dbswversion in the parameters
                paramsMap.put(InternalParameter.DBSW_VER.toString(), wcVerstr);

                String localDG = wc.getClientDiskGroup();
                String localVol = wc.getClientVolume();

                // Diskgroup and volume keys are added only when recorded on the working copy;
                // otherwise they are absent from the map.
                if (localDG != null) {
                    Trace.out("including local diskgroup");
                    paramsMap.put(InternalParameter.LOCAL_DG.toString(), localDG);
                }
                if (localVol != null) {
                    Trace.out("including local volume");
                    paramsMap.put(InternalParameter.LOCAL_VOL.toString(), localVol);
                }

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                Trace.out("Connecting to GHC");
                // The connection target is chosen by the working copy's site name, not by the
                // client named in args.
                ClientProxy proxy = connectGHC(wcSiteName);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // The client receives the enlarged map string, while args pass through unchanged.
                String retVal = proxy.invokeAction(ClientProxy.ClientMethod.DELETE_WORKINGCOPY.toString(),
                              new Object[] { paramsMap.toString(), args }, new String[] {
                                 "java.lang.String", "java.lang.String" });

                // The client connection is closed as soon as its result string is back.
                proxy.close();


                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                // Only a successful client result lets the server continue, and only for
                // whole-copy deletion; when just a database was deleted the client's result is
                // returned as is.
                result = new GridHomeActionResult(retVal);
                if (result.isSuccess()) {
                    Trace.out("Performing GHS side actions");

                    // once the wc resources are deleted by the GHC, the GHS does the rest of the work
                    if (dbName == null) {

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        // The repository-side deletion receives the original params string, not
                        // the map enriched for the client.
                        retVal = m_serverCommon.deleteWorkingCopy(params, args);

                        ghopIntrupt = checkAndInterrupt(ghuid);

                        if (ghopIntrupt != null ) {
                            Trace.out("INterrrupted...");
                            return ghopIntrupt;
                        }

                        return retVal;
                    }
                }
                return retVal;
            }

            ghopIntrupt = checkAndInterrupt(ghuid);

            if (ghopIntrupt != null ) {
                Trace.out("INterrrupted...");
                return ghopIntrupt;
            }

            String retVal = null;

            // When the server itself cleans up, an NFS-stored home needs its ACFS running before a
            // database or home is removed; a non-null check result ends the operation.
            if (stType == StorageType.NFS)
            {
                // If ACFS for the particular home is not running, then there is no way we will be
                // able to complete the delete database operation.
                retVal = m_BcOp.checkACFSRunning(homePath, dbName, wcName, GHOperationType.METHOD.DELETE_WORKINGCOPY);
                if (retVal != null)
                {
                    return retVal;
                }
            }

            // if the user wishes to delete a database from the workingcopy
            String wcPath = wc.getHomePath();

            // The database-only rules match the client branch (1189 for other image types, 1190
            // when the database is not on the home), but here control falls through to the success
            // result at the end.
            if (dbName != null) {
                if (wcImgType != ImageType.ORACLEDBSOFTWARE) {
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1189", true,
                               new String[] {  wcImgType.toString()});
                    return (status + output);
                }


                 wcver  = Version.getVersion(wcVerstr);

                OracleDBHome dbHome = (OracleDBHome) swHome;
                isDbExistonWC = dbHome.isDBBelongsToDBHome(wcPath, dbName);
                if (!isDbExistonWC) { // dbname doesn't belong to this workingcopy
                    String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                    String output = GridHomeActionResult.generateOutput("PrGo", "1190", true,
                            new String[] { dbName, wcName });
                    return (status + output);
                }

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }


                dbHome.deleteDatabase(wcPath, dbName, wcUser, wcver);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

            } else
            {
                // if the user didnt specify database name,
                // we need to check if any databases are running,
                // if running, display a suitable error

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                if (wcImgType == ImageType.ORACLEDBSOFTWARE) {
                    wcver  = Version.getVersion(wcVerstr);
                    OracleDBHome dbHome = (OracleDBHome) swHome;

                    List<String> dbNameList = dbHome.getDatabaseNames(wcPath);

                    if (dbNameList.size() != 0) {
                        if (forceFlag == null) // we need --force flag for this operation
                        {
                            String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                            String output = GridHomeActionResult.generateOutput("PrGo", "1209", true,
                                    new String[] { wcName });
                            return (status + output);
                        } else {
                            // check if any database is running on the working copy
                            List<String> dblist = dbHome.getRunningDBList(wcPath, wcver);
                            if (dblist.size() != 0) {
                                String status = GridHomeActionResult.generateStatus(GridHomeActionResult.ActionStatus.EXCEPTION);
                                String output = GridHomeActionResult.generateOutput("PrGo", "1210", true,
                                        new String[] { wcName });
                                return (status + output);
                            }
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }


                    ckptName = GHOperationType.WC_ADD.GH_WC_ATTACHHOME.toString();

                    Trace.out("Check point Name is...."+ckptName);

                    // Defaults to true here: only an explicit "FALSE" clears it, a missing
                    // checkpoint recognised by PRKU-1062 in the message keeps the default, and any
                    // other read failure returns an exception result before the home is touched.
                    boolean isAttachHomeSuccess = true;

                    try {
                        if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("FALSE")) {
                            Trace.out("Checkpoint status for "+ckptName+" is FAILED");
                            isAttachHomeSuccess = false;
                        }
                    } catch (OperationException oe) {
                        String msg = oe.getMessage();
                        Trace.out("OperationException: "+msg);
                        if (msg.contains("PRKU-1062")) {
                            // checkpoint not found, ok to delete
                        } else {
                            return GridHomeActionResult.genExceptionOutput(
                                    new String[] { msg });
                        }
                    }

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }


                    dbHome.removeHome(wcPath, wcUser, wcName, isAttachHomeSuccess, wcver, stType);

                    ghopIntrupt = checkAndInterrupt(ghuid);

                    if (ghopIntrupt != null ) {
                        Trace.out("INterrrupted...");
                        return ghopIntrupt;
                    }

                    // As in the client branch, a successful attach checkpoint is marked CKPTFAIL
                    // after removal, and params is rebuilt so removeStorageForWC receives the
                    // updated map.
                    if (isAttachHomeSuccess) {
                        paramsMap.put(InternalParameter.CHKPT_STATE.toString(), GHCheckPointState.CKPTFAIL
                                .toString());
                        params = paramsMap.toString();
                        Trace.out("START: Updating check point status of detach home to false");
                        m_BcOp.writeCkptState(params, args, ckptName);
                        Trace.out("END: Updating check point status of detach home to false");
                    }
                }
                Trace.out("remove storage");

                // remove the home storage resource.

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }

                // Storage is removed for whole-copy deletion of any image type; database-only
                // deletion never reaches this call.
                m_serverCommon.removeStorageForWC(params, args);

                ghopIntrupt = checkAndInterrupt(ghuid);

                if (ghopIntrupt != null ) {
                    Trace.out("INterrrupted...");
                    return ghopIntrupt;
                }
            }

            // Reached after a local database or working copy deletion; the remote branch has
            // already returned.
            return GridHomeActionResult.genSuccessOutput(new String[] {});
        } catch (RepositoryException e) {
            // Repository, working copy, image, user, cluster and software-home failures in the
            // server branch each become an exception result carrying the exception's message.
            Trace.out("RepositoryException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (WorkingCopyException e) {
            Trace.out("WorkingCopyException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (SoftwareHomeException e) {
            Trace.out("SoftwareHomeException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OperationException e) {
            Trace.out("OperationException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (OSUserException e) {
            Trace.out("OSUserException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (EntityNotExistsException e) {
            Trace.out("EntityNotExistsException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (GridHomeActionException e) {
            Trace.out("GridHomeActionException: " + e.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { e
                    .getMessage() });
        } catch (ImageException ie) {
            Trace.out("ImageException: " + ie.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { ie
                    .getMessage() });
        } catch (SoftwareModuleException sme) {
            Trace.out("SoftwareModuleException: " + sme.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { sme.getMessage() });
        } catch (ConfigurationException ce) {
            Trace.out("ConfigurationException: " + ce.getMessage());
            return GridHomeActionResult.genExceptionOutput(new String[] { ce
                    .getMessage() });
        }
    }

}
