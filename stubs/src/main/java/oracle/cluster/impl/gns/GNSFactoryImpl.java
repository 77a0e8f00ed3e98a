/*
 * Stand-in for the cluster software's GNSFactoryImpl (oracle.cluster.impl.gns): generated-type, members from what the callers use; the generated
 * members answer null or record the values they are given only. The naming service
 * itself is read from the resource registry (ResourceRegistry): a naming server on this cluster is
 * the resource ora.gns (attribute Subdomain) with its VIP ora.gns.vip (attribute IPAddress); a
 * client of another cluster's server is ora.gns with MODE=client, ListeningAddresses and Subdomain.
 */
package oracle.cluster.impl.gns;

/** GNSFactoryImpl. */
public class GNSFactoryImpl
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static GNSFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized GNSFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new GNSFactoryImpl();
        return s_instance;
    }

    private static final String GNS = "ora.gns", GNS_VIP = "ora.gns.vip";

    /** The naming server's VIP on this cluster. */
    public oracle.cluster.gns.GNSVIP getVIP()
    {
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(GNS_VIP))
            throw new oracle.ops.mgmt.has.VIPNotFoundException("no naming server VIP on this cluster");
        return oracle.cluster.impl.crs.ResourceRegistry.proxy(oracle.cluster.gns.GNSVIP.class, GNS_VIP);
    }

    // generated-member
    public void create(oracle.cluster.gns.GNSVIP a0, oracle.ops.mgmt.cluster.Version a1)
    {
        m_values.put("create", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T createVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, oracle.cluster.nodeapps.Network a1, oracle.ops.mgmt.cluster.Version a2)
    {
        return (T) m_values.get("createVIP");
    }

    // generated-member
    public <T> T createVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, oracle.cluster.nodeapps.Network a1, oracle.ops.mgmt.cluster.Version a2, boolean a3)
    {
        return (T) m_values.get("createVIP");
    }

    // generated-member
    public void modify(String a0, String[] a1, String[] a2)
    {
        m_values.put("modify", new Object[] {a0, a1, a2});
    }

    // generated-member
    public <T> T modifyVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0)
    {
        return (T) m_values.get("modifyVIP");
    }

    // generated-member
    public <T> T modifyVIP(oracle.ops.mgmt.nodeapps.VIPAddress a0, boolean a1)
    {
        return (T) m_values.get("modifyVIP");
    }

    // generated-member
    public void remove()
    {
        m_values.put("remove", Boolean.TRUE);
    }

    /** The naming service configuration of this cluster. */
    public oracle.cluster.gns.GNS getGNS()
    {
        return new oracle.cluster.gns.GNS()
        {
            public boolean isGNSConfigured()
            {
                return GNSFactoryImpl.this.isGNSConfigured(true);
            }

            public boolean isGNSConfigured(boolean serverOnly)
            {
                return GNSFactoryImpl.this.isGNSConfigured(serverOnly);
            }

            public String getSubdomain()
            {
                return oracle.cluster.impl.crs.ResourceRegistry.get(GNS, "Subdomain");
            }
        };
    }

    // generated-member
    public <T> T query(oracle.ops.mgmt.nls.MessageBundle a0, oracle.cluster.gns.GNSQueryTypes[] a1)
    {
        return (T) m_values.get("query");
    }

    /** The naming service's listening addresses or sub-domain, as this cluster sees it. */
    public String query(oracle.cluster.gns.GNSQueryTypes type)
    {
        if (!isGNSConfigured(false))
            throw new oracle.cluster.gns.GNSException("the naming service is not configured on this cluster");
        if (type == oracle.cluster.gns.GNSQueryTypes.SUBDOMAIN)
            return oracle.cluster.impl.crs.ResourceRegistry.get(GNS, "Subdomain");
        return isGNSConfigured(true) ? getVIP().getIPAddress()
                                     : oracle.cluster.impl.crs.ResourceRegistry.get(GNS, "ListeningAddresses");
    }

    // generated-member
    public <T> T queryRecords()
    {
        return (T) m_values.get("queryRecords");
    }

    // generated-member
    public <T> T queryRecords(String a0, Object a1)
    {
        return (T) m_values.get("queryRecords");
    }

    // generated-member
    public <T> T queryRecords(String a0, String a1)
    {
        return (T) m_values.get("queryRecords");
    }

    // generated-member
    public void validateSubdomainName(String a0)
    {
        m_values.put("validateSubdomainName", a0);
    }

    /** The naming sub-domain of a cluster: "<cluster>.<subdomain of the credentials>". */
    public static String getGNSSubSubDomain(String clusterName, oracle.cluster.credentials.GNSProperties props)
    {
        String sub;
        try {
            sub = props == null ? null : props.getProperty(oracle.cluster.credentials.GNSProperties.GNSPropName.SUBDOMAIN);
        } catch (oracle.cluster.credentials.CredentialsException e) {
            throw new oracle.cluster.gns.GNSException(e);
        }
        if (clusterName == null || sub == null) {
            throw new oracle.cluster.gns.GNSException("no cluster name or sub-domain");
        }
        return clusterName.toLowerCase() + "." + sub;
    }

    // generated-member
    public <T> T isGNSClient()
    {
        return (T) m_values.get("GNSClient");
    }

    /** True when the naming server runs here or, unless serverOnly, this cluster is its client. */
    public boolean isGNSConfigured(boolean serverOnly)
    {
        if (!oracle.cluster.impl.crs.ResourceRegistry.exists(GNS))
            return false;
        return !serverOnly || !"client".equals(oracle.cluster.impl.crs.ResourceRegistry.get(GNS, "MODE"));
    }

    /** Refuses: there are no naming-service records on this machine to query. */
    public String[] executeDNSQueryForHostPort(String a0, String a1, String a2, String a3)
    {
        throw new oracle.cluster.gns.GNSException("no naming-service records on this machine");
    }
}
