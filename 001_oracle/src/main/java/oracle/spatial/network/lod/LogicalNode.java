/*
 * A node of the network as the analysis sees it.
 */
package oracle.spatial.network.lod;

/**
 * Network node: id, cost and outgoing links.
 */
public interface LogicalNode
{
    public long getId();
    public double getCost();
    public int getNumberOfOutLinks();
}
