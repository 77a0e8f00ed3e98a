/*
 * The nodes and links of one partition of the network in memory, and the user data categories
 * already read for it.
 */
package oracle.spatial.network.lod;

import java.util.HashSet;

/**
 * One loaded partition.
 */
public class LogicalPartition
{
    private final int partitionId;
    private final LongHashMap<LogicalNetNode> nodes = new LongHashMap<LogicalNetNode>();
    private final LongHashMap<LogicalNetLink> links = new LongHashMap<LogicalNetLink>();
    private final HashSet<Integer> loadedCategories = new HashSet<Integer>();

    public LogicalPartition(int partitionId)
    {
        this.partitionId = partitionId;
    }

    public int getPartitionId() { return partitionId; }

    public void addNode(LogicalNetNode node) { nodes.put(node.getId(), node); }

    /** Adds the link and hooks it to its end nodes, which must be added first. */
    public void addLink(LogicalNetLink link)
    {
        links.put(link.getId(), link);
        LogicalNetNode s = nodes.get(link.getStartNodeId()), e = nodes.get(link.getEndNodeId());
        if (s != null) s.addOutLink(link);
        if (e != null) e.addInLink(link);
    }

    public LogicalNetNode getNode(long id) { return nodes.get(id); }
    public LogicalNetLink getLink(long id) { return links.get(id); }
    public boolean isUserDataCategoryLoaded(int category) { return loadedCategories.contains(category); }
    public void addUserDataCategory(int category) { loadedCategories.add(category); }
}
