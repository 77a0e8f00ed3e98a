/*
 * GHMBeanCommon of package oracle.gridhome.container: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.container;

/** GHMBeanCommon. */
public class GHMBeanCommon
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getGHVersion()
    {
        return (T) m_values.get("GHVersion");
    }

    // generated-member
    public <T> T getSystemID()
    {
        return (T) m_values.get("SystemID");
    }
}
