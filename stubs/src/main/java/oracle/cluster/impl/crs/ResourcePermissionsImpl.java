/*
 * Stand-in for the cluster software's ResourcePermissionsImpl (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** ResourcePermissionsImpl. */
public class ResourcePermissionsImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public String getOwner()
    {
        Object v = m_values.get("Owner");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public void setPerm(oracle.cluster.impl.crs.ResourceType a0, String a1)
    {
        m_values.put("setPerm", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getAclString()
    {
        return (T) m_values.get("AclString");
    }
}
