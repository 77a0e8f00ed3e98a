/*
 * Stand-in for the cluster software's WRCEnabledType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** WRCEnabledType. */
public class WRCEnabledType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public java.util.List<String> getPCName()
    {
        Object v = m_values.get("PCName");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<String>) v;
    }
}
