/*
 * What the grid-home MBeans of one container share: the version of the grid-home software (it
 * names the MBeans) and the system id of the site (the cluster's name).
 */
package oracle.gridhome.container;

/** Version and system id of a grid-home container. */
public class GHMBeanCommon
{
    private final String m_version;
    private final String m_systemID;

    public GHMBeanCommon(String version, String systemID)
    {
        m_version = version;
        m_systemID = systemID;
    }

    public String getGHVersion()
    {
        return m_version;
    }

    public String getSystemID()
    {
        return m_systemID;
    }
}
