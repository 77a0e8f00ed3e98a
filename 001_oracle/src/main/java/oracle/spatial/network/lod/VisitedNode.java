/*
 * A search label: a node reached with some costs, through a link from a previous label. The
 * chain of previous labels is the path found so far.
 */
package oracle.spatial.network.lod;

/**
 * A node reached by a search; ordered by its first cost.
 */
public class VisitedNode implements IdentifiablePriorityQueue.Identifiable
{
    private final long nodeId;
    private final double[] costs;
    private final VisitedNode prevNode;
    private final long prevLink;

    public VisitedNode(long nodeId, double[] costs, VisitedNode prevNode, long prevLink)
    {
        this.nodeId = nodeId;
        this.costs = costs;
        this.prevNode = prevNode;
        this.prevLink = prevLink;
    }

    public long getId() { return nodeId; }
    public double[] getCosts() { return costs; }
    public VisitedNode getPrevNode() { return prevNode; }
    /** The link this label came through, or -1 at a start. */
    public long getPrevLink() { return prevLink; }

    public int compareTo(Object o)
    {
        return Double.compare(costs[0], ((VisitedNode) o).costs[0]);
    }

    public String toString() { return "VisitedNode " + nodeId + " cost " + costs[0]; }
}
