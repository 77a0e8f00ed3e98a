/*
 * Stand-in for the network data model's link (package oracle.spatial.network): id, end nodes and
 * cost.
 */
package oracle.spatial.network;

/**
 * A directed network link.
 */
public class Link
{
  private final int id;
  private final Node startNode, endNode;
  private final double cost;

  public Link(int id, Node startNode, Node endNode, double cost)
  {
    this.id = id;
    this.startNode = startNode;
    this.endNode = endNode;
    this.cost = cost;
  }

  public int getID() { return id; }
  public Node getStartNode() { return startNode; }
  public Node getEndNode() { return endNode; }
  public double getCost() { return cost; }
}
