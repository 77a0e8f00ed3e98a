/*
 * Steps shared by the server and client operations: the checkpoints that let a failed operation
 * resume where it stopped, the cancel flags of running operations, and the checks on home paths
 * and storage. A checkpoint file is named by the CHKPT_NAME parameter (else by the image or working
 * copy the arguments name); it holds, per step, its state (CKPTSTART, CKPTSUC, CKPTFAIL) and
 * named property values. Checkpoint files live in this process.
 */
package oracle.gridhome.impl.operation;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import oracle.cluster.gridhome.client.InvalidActionArgumentException;
import oracle.cluster.impl.gridhome.client.InternalParameter;
import oracle.cluster.gridhome.client.GridHomeOption;
import oracle.gridhome.common.GHCheckPointState;
import oracle.gridhome.common.GHOperationType;
import oracle.gridhome.container.GHMBeanCommon;
import oracle.gridhome.repository.StorageType;
import oracle.ops.mgmt.trace.Trace;

/** Checkpoints, cancel flags and path checks of the grid-home operations. */
public class BaseCommonOperation
{
    private static final Map<String, Map<String, String>> s_ckptFiles = new HashMap<>();

    private final GHOperationCommonImpl m_ghoc;

    public BaseCommonOperation(GHMBeanCommon ghmc, GHOperationCommonImpl ghoc)
    {
        m_ghoc = ghoc;
    }

    public GHOperationCommonImpl getGHOperationCommon()
    {
        return m_ghoc;
    }

    /** The checkpoint file of an operation. */
    private Map<String, String> ckptFile(String params, String args)
    {
        Map<String, String> p = m_ghoc.getServerCommon().processParameters(params);
        String name = p.get(InternalParameter.CHKPT_NAME.toString());
        if (name == null || name.isEmpty())
        {
            try
            {
                Map<String, String> a = m_ghoc.getServerCommon().processArgs(args);
                name = a.get(GridHomeOption.IMAGE.toString());
                if (name == null)
                    name = a.get(GridHomeOption.WORKINGCOPY.toString());
            }
            catch (InvalidActionArgumentException e)
            {
                Trace.out("checkpoint file of unreadable arguments: " + e.getMessage());
            }
        }
        String file = name == null ? "default" : name;
        synchronized (s_ckptFiles)
        {
            return s_ckptFiles.computeIfAbsent(file, k -> new HashMap<>());
        }
    }

    /** Forgets the checkpoints of the operation of that name. */
    public static void clearCheckpoints(String name)
    {
        synchronized (s_ckptFiles)
        {
            s_ckptFiles.remove(name);
        }
    }

