/*
 * A directed link loaded into a partition, with its cost, level and user data by category
 * (empty until a user data reader fills it).
 */
package oracle.spatial.network.lod;

/**
 * Link of a logical partition.
 */
public class LogicalNetLink implements LogicalLink
{
    private final long id, startNodeId, endNodeId;
    private final double cost;
    private final int level;
    /** Starts empty (never null), so constraints can ask any link for a category. */
    private CategorizedUserData userData = new CategorizedUserDataImpl(new UserData[0]);

    public LogicalNetLink(long id, long startNodeId, long endNodeId, double cost, int level)
    {
        this.id = id;
        this.startNodeId = startNodeId;
        this.endNodeId = endNodeId;
        this.cost = cost;
        this.level = level;
    }

    public long getId() { return id; }
    public long getStartNodeId() { return startNodeId; }
    public long getEndNodeId() { return endNodeId; }
    public double getCost() { return cost; }
    public int getLevel() { return level; }
    public CategorizedUserData getCategorizedUserData() { return userData; }
    public void setCategorizedUserData(CategorizedUserData d) { userData = d; }
    public String toString() { return "Link " + id + " (" + startNodeId + "->" + endNodeId + ", " + cost + ")"; }
}
