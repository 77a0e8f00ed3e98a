/*
 * Stand-in for the cluster software's grid-home factory (oracle.cluster.gridhome): tells whether
 * this cluster runs the grid-home server or a client. Each is a resource of the cluster stand-in's
 * registry (oracle.cluster.impl.crs.ResourceRegistry): "ora.rhpserver" or "ora.rhpclient".
 */
package oracle.cluster.gridhome;

import oracle.cluster.impl.crs.ResourceRegistry;
import oracle.cluster.util.NotExistsException;

/** The grid-home server or client configured on this cluster. */
public class GridHomeFactory
{
    /** Registry name of the server resource. */
    public static final String SERVER_RESOURCE = "ora.rhpserver";
    /** Registry name of the client resource. */
    public static final String CLIENT_RESOURCE = "ora.rhpclient";

    private static GridHomeFactory s_instance;

    /** The single instance. */
    public static synchronized GridHomeFactory getInstance()
    {
        if (s_instance == null) s_instance = new GridHomeFactory();
        return s_instance;
    }

    /** GHS when a server is configured, GHC when a client is; else SoftwareModuleException. */
    public GHContainerType getGridHomeClusterType() throws oracle.cluster.common.SoftwareModuleException
    {
        if (ResourceRegistry.exists(SERVER_RESOURCE))
            return GHContainerType.GHS;
        if (ResourceRegistry.exists(CLIENT_RESOURCE))
            return GHContainerType.GHC;
        throw new oracle.cluster.common.SoftwareModuleException("neither a grid-home server nor a client is configured");
    }

    /** The server configured on this cluster. */
    public GridHomeServer getGridHomeServer() throws NotExistsException
    {
        if (!ResourceRegistry.exists(SERVER_RESOURCE))
            throw new NotExistsException(SERVER_RESOURCE + " does not exist");
        return new GridHomeServer(SERVER_RESOURCE);
    }

    /** The client configured on this cluster. */
    public GridHomeClient getGridHomeClient() throws NotExistsException
    {
        if (!ResourceRegistry.exists(CLIENT_RESOURCE))
            throw new NotExistsException(CLIENT_RESOURCE + " does not exist");
        return new GridHomeClient(CLIENT_RESOURCE);
    }
}
