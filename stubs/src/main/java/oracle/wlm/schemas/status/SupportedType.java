/*
 * Stand-in for the cluster software's SupportedType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** SupportedType. */
public class SupportedType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setMinVersion(java.math.BigInteger a0)
    {
        m_values.put("MinVersion", a0);
    }

    // generated-member
    public void setMaxVersion(java.math.BigInteger a0)
    {
        m_values.put("MaxVersion", a0);
    }
}
