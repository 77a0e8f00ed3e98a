/*
 * Config of package oracle.wlm.rulefacts: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.rulefacts;

/** Config. */
public class Config
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public Config()
    {
    }

    public Config(oracle.wlm.rulefacts.Config a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public <T> T getSpMap()
    {
        return (T) m_values.get("SpMap");
    }

    // generated-member
    public <T> T getConfigCpuMap()
    {
        return (T) m_values.get("ConfigCpuMap");
    }

    // generated-member
    public <T> T getCgMap()
    {
        return (T) m_values.get("CgMap");
    }
}
