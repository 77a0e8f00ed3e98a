/*
 * Windows operations across the cluster nodes: the drive letters still free on every node. Only
 * this machine can be reached; on other platforms there are no drive letters.
 */
package oracle.ops.mgmt.cluster;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Windows cluster operations. */
public class ClusterWindows
{
    /** The operations; fails when this is not Windows. */
    public ClusterWindows() throws ClusterException
    {
        if (!System.getProperty("os.name", "").toLowerCase().startsWith("windows")) {
            throw new ClusterException("not a Windows system");
        }
    }

    /** The drive letters ("E:") free on all the nodes. */
    public String[] getAvailableDriveLetters(String[] nodes, String home)
        throws RemoteFileOperationException, ClusterException
    {
        for (String node : nodes) {
            if (!ClusterCmd.isLocalNode(node)) {
                throw new RemoteFileOperationException("node " + node + " cannot be reached");
            }
        }
        List<String> free = new ArrayList<>();
        for (char c = 'D'; c <= 'Z'; c++) {
            if (!new File(c + ":\\").exists()) {
                free.add(c + ":");
            }
        }
        return free.toArray(new String[0]);
    }
}
