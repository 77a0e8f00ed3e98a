/*
 * Stand-in for the cluster software's AllocationSetType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; getAllocation
 * answers an empty list.
 */
package oracle.wlm.schemas.wlmcommon;

/** AllocationSetType. */
public class AllocationSetType
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public java.util.List getAllocation()
    {
        Object v = m_values.get("Allocation");
        return v == null ? new java.util.ArrayList<>() : (java.util.List) v;
    }
}
