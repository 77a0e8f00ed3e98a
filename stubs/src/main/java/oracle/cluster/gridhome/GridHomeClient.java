/*
 * Stand-in for the cluster software's grid-home client resource (oracle.cluster.gridhome): its
 * attributes in the registry: PORT (the client container's JMX port), SERVER_CLUSTER (the server's
 * cluster name), STORAGE_PATH, DISKGROUP, GNS_DISCOVERY and GNS_SUBDOMAIN.
 */
package oracle.cluster.gridhome;

import oracle.cluster.asm.DiskGroup;
import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.CryptoAlg;
import oracle.cluster.util.NotExistsException;

/** The grid-home client resource. */
public class GridHomeClient
{
    private final String m_name;

    GridHomeClient(String name)
    {
        m_name = name;
    }

    public int port() throws GridHomeClientException
    {
        String p = ResourceRegistry.get(m_name, "PORT");
        return p == null ? 0 : Integer.parseInt(p);
    }

    /** The disk group of the client; NotExistsException when it has none. */
    public DiskGroup diskGroup() throws NotExistsException, GridHomeClientException
    {
        String dg = ResourceRegistry.get(m_name, "DISKGROUP");
        if (dg == null)
            throw new NotExistsException("the grid-home client has no disk group");
        return new DiskGroup(dg);
    }

    public String getServerClusterName() throws GridHomeClientException
    {
        return ResourceRegistry.get(m_name, "SERVER_CLUSTER");
    }

    public String getStoragePath() throws GridHomeClientException
    {
        return ResourceRegistry.get(m_name, "STORAGE_PATH");
    }

    public String getGNSDiscoveryString() throws GridHomeClientException
    {
        return ResourceRegistry.get(m_name, "GNS_DISCOVERY");
    }

    public String getGNSSubDomainString() throws GridHomeClientException
    {
        return ResourceRegistry.get(m_name, "GNS_SUBDOMAIN");
    }

    public CryptoAlg getCryptoAlg() throws GridHomeClientException
    {
        return CryptoAlg.AES128;
    }

    /** Whether the client resource runs (its STATE is not OFFLINE). */
    public boolean isRunning() throws GridHomeClientException
    {
        return !"OFFLINE".equals(ResourceRegistry.get(m_name, "STATE"));
    }
}
