/*
 * A point on the network where a path starts or ends: a node, or a place along a link given as
 * the fraction of the link's length from its start.
 */
package oracle.spatial.network.lod;

/**
 * A node or a point on a link.
 */
public class PointOnNet
{
    private final long nodeId;
    private final long linkId;
    private final double percentage;

    /** A point at a node. */
    public PointOnNet(long nodeId)
    {
        this.nodeId = nodeId;
        this.linkId = -1;
        this.percentage = 0;
    }

    /** A point along a link, 0 at its start and 1 at its end. */
    public PointOnNet(long linkId, double percentage)
    {
        this.nodeId = -1;
        this.linkId = linkId;
        this.percentage = percentage;
    }

    public boolean isNode() { return linkId < 0; }
    public long getNodeId() { return nodeId; }
    public long getLinkId() { return linkId; }
    public double getPercentage() { return percentage; }

    public String toString()
    {
        return isNode() ? "node " + nodeId : "link " + linkId + "@" + percentage;
    }
}
