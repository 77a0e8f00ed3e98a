/*
 * A path found by a search: the nodes and links passed in order, its start and end points and
 * its costs.
 */
package oracle.spatial.network.lod;

import java.util.Arrays;

/**
 * A path between two points on the network.
 */
public class LogicalSubPath
{
    private final PointOnNet startPoint, endPoint;
    private final long[] nodeIds;
    private final long[] linkIds;
    private final double[] costs;

    public LogicalSubPath(PointOnNet startPoint, PointOnNet endPoint, long[] nodeIds, long[] linkIds, double[] costs)
    {
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.nodeIds = nodeIds;
        this.linkIds = linkIds;
        this.costs = costs;
    }

    public long[] getNodeIds() { return nodeIds; }
    public long[] getLinkIds() { return linkIds; }
    public double[] getCosts() { return costs; }

    public String toString()
    {
        return "Path " + startPoint + " -> " + endPoint + " nodes " + Arrays.toString(nodeIds)
            + " links " + Arrays.toString(linkIds) + " costs " + Arrays.toString(costs);
    }
}
