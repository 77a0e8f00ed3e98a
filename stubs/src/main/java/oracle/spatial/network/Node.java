/*
 * Stand-in for the network data model's node (package oracle.spatial.network), with the members
 * the network editor panels read.
 */
package oracle.spatial.network;

/**
 * A network node: id and cost.
 */
public class Node
{
  private final int id;
  private final double cost;

  public Node(int id, double cost)
  {
    this.id = id;
    this.cost = cost;
  }

  public int getID() { return id; }
  public double getCost() { return cost; }
}
