/*
 * Stand-in for the JAXB bean SliceCPUCountType of the workload-management common schema
 * (oracle.wlm.schemas.wlmcommon): the CPU count allocated to the slice it applies to.
 */
package oracle.wlm.schemas.wlmcommon;

/** The CPU count of a slice. */
public class SliceCPUCountType
{
    private String m_appliesTo;
    private AllocationType m_allocation;

    public String getAppliesTo()
    {
        return m_appliesTo;
    }

    public AllocationType getAllocation()
    {
        return m_allocation;
    }
}
