/*
 * A shortest path algorithm between sets of start and end points.
 */
package oracle.spatial.network.lod;

/**
 * Shortest path between any start and any end point.
 */
public interface ShortestPath
{
    /** The cheapest path from one of the starts to one of the ends, or null when none exists. */
    public LogicalSubPath shortestPath(PointOnNet[] starts, PointOnNet[] ends,
                                       LODNetworkConstraint constraint, int linkLevel)
        throws LODNetworkException;
    public void setNetworkAnalyst(NetworkAnalyst analyst);
}
