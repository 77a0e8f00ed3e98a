/*
 * Stand-in for the cluster software's CGMappingType (oracle.wlm.schemas.wlmcommon): generated-type, members from what the callers use; getAllocation
 * answers an empty list.
 */
package oracle.wlm.schemas.wlmcommon;

/** CGMappingType. */
public class CGMappingType
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public java.util.List<oracle.wlm.schemas.wlmcommon.AllocationType> getAllocation()
    {
        Object v = m_values.get("Allocation");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.wlmcommon.AllocationType>) v;
    }
}
