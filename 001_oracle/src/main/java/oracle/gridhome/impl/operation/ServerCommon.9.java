/*
 * Sets up and tears down the storage behind a working copy. addStorageForWC checks the image, the
 * caller's access and the requested path, and creates or reuses the working copy's repository
 * record with its owner and access entries. It then does one of three things: reuses another
 * working copy's client ACFS, points at the image's own devices for local storage on the server
 * cluster, or creates an ACFS snapshot and gives the owner access to its volume device.
 * removeStorageForWC undoes this and deletes the record. Both methods share the repository, the
 * message bundle and m_BcOp's checkpoints, and GH_WC_CRSNAP reading "TRUE" is how removal learns a
 * snapshot was made.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.cluster.adminhelper.AdminHelperException;
import oracle.cluster.asm.AsmClusterFileSystem;
import oracle.cluster.asm.AsmClusterFileSystemException;
import oracle.cluster.common.ProgressListener;
import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.util.AlreadyExistsException;
import oracle.cluster.util.NotExistsException;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHCheckPoints;
import oracle.gridhome.common.GHCommonException;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.impl.common.GHCheckPointsImpl;
import oracle.gridhome.impl.common.SuperUserCmd;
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
import oracle.gridhome.repository.ImageType;
import oracle.gridhome.repository.OSUser;
import oracle.gridhome.repository.OSUserException;
import oracle.gridhome.repository.OSUserFactory;
import oracle.gridhome.repository.Privilege;
import oracle.gridhome.repository.Repository;
import oracle.gridhome.repository.RepositoryException;
import oracle.gridhome.repository.StorageType;
import oracle.gridhome.repository.WorkingCopy;
import oracle.gridhome.repository.WorkingCopyException;
import oracle.gridhome.repository.WorkingCopyFactory;
import oracle.gridhome.storage.MaxSnapReachedException;
import oracle.ops.mgmt.has.ClusterUtil;
import oracle.ops.mgmt.has.ClusterUtilException;
import oracle.ops.mgmt.has.Util;
import oracle.ops.mgmt.has.UtilException;
import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.trace.Trace;

public class ServerCommon {
    /**
     * Localized messages come from here by id; the boolean passed with each id is true for error
     * texts and false for progress texts in this class.
     */
    private MessageBundle m_msgBndl;
    /**
     * Every factory in both methods (working copy, image, ACE, OS user) is obtained from this
     * repository, so it must hold a usable repository before either method runs.
     */
    private Repository m_repository = null;
    /**
     * Reads and writes checkpoints keyed by the same params and args strings plus a checkpoint
     * name, so a rerun with identical input finds the state left by an earlier attempt.
     */
    private BaseCommonOperation m_BcOp;

    /**
     * Returns the working copy, which may already have been stored by an earlier run. Validation
     * happens first and throws before anything is written. The method then creates the record if
     * absent, picks the storage case, and only in the snapshot case writes the GH_WC_CRSNAP
     * checkpoint. Every checked repository, cluster and ACFS exception is wrapped in
     * OperationException.
     */
    public WorkingCopy addStorageForWC(String params, String args) throws OperationException {
        Map < String, String > paramsMap = processParameters(params);
        ProgressListener plsnr = getPListener(paramsMap);
        String userName = paramsMap.get(InternalParameter.USERNAME.toString());
        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        String ckptName = null;
        Map < String, String > argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            throw new OperationException(e);

        }
        // An explicit CLIENT option names the target site; without it the site is the calling
        // cluster. For example, a call from cluster c1 with no client option gives client "c1".
        String site = argsMap.get(GridHomeOption.CLIENT.toString());
        String client = (site == null) ? clusterName : site;

        try {

            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            Trace.out("Workingcopy Name = " + wcName);
            WorkingCopy wc = null;
            ImageFactory ifact = ImageFactory.getInstance(m_repository);

            String imageName = argsMap.get(GridHomeOption.IMAGE.toString());
            Trace.out("image name = " + imageName);
            Image image = ifact.fetchImage(imageName);
            // An incomplete image is rejected with message 1203 before any access check or
            // repository write.
            if (!image.isComplete()) {
                String errmsg = m_msgBndl.getMessage("1203", true, new Object[] {
                    imageName
                });
                throw new OperationException(errmsg);

            }
            // check if user has access to the image
            OperationAccess opa = new OperationAccess(m_repository);
            // The access decision uses the image's ACE list with operation type ADD_WC, so a user
            // who cannot use the image cannot build a working copy from it.
            if (!opa.allowOperation(OperationAccess.OperationType.ADD_WC, userName, clusterName, argsMap, HolderType.IMAGE, image
                .getACEList())) {
                String errmsg = m_msgBndl.getMessage("1136", true, new Object[] {
                    userName
                });
                throw new OperationException(errmsg);
            }
            String oracleBase = argsMap.get(GridHomeOption.ORACLEBASE.toString());
            ImageType imgType = image.getImageType();
            // A SOFTWARE image cannot take an Oracle base; message 1206 names both the working
            // copy and the image.
            if ((image != null) && (imgType == ImageType.SOFTWARE) && (oracleBase != null)) {
                String errmsg = m_msgBndl.getMessage("1206", true, new Object[] {
                    wcName, imageName
                });
                throw new OperationException(errmsg);
            }

            WorkingCopyFactory wcFact = WorkingCopyFactory.getInstance(m_repository);
            List < WorkingCopy > WCList = wcFact.fetchAllWorkingCopies();
            String oracleHomePath = argsMap.get(GridHomeOption.PATH.toString());
            // The path must not equal, or lie under, the home of another complete working copy on
            // the same client. Appending the separator keeps siblings apart: with an existing home
            // /u01/db, /u01/db/x is rejected but /u01/dbx is accepted. A working copy with the
            // same name is skipped so that a rerun does not collide with its own record.
            if (oracleHomePath != null) {
                for (WorkingCopy wcopy: WCList) {
                    String homePath = wcopy.getHomePath();
                    if ((!wcName.equals(wcopy.getWorkingCopyName())) && (wcopy.isComplete()) && (client.equals(wcopy.getSiteName())) &&
                        (homePath.equals(oracleHomePath) || oracleHomePath.startsWith(homePath + File.separator))) {
                        String errmsg = m_msgBndl.getMessage("1273", true, new Object[] {
                            oracleHomePath, wcopy.getWorkingCopyName(), client
                        });

                        throw new OperationException(errmsg);
                    }
                }
            }
            // Database software images are the reverse case of the check above: an Oracle base is
            // required, and message 1101 names the image type.
            if (((imageName != null) && (imgType == ImageType.ORACLEDBSOFTWARE)) && oracleBase == null) {
                String errmsg = m_msgBndl.getMessage("1101", true, new Object[] {
                    wcName, imageName, ImageType.ORACLEDBSOFTWARE.toString()
                });
                throw new OperationException(errmsg);
            }
            String dbName = argsMap.get(GridHomeOption.DBNAME.toString());
            // A database name only makes sense for images that are not plain SOFTWARE, so it is
            // refused there with message 1189.
            if ((imgType == ImageType.SOFTWARE) && (dbName != null)) {
                String errmsg = m_msgBndl.getMessage("1189", true, new Object[] {
                    imgType.toString()
                });
                throw new OperationException(errmsg);

            }
            ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
            try {
                // When the record already exists, as on a rerun, it is used unchanged and the
                // metadata block below is skipped entirely.
                wc = wcfact.fetchWorkingCopy(wcName);
                Trace.out("Workingcopy already exists in the repository");
            } catch (EntityNotExistsException e) {

                ckptName = GHOperationType.WC_ADD.GH_WC_ADD.toString();
                // The start checkpoint is written before the record is built, so an attempt that
                // fails partway still leaves a trace of the add.
                m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);

                wc = wcfact.buildWorkingCopy(wcName);
                wc.setImageName(imageName);
                wc.setOBase(oracleBase);
                // The path sets both mount and home path; LOCAL_HOMEPATH below, when present,
                // overrides the home path and also becomes the client path.
                String mtPath = argsMap.get(GridHomeOption.PATH.toString());
                if (mtPath != null) {
                    wc.setMntPath(mtPath);
                    wc.setHomePath(mtPath);
                }
                wc.setSiteName(client);
                String stTypeStr = argsMap.get(GridHomeOption.STORAGETYPE.toString());
                // The storage type is derived from the option together with the client and path,
                // and it later decides which storage branch runs.
                StorageType stType = getStorageType(stTypeStr, client, mtPath);
                Trace.out("storage type = " + stType.toString());
                wc.setStorageType(stType);

                String localHomePath = paramsMap.get(InternalParameter.LOCAL_HOMEPATH.toString());
                if (localHomePath != null) {
                    Trace.out("localHomePath = " + localHomePath);
                    wc.setHomePath(localHomePath);
                    wc.setClientPath(localHomePath);
                }
                // The USER option chooses the owner; without it, the invoking user owns the
                // working copy. The creator is always the invoking user qualified by the calling
                // cluster.
                String userOpt = argsMap.get(GridHomeOption.USER.toString());
                String user = null;
                if (userOpt != null) {
                    // Convert to <user>@<client>
                    user = getClientID(userOpt, client);
                } else {
                    // Convert to <user>@<client>
                    user = getClientID(userName, client);
                }
                // Convert to <user>@<cluster>
                String creator = getClientID(userName, clusterName);
                wc.setCreator(creator);
                ACEFactory acefact = ACEFactory.getInstance(m_repository);
                // Builds the access list. The owner gets every Privilege value. The creator gets
                // the same when different from the owner, and the GH_WC_ADMIN role is always
                // added. For example, owner scott on client c2 created by admin on c1 gives three
                // entries; if the owner is the creator, there are two.
                List < ACE > acelist = new ArrayList < ACE > ();
                ACE ace = acefact.buildACE(user);
                ace.setACEType(ACEType.USER);
                List < Privilege > privs = new ArrayList < Privilege > ();
                for (Privilege p: Privilege.values()) {
                    privs.add(p);
                }
                ace.setPrivileges(privs);
                acelist.add(ace);
                if (!creator.equals(user)) {
                    Trace.out("Adding creator " + creator + " to the access list");
                    ace = acefact.buildACE(creator);
                    ace.setACEType(ACEType.USER);
                    ace.setPrivileges(privs);
                    acelist.add(ace);
                }
                ace = acefact.buildACE(BuiltInRoles.GH_WC_ADMIN.toString());
                ace.setACEType(ACEType.ROLE);
                ace.setPrivileges(privs);
                acelist.add(ace);
                wc.setACEList(acelist);
                OSUserFactory ofact = OSUserFactory.getInstance(m_repository);
                OSUser owner = null;
                // The owner's OS user record is reused if present and created otherwise. An
                // already-exists error on store means another party stored it first, which is
                // accepted.
                try {
                    owner = ofact.fetchUser(user);
                    Trace.out("User already exists in the repository");
                } catch (EntityNotExistsException ene) {
                    owner = ofact.buildUser(user);
                    try {
                        ofact.storeUser(owner);
                    } catch (EntityAlreadyExistsException aee) {
                        Trace.out("User already stored in the repository. Not an error");
                    }
                }
                Trace.out("Set the owner to " + user);
                wc.setOwner(owner);

                Trace.out("PLSNR: Storing WC metadata in repository for working copy " + wc.getWorkingCopyName() + "...");

                writeMessage(plsnr, m_msgBndl.getMessage("_008", false, new Object[] {
                    wc.getWorkingCopyName()
                }));

                // Once stored, later reruns take the fetch branch above instead of rebuilding the
                // record.
                wcfact.storeWorkingCopy(wc);
                Trace.out("PLSNR: WC metadata stored.");
            }

            boolean localFSExist = false;
            ClusterUtil util = new ClusterUtil();
            String ghsClustName = util.getClusterName();
            // Only a client other than the server cluster using RHP_MANAGED storage can share an
            // ACFS already set up on that client by another working copy of the same image.
            if (!(wc.getSiteName()).equals(ghsClustName) && (wc.getStorageType() == StorageType.RHP_MANAGED)) {
                Trace.out("checking if local filesystem already exists");
                List < WorkingCopy > wcList = getWorkingCopyForImage(image);
                for (WorkingCopy imgWC: wcList) {
                    if (!(imgWC.getWorkingCopyName()).equals(wc.getWorkingCopyName()) &&
                        (imgWC.getSiteName()).equals(client) && imgWC.isClientOnACFS()) {
                        Trace.out("local filesystem exists already");
                        localFSExist = true;
                        // The sharing working copy's disk group and volume are copied, and the
                        // copy is marked shared and on ACFS. The update is skipped when the flag
                        // is already set, so repeated calls do not rewrite the record.
                        if (!(wc.isClientOnACFS())) {
                            Trace.out("updating repo data if not done yet");
                            wc.setClientDiskGroup(imgWC.getClientDiskGroup());
                            wc.setClientVolume(imgWC.getClientVolume());
                            wc.setClientOnACFS(true);
                            wc.setShared(true);

                            wcfact.updateWorkingCopy(wc);
                        }
                        break;

                    }
                }
            }

            // Sharing an existing client file system returns before any snapshot work, so no
            // GH_WC_CRSNAP checkpoint is written for this working copy.
            if (localFSExist) {
                Trace.out("if local filesystem exists, does not have to do anything");

                return wc;
            }

            // Local storage on the server cluster reuses the image's disk group, volume and home
            // path directly, with no snapshot and no checkpoint.
            if (ghsClustName.equals(wc.getSiteName()) && (wc.getStorageType() == StorageType.LOCAL)) {
                Trace.out("Local storage type chosen for GHS");
                // set image devices as the devices of the working copy
                wc.setDiskGroup(image.getDiskGroup());
                wc.setVolume(image.getVolume());
                wc.setServerPath(image.getHomePath());

                return wc;
            }

            // Write a checkpoint between user creation and
            // creation of the snapshot
            ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
            // The start state is written, then the stored value is read back. The snapshot block
            // runs unless it reads "TRUE", the value removeStorageForWC also takes to mean a
            // snapshot exists. Success is recorded as CKPTSUC at the end of the block.
            m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);
            if (!m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")) {
                Trace.out("PLSNR: Finding ACFS file system of the image " + imageName + "...");

                writeMessage(plsnr, m_msgBndl.getMessage("_009", false, new Object[] {
                    imageName
                }));

                // Find the acfs filesystem of this image
                AsmClusterFileSystem acfs = findACFS(image.getHomePath());
                // Here the user is kept as a bare name because the ACFS device command below takes
                // it that way; it is qualified with the client only after the snapshot steps.
                String userOpt = argsMap.get(GridHomeOption.USER.toString());
                String user = null;
                if (userOpt != null)
                    user = userOpt;
                else
                    user = userName;

                Trace.out("PLSNR: ACFS file system found.");

                String homePath = null;
                String volDev = null;

                try {
                    Trace.out("PLSNR: Creating snapshot...");

                    writeMessage(plsnr, m_msgBndl.getMessage("_010", false));

                    // Start Create snapshot
                    homePath = createSnapShot(acfs, getInternalName(wcName, false), getInternalName(imageName, true));
                    Trace.out("PLSNR: Snapshot created.");

                    volDev = acfs.getVolumeDevice();

                    // Add the user to the ACFS volume device
                    writeMessage(plsnr, m_msgBndl.getMessage("_019", false, new Object[] {
                        user, volDev
                    }));

                    // Granting the user access to the volume device goes through the privileged
                    // helper GH_SRVMHELPER with the command name, user and device as arguments.
                    SuperUserCmd sCmd = new SuperUserCmd();
                    String cmd = "addUserToACFS";
                    String[] exportArgs = {
                        cmd, user, volDev
                    };

                    Trace.out("Add ACFS User Command is ..." + cmd);

                    sCmd.submit("GH_SRVMHELPER", exportArgs);

                    Trace.out("User " + user + "has been added to ACFS device" + volDev);
                } // End snapshot creation

                catch (AlreadyExistsException e) {
                    Trace.out("A snapshot has already been created for " + wcName);
                    throw new OperationException(e);
                } catch (AsmClusterFileSystemException e) {
                    throw new OperationException(e);
                } catch (AdminHelperException e) {
                    throw new OperationException(e);
                } catch (UtilException e) {
                    throw new OperationException(e);
                } catch (SoftwareModuleException e) {
                    throw new OperationException(e);
                } catch (OperationException e) {
                    // An error carrying PRCT-1116 is reported as message 1225 with the image, file
                    // system name and volume device. The device is still null if the failure came
                    // before it was read. Any other OperationException is rethrown unchanged.
                    if (e.getMessage().indexOf("PRCT-1116") != -1) {
                        String acfsName = acfs.getName();
                        String errmsg = m_msgBndl.getMessage("1225", true, new Object[] {
                            imageName, acfsName, volDev
                        });
                        throw new OperationException(errmsg, e);
                    }

                    throw e;
                }

                catch (MaxSnapReachedException e) // Max snap for all devices reached
                {
                    // Running out of snapshots is reported as message 1163, naming the working
                    // copy and the image.
                    Trace.out("Maximum snapshot reached!");
                    String errmsg = m_msgBndl.getMessage("1163", true, new Object[] {
                        wcName, imageName
                    });

                    Trace.out("Throwing snapshot reached exception: " + errmsg);
                    throw new OperationException(errmsg);
                }

                // The record now points at the snapshot's disk group and volume. The server path
                // is the snapshot path plus "swhome", so a snapshot at /x/wc1 gives /x/wc1/swhome.
                wc.setDiskGroup(acfs.getDiskGroup());
                wc.setVolume(acfs.getVolumeName());
                // Append home name to homePath.
                homePath = homePath + File.separator + "swhome";
                wc.setServerPath(homePath);
                // Only an RHP_MANAGED working copy on the server cluster itself uses the snapshot
                // path as its home path; other clients keep the path set when the record was
                // built.
                if (ghsClustName.equals(wc.getSiteName()) && (wc.getStorageType() == StorageType.RHP_MANAGED)) {
                    wc.setHomePath(homePath);
                }
                // From here on, the owner is compared in its client-qualified form, and the
                // creator is recomputed the same way as when the record was built.
                user = getClientID(user, client);
                String creator = getClientID(userName, clusterName);
                wc.setCreator(creator);
                wcfact.updateWorkingCopy(wc);
                if (!wc.getOwner().equals(user)) {
                    Trace.out("On rerun of the command, user@client changed.");
                    // Both helpers work by working copy name, after the update above has stored
                    // the new devices and paths.
                    setACEListOfWC(wcName, user, creator);
                    setOwnerOfWC(wcName, user);
                }
                // Reflect status in the checkpoint file
                m_BcOp.writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
            }

            return wc;
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            Trace.out("ClusterUtilException: " + e.getMessage());
            throw new OperationException(e);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (ImageException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (OSUserException e) {
            throw new OperationException(e);
        } catch (NotExistsException e) {
            throw new OperationException(e);
        } catch (EntityAlreadyExistsException e) {
            throw new OperationException(e);
        }

    }

    /**
     * Requires the working copy to exist; otherwise the fetch error is wrapped and nothing is
     * removed. ACFS work happens only when the GH_WC_CRSNAP checkpoint reads "TRUE". The
     * repository record and checkpoint file are always deleted afterwards, so working copies that
     * share a client file system or use local server storage only lose their record.
     */
    public void removeStorageForWC(String params, String args) throws OperationException {

        Map < String, String > paramsMap = processParameters(params);
        ProgressListener plsnr = getPListener(paramsMap);

        String clusterName = paramsMap.get(InternalParameter.CLUSTERNAME.toString());
        Map < String, String > argsMap = null;
        try {
            Trace.out("Going to process arguments");
            argsMap = processArgs(args);
        } catch (InvalidActionArgumentException e) {
            throw new OperationException(e);
        }
        try {

            WorkingCopyFactory wcfact = WorkingCopyFactory.getInstance(m_repository);
            String wcName = argsMap.get(GridHomeOption.WORKINGCOPY.toString());
            Trace.out("Workingcopy Name = " + wcName);
            WorkingCopy wc = wcfact.fetchWorkingCopy(wcName);
            String serverPath = wc.getServerPath();
            String ckptName = GHOperationType.WC_ADD.GH_WC_CRSNAP.toString();
            Trace.out("Check point Name is...." + ckptName);
            boolean isACFSCreated = false;
            if (m_BcOp.readGHCheckpoint(params, args, ckptName).equals("TRUE")) {
                Trace.out("Check point create snapshot. SUCCESS...");
                isACFSCreated = true;
            }
            if (isACFSCreated) {
                Trace.out("storage type = " + wc.getStorageType().toString());
                Trace.out("ACFS snapshot was created.....");
                // The file system is located from the stored server path, the snapshot path with
                // "swhome" appended in addStorageForWC.
                AsmClusterFileSystem acfs = findACFS(serverPath);

                // Start Delete snapshot

                Trace.out("PLSNR: Deleting snapshot for working copy " + wcName + " with working copy path " + serverPath + "...");
                writeMessage(plsnr, m_msgBndl.getMessage("1174", false, new Object[] {
                    wcName, serverPath
                }));

                // The snapshot name comes from the same getInternalName mapping used at creation,
                // so the two must stay in step.
                deleteSnapShot(acfs, getInternalName(wcName, false));
                Trace.out("PLSNR: Snapshot deleted.");
                ClusterUtil cUtil = new ClusterUtil();
                String ghsClusterName = cUtil.getClusterName();
                // Because && binds tighter than ||, NFS storage qualifies on its own, while
                // RHP_MANAGED qualifies only when the working copy's site is the server cluster.
                if (wc.getStorageType() == StorageType.NFS || (ghsClusterName.equals(wc.getSiteName())) &&
                    (wc.getStorageType() == StorageType.RHP_MANAGED)) {

                    // The CRS user is never removed from the ACFS volume device.
                    // Any other owner is removed only if it owns no other snapshot
                    // in the same disk group and volume.

                    boolean isOtherSnapshotsOwner = false;
                    List < WorkingCopy > wcList = wcfact.fetchAllWorkingCopies();
                    // The owner string is the client-qualified form, and element 0 of the split is
                    // the bare user name used for the CRS-user test.
                    String user = wc.getOwner().toString();

                    String splitUser = splitClientID(user)[0]; // get user
                    {
                        if (splitUser.equals(new Util().getCRSUser())) {
                            // ACFS snapshot owner is the CRS user
                            isOtherSnapshotsOwner = true;
                        } else {
                            // Now check if this non-CRS user has other snapshots in this volume
                            for (WorkingCopy everyWc: wcList) {
                                // Another working copy keeps the user on the device only when it
                                // has the same full owner string, the same disk group (ignoring
                                // case, so "DATA" matches "data") and exactly the same volume
                                // name.
                                if (!wcName.equals(everyWc.getWorkingCopyName()) && user.equals(everyWc.getOwner().toString()) &&
                                    wc.getDiskGroup().equalsIgnoreCase(everyWc.getDiskGroup()) && wc.getVolume().equals(everyWc.getVolume())) {
                                    // other WC have the same DISK GROUP, VOLUME AND owner
                                    isOtherSnapshotsOwner = true;
                                    break;
                                }
                            }
                        }
                    }

                    if (!isOtherSnapshotsOwner) { // Remove user ONLY if not owner of other snapshots in this volume
                        // The bare name is passed to the helper, matching the bare name given to
                        // addUserToACFS when the snapshot was made.
                        user = splitClientID(user)[0]; // get user

                        // Remove the user from the ACFS volume device
                        String volDev = acfs.getVolumeDevice();
                        writeMessage(plsnr, m_msgBndl.getMessage("_020", false, new Object[] {
                            user, volDev
                        }));
                        SuperUserCmd sCmd = new SuperUserCmd();
                        String cmd = "removeUserFromACFS";
                        String[] exportArgs = {
                            cmd, user, volDev
                        };

                        Trace.out("Remove ACFS User Command is ..." + cmd);

                        sCmd.submit("GH_SRVMHELPER", exportArgs);
                        Trace.out("User " + user + "has been removed from ACFS device" + volDev);
                    }
                }

            }
            Trace.out("deleting workingcopy from repository");

            // The record is deleted only after the snapshot and device steps succeed. If they
            // throw, the record and checkpoint stay, so the same removal can be retried.
            wcfact.deleteWorkingCopy(wcName);

            Trace.out("deleting the checkpoint file");
            // The checkpoint store is keyed by the working copy's internal name. Its cache is
            // cleared before the file is deleted, and only when a file name is known, so a later
            // add with the same name starts without old checkpoint state.
            GHCheckPoints wcCkpt = new GHCheckPointsImpl(getInternalName(wcName, false));
            String ckptFname = wcCkpt.getGHCkptfname();
            wcCkpt.clearGHCkptCache();
            Trace.out("check existence of  ckpt file " + ckptFname);
            if (ckptFname != null) {
                Trace.out("deleting ckpt file " + ckptFname);
                File ckptFile = new File(ckptFname);
                ckptFile.delete();
            }

        } catch (AsmClusterFileSystemException e) {
            throw new OperationException(e);
        } catch (AdminHelperException e) {
            throw new OperationException(e);
        } catch (ClusterUtilException e) {
            throw new OperationException(e);
        } catch (UtilException e) {
            throw new OperationException(e);
        } catch (SoftwareModuleException e) {
            throw new OperationException(e);
        } catch (EntityNotExistsException e) {
            throw new OperationException(e);
        } catch (ACEException e) {
            throw new OperationException(e);
        } catch (WorkingCopyException e) {
            throw new OperationException(e);
        } catch (RepositoryException e) {
            throw new OperationException(e);
        } catch (NotExistsException e) {
            throw new OperationException(e);
        } catch (GHCommonException e) {
            throw new OperationException(e);
        }
    }
}
