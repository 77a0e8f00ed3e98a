/*
 * GHController of package oracle.gridhome.impl.container: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.gridhome.impl.container;

/** GHController. */
public class GHController
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public GHController()
    {
    }

    public GHController(javax.management.MBeanServer a0)
    {
        m_values.put("arg0", a0);
    }

    // generated-member
    public void initialize()
    {
        m_values.put("initialize", Boolean.TRUE);
    }

    // generated-member
    public void shutdown()
    {
        m_values.put("shutdown", Boolean.TRUE);
    }

    // generated-member
    public void isGHOK()
    {
        m_values.put("isGHOK", Boolean.TRUE);
    }
}
