/*
 * Stand-in for the JAXB bean AllocationType of the workload-management common schema
 * (oracle.wlm.schemas.wlmcommon): a named allocation and its setting.
 */
package oracle.wlm.schemas.wlmcommon;

/** An allocation: a name and its setting. */
public class AllocationType
{
    private String m_name;
    private double m_setting;

    public String getName()
    {
        return m_name;
    }

    public double getSetting()
    {
        return m_setting;
    }
}
