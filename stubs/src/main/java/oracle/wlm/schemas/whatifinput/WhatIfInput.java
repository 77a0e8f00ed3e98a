/*
 * Stand-in for the cluster software's WhatIfInput (oracle.wlm.schemas.whatifinput): generated-type, members from what the callers use; getTimeStamp answers
 * null and the list getters answer empty lists.
 */
package oracle.wlm.schemas.whatifinput;

/** WhatIfInput. */
public class WhatIfInput
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public java.util.Calendar getTimeStamp()
    {
        return (java.util.Calendar) m_values.get("TimeStamp");
    }

    // generated-member
    public java.util.List getSvrPoolSize()
    {
        Object v = m_values.get("SvrPoolSize");
        return v == null ? new java.util.ArrayList<>() : (java.util.List) v;
    }

    // generated-member
    public java.util.List<oracle.wlm.schemas.wlmcommon.SliceCPUCountType> getSliceCPUCount()
    {
        Object v = m_values.get("SliceCPUCount");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.wlm.schemas.wlmcommon.SliceCPUCountType>) v;
    }

    // generated-member
    public java.util.List getCGMapping()
    {
        Object v = m_values.get("CGMapping");
        return v == null ? new java.util.ArrayList<>() : (java.util.List) v;
    }

    // generated-member
    public java.util.List getDemand()
    {
        Object v = m_values.get("Demand");
        return v == null ? new java.util.ArrayList<>() : (java.util.List) v;
    }
}
