/*
 * Finds which of a list of cluster nodes answer, through ClusterCmd.isNodeAlive.
 */
package oracle.ops.util;

import java.util.ArrayList;
import java.util.List;

import oracle.ops.mgmt.cluster.ClusterCmd;

/** Node reachability helper. */
public class ClusterUtil
{
    private ClusterUtil() {}

    /** The nodes of the list that are alive, or null when none is. */
    public static String[] findLiveNodes(String[] nodes)
    {
        if (nodes == null) return null;
        ClusterCmd cmd = new ClusterCmd();
        List<String> live = new ArrayList<>();
        for (String n : nodes) {
            if (cmd.isNodeAlive(n, 10)) live.add(n);
        }
        return live.isEmpty() ? null : live.toArray(new String[0]);
    }
}
