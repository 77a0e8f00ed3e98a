/*
 * Stand-in for the cluster software's SliceCPUCountType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.wlm.schemas.wlmcommon;

/** SliceCPUCountType. */
public class SliceCPUCountType
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getAllocation()
    {
        return (T) m_values.get("Allocation");
    }

    // generated-member
    public <T> T getAppliesTo()
    {
        return (T) m_values.get("AppliesTo");
    }
}
