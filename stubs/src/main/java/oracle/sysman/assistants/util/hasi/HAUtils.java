/*
 * Stand-in for the assistants' cluster helpers (oracle.sysman.assistants.util.hasi): the kind of
 * cluster this node is in. Without cluster software this is no big cluster, no client cluster,
 * and the node counts as a hub.
 */
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.asm.ASMException;
import oracle.cluster.common.SoftwareModuleException;
import oracle.ops.mgmt.has.ClusterUtilException;

/** Cluster kind. */
public final class HAUtils {
    private HAUtils() {
    }

    /** The helper. */
    public static HAUtils getInstance() throws SoftwareModuleException, ClusterUtilException {
        return new HAUtils();
    }

    /** Whether the cluster is a big (flex) cluster. */
    public boolean isBigCluster() throws ASMException, ClusterUtilException {
        return false;
    }

    /** Whether this node is a hub node. */
    public boolean isHubNode() throws ASMException, ClusterUtilException {
        return true;
    }

    /** Whether this is a client cluster. */
    public boolean isClientCluster() throws ASMException, ClusterUtilException {
        return false;
    }
}
