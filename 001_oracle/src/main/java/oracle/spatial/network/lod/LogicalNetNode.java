/*
 * A node loaded into a partition: its id, cost, the links that leave it and enter it, and its
 * user data (coordinates, restrictions) by category.
 */
package oracle.spatial.network.lod;

import java.util.ArrayList;
import java.util.List;

/**
 * Node of a logical partition.
 */
public class LogicalNetNode implements LogicalNode
{
    private final long id;
    private double cost;
    private final List<LogicalNetLink> outLinks = new ArrayList<LogicalNetLink>();
    private final List<LogicalNetLink> inLinks = new ArrayList<LogicalNetLink>();
    private CategorizedUserData userData;

    public LogicalNetNode(long id, double cost)
    {
        this.id = id;
        this.cost = cost;
    }

    public long getId() { return id; }
    public double getCost() { return cost; }
    public int getNumberOfOutLinks() { return outLinks.size(); }
    public LogicalNetLink[] getOutLinks() { return outLinks.toArray(new LogicalNetLink[0]); }
    void addOutLink(LogicalNetLink l) { outLinks.add(l); }
    void addInLink(LogicalNetLink l) { inLinks.add(l); }
    public CategorizedUserData getCategorizedUserData() { return userData; }
    public void setCategorizedUserData(CategorizedUserData d) { userData = d; }
    public String toString() { return "Node " + id; }
}
