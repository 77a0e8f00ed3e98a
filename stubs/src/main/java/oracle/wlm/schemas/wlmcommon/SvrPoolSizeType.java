/*
 * Stand-in for the cluster software's SvrPoolSizeType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; the getters answer
 * null.
 */
package oracle.wlm.schemas.wlmcommon;

/** SvrPoolSizeType. */
public class SvrPoolSizeType
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getAppliesTo()
    {
        return (T) m_values.get("AppliesTo");
    }

    // generated-member
    public oracle.wlm.schemas.wlmcommon.AllocationType getAllocation()
    {
        return (oracle.wlm.schemas.wlmcommon.AllocationType) m_values.get("Allocation");
    }
}
