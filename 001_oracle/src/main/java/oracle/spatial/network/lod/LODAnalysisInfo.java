/*
 * The state of one step of a network search, handed to constraints and cost calculators: the
 * node being expanded and the link that led to it, the link and node about to be reached, the
 * search label of the current node and the direction.
 */
package oracle.spatial.network.lod;

/**
 * One search step.
 */
public class LODAnalysisInfo
{
    private LogicalNetNode currentNode, nextNode;
    private LogicalNetLink currentLink, nextLink;
    private VisitedNode expandedNode;
    /** 1 for a forward search (from the starts), -1 for a backward one. */
    private int direction = 1;

    public LODAnalysisInfo()
    {
    }

    public LogicalNetNode getCurrentNode() { return currentNode; }
    public void setCurrentNode(LogicalNetNode n) { currentNode = n; }
    public LogicalNetNode getNextNode() { return nextNode; }
    public void setNextNode(LogicalNetNode n) { nextNode = n; }
    public LogicalNetLink getCurrentLink() { return currentLink; }
    public void setCurrentLink(LogicalNetLink l) { currentLink = l; }
    public LogicalNetLink getNextLink() { return nextLink; }
    public void setNextLink(LogicalNetLink l) { nextLink = l; }
    public VisitedNode getExpandedNode() { return expandedNode; }
    public void setExpandedNode(VisitedNode v) { expandedNode = v; }
    public int getDirection() { return direction; }
    public void setDirection(int d) { direction = d; }
}