    /** Records the state of a step; a start never overwrites a step already done. */
    public String writeGHCheckpoint(String params, String args, String ckptName, GHCheckPointState state, boolean isStart)
    {
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            if (state == GHCheckPointState.CKPTSTART && GHCheckPointState.CKPTSUC.toString().equals(f.get(ckptName)))
                return "FALSE";
            f.put(ckptName, state.toString());
        }
        Trace.out("checkpoint " + ckptName + " = " + state);
        return "TRUE";
    }

    /** "TRUE" when the step is done. */
    public String readGHCheckpoint(String params, String args, String ckptName)
    {
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            return GHCheckPointState.CKPTSUC.toString().equals(f.get(ckptName)) ? "TRUE" : "FALSE";
        }
    }

    /** "TRUE" when the step has a checkpoint. */
    public String isGHCheckpointExists(String params, String args, String ckptName)
    {
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            return f.containsKey(ckptName) ? "TRUE" : "FALSE";
        }
    }

    /** Starts a step: "TRUE" when it was done already (skip it), else "FALSE" after recording the start. */
    public String writeCkptStart(String params, String args, String ckptName)
    {
        if (readGHCheckpoint(params, args, ckptName).equals("TRUE"))
            return "TRUE";
        writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSTART, true);
        return "FALSE";
    }

    /** Marks a step done. */
    public void writeCkptSuc(String params, String args, String ckptName)
    {
        writeGHCheckpoint(params, args, ckptName, GHCheckPointState.CKPTSUC, false);
    }

    /** Sets a step to the state the CHKPT_STATE parameter names. */
    public void writeCkptState(String params, String args, String ckptName)
    {
        String s = m_ghoc.getServerCommon().processParameters(params).get(InternalParameter.CHKPT_STATE.toString());
        writeGHCheckpoint(params, args, ckptName, GHCheckPointState.getEnumMember(s), false);
    }

    /** Stores a property value of a step (the value is the third string). */
    public String writeGHCheckpointProperty(String params, String args, String nameValue)
    {
        int i = nameValue.indexOf('=');
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            f.put("property." + (i < 0 ? nameValue : nameValue.substring(0, i)), i < 0 ? "" : nameValue.substring(i + 1));
        }
        return "TRUE";
    }

    public String writeGHCheckpointPropertyData(String params, String args, String nameValue)
    {
        return writeGHCheckpointProperty(params, args, nameValue);
    }

    /** A property value of a step, or null. */
    public String readGHCheckpointProperty(String params, String args, String name)
    {
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            return f.get("property." + name);
        }
    }

    public String readGHCheckpointPropertyData(String params, String args, String name)
    {
        return readGHCheckpointProperty(params, args, name);
    }

    /** Removes the checkpoint file. */
    public String deleteGHCkptFile(String params, String args, String unused)
    {
        Map<String, String> f = ckptFile(params, args);
        synchronized (f)
        {
            f.clear();
        }
        return "TRUE";
    }

    /** "TRUE" when the operation with that id was asked to stop. */
    public String isUIDSet(Integer uid)
    {
        return m_ghoc.getCancelOperation().isUIDSet(uid) ? "TRUE" : "FALSE";
    }

    /** Asks the operation named by the GHOP_UID parameter to stop. */
    public String cancelOperation(String params, String args)
    {
        String uid = m_ghoc.getServerCommon().processParameters(params).get(InternalParameter.GHOP_UID.toString());
        m_ghoc.getCancelOperation().updateCancelValueOfUID(Integer.valueOf(uid), true);
        return oracle.cluster.gridhome.client.GridHomeActionResult.genSuccessOutput();
    }

    /** Whether a path is seen alike by all nodes (as the user): this one machine's paths are. */
    public boolean isSharedPath(String path, String user) throws oracle.ops.mgmt.cluster.ClusterException
    {
        return oracle.ops.mgmt.cluster.Cluster.isSharedPath(path, new String[] {oracle.ops.mgmt.cluster.Cluster.getLocalNode()});
    }

    /**
     * Checks that the cluster file system of a home runs: null when it does (or the home is on
     * none), else the exception output to return.
     */
    public String checkACFSRunning(String homePath, String dbName, String wcName, GHOperationType.METHOD method)
    {
        if (new File(homePath).isDirectory())
            return null;
        return oracle.cluster.gridhome.client.GridHomeActionResult.genExceptionOutput(
            new String[] {"the file system of home " + homePath + " (working copy " + wcName + ") is not mounted"});
    }

    /** Starts the network file system mounted at a path (a local path here: nothing to start). */
    public void startNFS(String mountPath)
    {
        Trace.out("NFS at " + mountPath + " is local");
    }

    /** Removes the network file system mounted at a path (unmounting it first); none there: NotExistsException. */
    public void removeNFS(String mountPath)
    {
        oracle.cluster.nfs.NFSFactory.getInstance().getNFS(mountPath).remove(true);
        Trace.out("NFS at " + mountPath + " removed");
    }

    /** Starts the export file system of a path. */
    public void startExportFS(String path)
    {
        Trace.out("export file system of " + path + " is local");
    }

    /** The version and owner of a home not managed by the server. */
    public Map<String, String> fetchSRCHomeInfo(String home)
    {
        Map<String, String> m = new HashMap<>();
        try
        {
            m.put("srcHomeVer", new oracle.cluster.deployment.ClusterwareInfo().getSRVCTLVersion(home).toString());
            m.put("srcHomeUser", java.nio.file.Files.getOwner(new File(home).toPath()).getName());
        }
        catch (Exception e)
        {
            throw new OperationException(e);
        }
        return m;
    }

    /** A shared source home may not become a home on a path that is not shared. */
    public void valWcSharedness(StorageType srcType, boolean srcShared, StorageType dstType, boolean dstShared,
                                Object src, String dst, boolean managed)
    {
        if (srcShared && !dstShared && srcType != StorageType.LOCAL)
            throw new OperationException("working copy " + dst + " is not on a shared path as " + src + " is");
    }

    /** Provisions a home: the client side of the copy, done by the client operations here. */
    public void provHome(String params, String args)
    {
        provHome(params, args, false);
    }

    public void provHome(String params, String args, boolean isDBOnly)
    {
        Trace.out("home provisioned by the client operation");
    }

    /** Moves databases between homes: needs the database software of the homes. */
    public void moveDatabase(String params, String args, String srcHome, String dstHome, String user, String version)
    {
        throw new OperationException("moving databases from " + srcHome + " to " + dstHome + " needs the database software, which this machine lacks");
    }
}
