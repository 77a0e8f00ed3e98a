/*
 * Stand-in for the cluster software's CurSvrPoolType (oracle.wlm.schemas.status): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.status;

/** CurSvrPoolType. */
public class CurSvrPoolType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setName(String a0)
    {
        m_values.put("Name", a0);
    }

    // generated-member
    public void setMinSize(java.math.BigInteger a0)
    {
        m_values.put("MinSize", a0);
    }

    // generated-member
    public void setMaxSize(int a0)
    {
        m_values.put("MaxSize", a0);
    }

    // generated-member
    public void setCurSize(java.math.BigInteger a0)
    {
        m_values.put("CurSize", a0);
    }

    // generated-member
    public void setImportance(java.math.BigInteger a0)
    {
        m_values.put("Importance", a0);
    }

    // generated-member
    public void setWLMManaged(boolean a0)
    {
        m_values.put("WLMManaged", a0);
    }

    // generated-member
    public void setWLMCompliant(boolean a0)
    {
        m_values.put("WLMCompliant", a0);
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.status.CRSResourceType> getCRSResource()
    {
        Object v = m_values.get("CRSResource");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.status.CRSResourceType>) v;
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.wlmcommon.ErrorMsgType> getViolation()
    {
        Object v = m_values.get("Violation");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.wlmcommon.ErrorMsgType>) v;
    }

    // generated-member
    public void setPoolRisk(oracle.wlm.schemas.wlmcommon.ErrorMsgType a0)
    {
        m_values.put("PoolRisk", a0);
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.wlmcommon.ErrorMsgType> getServerRisk()
    {
        Object v = m_values.get("ServerRisk");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.wlmcommon.ErrorMsgType>) v;
    }
}
