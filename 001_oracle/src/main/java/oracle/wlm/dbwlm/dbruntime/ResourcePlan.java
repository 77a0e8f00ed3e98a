/*
 * ResourcePlan of package oracle.wlm.dbwlm.dbruntime: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.dbwlm.dbruntime;

/** ResourcePlan. */
public class ResourcePlan
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void deleteResourceSettings()
    {
        m_values.put("deleteResourceSettings", Boolean.TRUE);
    }

    // generated-member
    public void updateOcrResourceSettings(oracle.wlm.dbwlm.dbruntime.ResourceSettings a0)
    {
        m_values.put("updateOcrResourceSettings", a0);
    }

    // generated-member
    public <T> T getPcToCgVersion()
    {
        return (T) m_values.get("PcToCgVersion");
    }

    // generated-member
    public <T> T getMinMaxCG()
    {
        return (T) m_values.get("MinMaxCG");
    }

    // generated-member
    public <T> T getOcrResourceSettings(Object a0)
    {
        return (T) m_values.get("OcrResourceSettings");
    }
}
