/*
 * Gives the analysis the nodes and links of a network. The network is read from its node and
 * link tables (<NETWORK>_NODE$ with NODE_ID, COST and PARTITION_ID; <NETWORK>_LINK$ with LINK_ID,
 * START_NODE_ID, END_NODE_ID, COST, LINK_LEVEL) into logical partitions, and user data readers
 * registered per category fill the partitions' user data on request.
 */
package oracle.spatial.network.lod;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * In-memory view of a network's partitions.
 */
public class NetworkExplorer
{
    private final LongHashMap<LogicalPartition> partitions = new LongHashMap<LogicalPartition>();
    /** Partition of each node id. */
    private final LongHashMap<LogicalPartition> nodePartition = new LongHashMap<LogicalPartition>();
    private final HashMap<Integer, LODUserDataIO> userDataIOs = new HashMap<Integer, LODUserDataIO>();

    /** Reads the network's node and link tables. */
    public NetworkExplorer(Connection conn, String networkName) throws LODNetworkException
    {
        if (!networkName.matches("[A-Za-z][A-Za-z0-9_]*"))
            throw new LODNetworkException("Invalid network name " + networkName);
        String net = networkName.toUpperCase();
        HashMap<Long, LogicalPartition> byId = new HashMap<Long, LogicalPartition>();
        ArrayList<LogicalNetNode> nodes = new ArrayList<LogicalNetNode>();
        try (Statement st = conn.createStatement())
        {
            try (ResultSet rs = st.executeQuery("SELECT NODE_ID, COST, PARTITION_ID FROM " + net + "_NODE$"))
            {
                while (rs.next())
                {
                    long pid = rs.getLong(3);
                    LogicalPartition p = byId.computeIfAbsent(pid, k -> new LogicalPartition((int) (long) k));
                    LogicalNetNode n = new LogicalNetNode(rs.getLong(1), rs.getDouble(2));
                    p.addNode(n);
                    nodePartition.put(n.getId(), p);
                }
            }
            for (LogicalPartition p : byId.values())
                partitions.put(p.getPartitionId(), p);
            try (ResultSet rs = st.executeQuery(
                     "SELECT LINK_ID, START_NODE_ID, END_NODE_ID, COST, LINK_LEVEL FROM " + net + "_LINK$"))
            {
                while (rs.next())
                {
                    LogicalNetLink l = new LogicalNetLink(rs.getLong(1), rs.getLong(2), rs.getLong(3),
                                                          rs.getDouble(4), Math.max(1, rs.getInt(5)));
                    LogicalPartition p = nodePartition.get(l.getStartNodeId());
                    if (p == null)
                        throw new LODNetworkException("Link " + l.getId() + " starts at unknown node " + l.getStartNodeId());
                    p.addLink(l);
                    LogicalPartition q = nodePartition.get(l.getEndNodeId());
                    if (q != null && q != p)
                    {
                        LogicalNetNode end = q.getNode(l.getEndNodeId());
                        end.addInLink(l);
                    }
                }
            }
        }
        catch (LODNetworkException e)
        {
            throw e;
        }
        catch (Exception e)
        {
            throw new LODNetworkException(e);
        }
    }

    public LogicalNetNode getNode(long nodeId)
    {
        LogicalPartition p = nodePartition.get(nodeId);
        if (p != null)
            return p.getNode(nodeId);
        for (LogicalPartition q : partitions.values())
            if (q.getNode(nodeId) != null)
            {
                nodePartition.put(nodeId, q);
                return q.getNode(nodeId);
            }
        return null;
    }

    public LogicalNetLink getLink(long linkId)
    {
        for (LogicalPartition q : partitions.values())
            if (q.getLink(linkId) != null)
                return q.getLink(linkId);
        return null;
    }

    public Collection<LogicalPartition> getPartitions() { return partitions.values(); }

    /** Registers the reader of one user data category. */
    public void setUserDataIO(int category, LODUserDataIO io) { userDataIOs.put(category, io); }

    /** Has every partition read the given categories (those with a registered reader). */
    public void loadUserData(int[] categories)
    {
        if (categories == null)
            return;
        for (int c : categories)
        {
            LODUserDataIO io = userDataIOs.get(c);
            if (io == null)
                continue;
            for (LogicalPartition p : partitions.values())
                if (!p.isUserDataCategoryLoaded(c))
                    io.readUserData(p);
        }
    }
}
