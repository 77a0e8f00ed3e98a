/*
 * Stand-in for the cluster software's DemandType (oracle.wlm.schemas.whatifinput): generated-type, members from what the callers use; getAllocationSet
 * answers null.
 */
package oracle.wlm.schemas.whatifinput;

/** DemandType. */
public class DemandType
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public oracle.wlm.schemas.wlmcommon.AllocationSetType getAllocationSet()
    {
        return (oracle.wlm.schemas.wlmcommon.AllocationSetType) m_values.get("AllocationSet");
    }
}
