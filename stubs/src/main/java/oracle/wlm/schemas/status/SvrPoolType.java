/*
 * Stand-in for the cluster software's SvrPoolType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** SvrPoolType. */
public class SvrPoolType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setName(Object a0)
    {
        m_values.put("Name", a0);
    }
}
