/*
 * ResourceSettings of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** ResourceSettings. */
public class ResourceSettings
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public ResourceSettings()
    {
    }

    public ResourceSettings(oracle.wlm.dbwlm.dbruntime.ResourceSettings a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public java.util.List<String> getPerformanceClasses()
    {
        Object v = m_values.get("PerformanceClasses");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }

    // generated-member
    public void addMapping(String a0, String a1)
    {
        m_values.put("addMapping", new Object[] {a0, a1});
    }

    // generated-member
    public java.util.List<String> getConsumerGroups()
    {
        Object v = m_values.get("ConsumerGroups");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }

    // generated-member
    public String getMappingConsumerGroup(String a0)
    {
        Object v = m_values.get("MappingConsumerGroup");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T keySet()
    {
        return (T) m_values.get("keySet");
    }

    // generated-member
    public <T> T get(String a0)
    {
        return (T) m_values.get("get");
    }
}
