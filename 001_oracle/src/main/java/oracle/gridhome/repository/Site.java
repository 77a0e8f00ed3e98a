/*
 * A site: the server cluster or a client cluster known to the server. The repository keeps these objects by name.
 */
package oracle.gridhome.repository;

/** A site: the server cluster or a client cluster known to the server. */
public class Site implements java.io.Serializable
{
    private String m_siteName;
    private SiteType m_SiteType;
    private String m_DiskGroupName;
    private boolean m_Enabled;
    private String m_HostName;
    private String m_Port;
    private String m_ghcVersion;
    private String m_CRSUser;
    private String m_Subnet;
    private String m_ClusterGUID;

    /** A new Site named as given. */
    public Site(String name)
    {
        m_siteName = name;
    }

    public String getSiteName()
    {
        return m_siteName;
    }

    public SiteType getSiteType()
    {
        return m_SiteType;
    }

    public void setSiteType(SiteType v)
    {
        m_SiteType = v;
    }

    public String getDiskGroupName()
    {
        return m_DiskGroupName;
    }

    public void setDiskGroupName(String v)
    {
        m_DiskGroupName = v;
    }

    /** Not kept: nothing reads it. */
    public void setHasNFSClient(boolean v)
    {
    }

    public boolean isEnabled()
    {
        return m_Enabled;
    }

    public void setEnabled(boolean v)
    {
        m_Enabled = v;
    }

    public String getHostName()
    {
        return m_HostName;
    }

    public void setHostName(String v)
    {
        m_HostName = v;
    }

    public String getPort()
    {
        return m_Port;
    }

    public void setPort(String v)
    {
        m_Port = v;
    }

    public String getghcVersion()
    {
        return m_ghcVersion;
    }

    public void setghcVersion(String v)
    {
        m_ghcVersion = v;
    }

    public String getCRSUser()
    {
        return m_CRSUser;
    }

    public void setCRSUser(String v)
    {
        m_CRSUser = v;
    }

    public String getSubnet()
    {
        return m_Subnet;
    }

    public void setSubnet(String v)
    {
        m_Subnet = v;
    }

    public String getClusterGUID()
    {
        return m_ClusterGUID;
    }

    public void setClusterGUID(String v)
    {
        m_ClusterGUID = v;
    }

    /** Not kept: nothing reads it. */
    public void setACFSAvailable(boolean v)
    {
    }

    public String toString()
    {
        return m_siteName;
    }
}
