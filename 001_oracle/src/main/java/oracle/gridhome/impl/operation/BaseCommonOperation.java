/*
 * BaseCommonOperation of package oracle.gridhome.impl.operation: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.operation;

/** BaseCommonOperation. */
public class BaseCommonOperation
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public BaseCommonOperation()
    {
    }

    public BaseCommonOperation(oracle.gridhome.container.GHMBeanCommon a0, oracle.gridhome.impl.operation.GHOperationCommonImpl a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public <T> T writeCkptStart(String a0, String a1, String a2)
    {
        return (T) m_values.get("writeCkptStart");
    }

    // generated-member
    public void writeCkptSuc(String a0, String a1, String a2)
    {
        m_values.put("writeCkptSuc", new Object[] {a0, a1, a2});
    }

    // generated-member
    public void removeNFS(String a0)
    {
        m_values.put("removeNFS", a0);
    }

    // generated-member
    public <T> T readGHCheckpoint(String a0, String a1, String a2)
    {
        return (T) m_values.get("readGHCheckpoint");
    }

    // generated-member
    public <T> T isSharedPath(String a0, String a1) throws oracle.ops.mgmt.cluster.ClusterException
    {
        return (T) m_values.get("SharedPath");
    }

    // generated-member
    public void provHome(String a0, String a1)
    {
        m_values.put("provHome", new Object[] {a0, a1});
    }

    // generated-member
    public void startNFS(String a0)
    {
        m_values.put("startNFS", a0);
    }

    // generated-member
    public <T> T checkACFSRunning(String a0, String a1, String a2, oracle.gridhome.common.GHOperationType.METHOD a3)
    {
        return (T) m_values.get("checkACFSRunning");
    }

    // generated-member
    public void provHome(String a0, String a1, boolean a2)
    {
        m_values.put("provHome", new Object[] {a0, a1, a2});
    }

    // generated-member
    public void startExportFS(String a0)
    {
        m_values.put("startExportFS", a0);
    }

    // generated-member
    public java.util.Map<String, String> fetchSRCHomeInfo(String a0)
    {
        Object v = m_values.get("fetchSRCHomeInfo");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, String>) v;
    }

    // generated-member
    public void valWcSharedness(oracle.gridhome.repository.StorageType a0, boolean a1, oracle.gridhome.repository.StorageType a2, boolean a3, Object a4, String a5, boolean a6)
    {
        m_values.put("valWcSharedness", new Object[] {a0, a1, a2, a3, a4, a5, a6});
    }

    // generated-member
    public void moveDatabase(String a0, String a1, String a2, String a3, String a4, String a5)
    {
        m_values.put("moveDatabase", new Object[] {a0, a1, a2, a3, a4, a5});
    }

    // generated-member
    public String isGHCheckpointExists(String a0, String a1, String a2)
    {
        Object v = m_values.get("GHCheckpointExists");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public void writeCkptState(String a0, String a1, String a2)
    {
        m_values.put("writeCkptState", new Object[] {a0, a1, a2});
    }

    // generated-member
    public <T> T isUIDSet(Integer a0)
    {
        return (T) m_values.get("UIDSet");
    }

    // generated-member
    public <T> T writeGHCheckpoint(String a0, String a1, String a2, oracle.gridhome.common.GHCheckPointState a3, boolean a4)
    {
        return (T) m_values.get("writeGHCheckpoint");
    }

    // generated-member
    public <T> T writeGHCheckpointProperty(String a0, String a1, String a2)
    {
        return (T) m_values.get("writeGHCheckpointProperty");
    }

    // generated-member
    public <T> T writeGHCheckpointPropertyData(String a0, String a1, String a2)
    {
        return (T) m_values.get("writeGHCheckpointPropertyData");
    }

    // generated-member
    public String readGHCheckpointProperty(String a0, String a1, String a2)
    {
        Object v = m_values.get("readGHCheckpointProperty");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public String readGHCheckpointPropertyData(String a0, String a1, String a2)
    {
        Object v = m_values.get("readGHCheckpointPropertyData");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T deleteGHCkptFile(String a0, String a1, String a2)
    {
        return (T) m_values.get("deleteGHCkptFile");
    }

    // generated-member
    public <T> T cancelOperation(String a0, String a1)
    {
        return (T) m_values.get("cancelOperation");
    }

    // generated-member
    public oracle.gridhome.impl.operation.GHOperationCommonImpl getGHOperationCommon()
    {
        return (oracle.gridhome.impl.operation.GHOperationCommonImpl) m_values.get("GHOperationCommon");
    }
}
