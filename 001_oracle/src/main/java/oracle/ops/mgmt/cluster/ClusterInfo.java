/*
 * Facts of the cluster a home belongs to: the local node's name and the release of the cluster
 * software (the running release, see VersionConstants).
 */
package oracle.ops.mgmt.cluster;

/** Cluster facts of a home. */
public class ClusterInfo
{
    /** Facts of the running home. */
    public ClusterInfo()
    {
        this(null);
    }

    /** Facts of the cluster of a home: the same facts as those of the running home. */
    public ClusterInfo(String crsHome)
    {
    }

    /** The local node's short name. */
    public String getLocalNodeName() throws ClusterInfoException
    {
        try {
            return oracle.ops.util.Utils.getLocalNodeName();
        } catch (java.net.UnknownHostException e) {
            throw new ClusterInfoException(e);
        }
    }

    /** The release of the single-instance high-availability stack. */
    public String getSIHAReleaseVersionString() throws ClusterInfoException
    {
        return new Version().toString();
    }

    /** The release of the cluster stack. */
    public String getCRSReleaseVersionString() throws ClusterInfoException
    {
        return new Version().toString();
    }
}
