/*
 * A link of the network as the analysis sees it.
 */
package oracle.spatial.network.lod;

/**
 * Network link: id, end nodes, cost and level.
 */
public interface LogicalLink
{
    public long getId();
    public long getStartNodeId();
    public long getEndNodeId();
    public double getCost();
    public int getLevel();
}
