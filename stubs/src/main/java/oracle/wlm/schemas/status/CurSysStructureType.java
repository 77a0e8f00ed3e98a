/*
 * Stand-in for the cluster software's CurSysStructureType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** CurSysStructureType. */
public class CurSysStructureType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setName(String a0)
    {
        m_values.put("Name", a0);
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.status.CurCRSClusterType> getCRSCluster()
    {
        Object v = m_values.get("CRSCluster");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.status.CurCRSClusterType>) v;
    }
}
