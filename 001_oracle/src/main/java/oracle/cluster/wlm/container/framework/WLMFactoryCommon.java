/*
 * WLMFactoryCommon of package oracle.cluster.wlm.container.framework: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.wlm.container.framework;

/** WLMFactoryCommon. */
public class WLMFactoryCommon
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void stopAllWLMInstances()
    {
        m_values.put("stopAllWLMInstances", Boolean.TRUE);
    }

    // generated-member
    public void wlmInstancesOK()
    {
        m_values.put("wlmInstancesOK", Boolean.TRUE);
    }

    // generated-member
    public <T> T startWLMInstance(String a0)
    {
        return (T) m_values.get("startWLMInstance");
    }

    // generated-member
    public void destroyWLMInstance(String a0)
    {
        m_values.put("destroyWLMInstance", a0);
    }

    // generated-member
    public void stopWLMInstance(String a0)
    {
        m_values.put("stopWLMInstance", a0);
    }

    // generated-member
    public String[] fetchWLMManagedSystems()
    {
        return (String[]) m_values.get("fetchWLMManagedSystems");
    }

    // generated-member
    public String getWLMVersion()
    {
        Object v = m_values.get("WLMVersion");
        return v == null ? null : String.valueOf(v);
    }
}
