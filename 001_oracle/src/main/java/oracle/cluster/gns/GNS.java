/*
 * GNS of package oracle.cluster.gns: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.gns;

/** GNS. */
public class GNS
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean isGNSConfigured()
    {
        Object v = m_values.get("GNSConfigured");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean isGNSConfigured(boolean a0)
    {
        Object v = m_values.get("GNSConfigured");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T getSubdomain()
    {
        return (T) m_values.get("Subdomain");
    }
}
