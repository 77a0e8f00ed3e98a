/*
 * Stand-in for the cluster software's CurCRSClusterType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** CurCRSClusterType. */
public class CurCRSClusterType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setName(String a0)
    {
        m_values.put("Name", a0);
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.status.CurSvrPoolType> getKnownSvrPool()
    {
        Object v = m_values.get("KnownSvrPool");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.status.CurSvrPoolType>) v;
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.status.SvrPoolType> getUnknownSvrPool()
    {
        Object v = m_values.get("UnknownSvrPool");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.status.SvrPoolType>) v;
    }
}
