/*
 * Stand-in for the network data model's path (package oracle.spatial.network): a chain of links
 * from a start node to an end node; its cost is the sum of the link costs.
 */
package oracle.spatial.network;

/**
 * A path of consecutive links.
 */
public class Path
{
  private final Link[] links;
  private final Node startNode, endNode;

  /** A path of the links; with no links it is the single node start (= end). */
  public Path(Node start, Link[] links)
  {
    this.links = links == null ? new Link[0] : links;
    this.startNode = start;
    this.endNode = this.links.length == 0 ? start : this.links[this.links.length - 1].getEndNode();
  }

  public Node getStartNode() { return startNode; }
  public Node getEndNode() { return endNode; }
  public int getNoOfLinks() { return links.length; }
  public Link getLinkAt(int index) { return links[index]; }

  public double getCost()
  {
    double c = 0;
    for (Link l : links)
      c += l.getCost();
    return c;
  }
}
