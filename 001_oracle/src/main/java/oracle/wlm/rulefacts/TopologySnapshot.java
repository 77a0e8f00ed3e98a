/*
 * TopologySnapshot of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** TopologySnapshot. */
public class TopologySnapshot extends oracle.wlm.rulefacts.JtsImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public TopologySnapshot()
    {
    }

    public TopologySnapshot(int a0, oracle.wlm.rulefacts.TopologySnapshot a1)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
    }

    // generated-member
    public <T> T getSpDisplayIdMap(java.util.Set<String> a0)
    {
        return (T) m_values.get("SpDisplayIdMap");
    }

    // generated-member
    public java.util.Map<String, oracle.wlm.servercommon.topology.InstanceConfig> getInstConfMap(java.util.Set<String> a0)
    {
        Object v = m_values.get("InstConfMap");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, oracle.wlm.servercommon.topology.InstanceConfig>) v;
    }

    // generated-member
    public <T> T getAllServiceNames(String a0)
    {
        return (T) m_values.get("AllServiceNames");
    }

    // generated-member
    public oracle.wlm.servercommon.topology.InstanceConfig getDbInstConfFromInst(String a0)
    {
        return (oracle.wlm.servercommon.topology.InstanceConfig) m_values.get("DbInstConfFromInst");
    }

    // generated-member
    public <T> java.util.List<T> getDbInstSetForSPs(java.util.Set<String> a0)
    {
        Object v = m_values.get("DbInstSetForSPs");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }

    // generated-member
    public boolean getVersionNumber()
    {
        Object v = m_values.get("VersionNumber");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getSpDisplayIdMap()
    {
        return (T) m_values.get("SpDisplayIdMap");
    }

    // generated-member
    public java.util.Set<String> getAllServerPoolNames()
    {
        return (java.util.Set<String>) m_values.get("AllServerPoolNames");
    }

    // generated-member
    public <T> T getServerNodeNamesForSP(String a0)
    {
        return (T) m_values.get("ServerNodeNamesForSP");
    }

    // generated-member
    public <T> java.util.List<T> getServerPoolInfo()
    {
        Object v = m_values.get("ServerPoolInfo");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }

    // generated-member
    public <T> T getInstConfMap()
    {
        return (T) m_values.get("InstConfMap");
    }

    // generated-member
    public oracle.wlm.rulefacts.ServerPoolFound getSPFoundForSPId(String a0)
    {
        return (oracle.wlm.rulefacts.ServerPoolFound) m_values.get("SPFoundForSPId");
    }
}
