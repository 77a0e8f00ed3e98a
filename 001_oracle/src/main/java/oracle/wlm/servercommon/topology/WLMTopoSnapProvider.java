/*
 * A source of the current topology snapshot of the cluster (the service manager, or whatever the
 * mediator is given in its place).
 */
package oracle.wlm.servercommon.topology;

import oracle.wlm.rulefacts.TopologySnapshot;

/** Source of topology snapshots. */
public interface WLMTopoSnapProvider
{
    /** @return the current topology snapshot */
    TopologySnapshot getTopologySnapshot();
}
