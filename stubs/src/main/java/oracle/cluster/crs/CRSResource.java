/*
 * Stand-in for the cluster software's cluster resource (oracle.cluster.crs): a resource by name
 * and the nodes it runs on (impl.crs.CRSResourceImpl keeps registered ones).
 */
package oracle.cluster.crs;

/** CRSResource. */
public class CRSResource
{

    /** The resource's name (null unless a subclass names it). */
    public String getName()
    {
        return null;
    }

    /** The nodes the resource runs on: none unless the resource says otherwise. */
    public java.util.List<oracle.cluster.server.Node> fetchRunningNodes()
    {
        return new java.util.ArrayList<>();
    }
}
