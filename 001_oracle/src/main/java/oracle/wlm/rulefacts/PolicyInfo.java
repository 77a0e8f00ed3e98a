/*
 * PolicyInfo of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** PolicyInfo. */
public class PolicyInfo
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getVersion()
    {
        return (T) m_values.get("Version");
    }

    // generated-member
    public <T> T getPCNames()
    {
        return (T) m_values.get("PCNames");
    }

    // generated-member
    public java.util.Map<String, java.util.Set<String>> getPcServiceMap()
    {
        Object v = m_values.get("PcServiceMap");
        return v == null ? new java.util.HashMap<>() : (java.util.Map<String, java.util.Set<String>>) v;
    }

    // generated-member
    public <T> T getMoPcs()
    {
        return (T) m_values.get("MoPcs");
    }

    // generated-member
    public String getPcInfoStr()
    {
        Object v = m_values.get("PcInfoStr");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T getNumClassifiers()
    {
        return (T) m_values.get("NumClassifiers");
    }

    // generated-member
    public <T> T getClassifiers()
    {
        return (T) m_values.get("Classifiers");
    }

    // generated-member
    public <T> java.util.List<T> getPcWRCs()
    {
        Object v = m_values.get("PcWRCs");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }

    // generated-member
    public <T> T getNumPerfClasses()
    {
        return (T) m_values.get("NumPerfClasses");
    }

    // generated-member
    public <T> T getPerfObjectives()
    {
        return (T) m_values.get("PerfObjectives");
    }

    // generated-member
    public <T> T getDbSpIds()
    {
        return (T) m_values.get("DbSpIds");
    }

    // generated-member
    public <T> T getPcRankMap()
    {
        return (T) m_values.get("PcRankMap");
    }

    // generated-member
    public java.util.Set<oracle.wlm.rulefacts.ServerPool> getServerPoolRFs()
    {
        return (java.util.Set<oracle.wlm.rulefacts.ServerPool>) m_values.get("ServerPoolRFs");
    }
}
