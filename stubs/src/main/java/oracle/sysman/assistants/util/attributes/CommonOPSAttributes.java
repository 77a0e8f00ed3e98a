/*
 * Stand-in for the assistants' cluster attributes (oracle.sysman.assistants.util.attributes): this
 * node's name and the cluster's nodes. The nodes are those the setting assistants.cluster.nodes
 * names (see ClusterUtils), or this node alone.
 */
package oracle.sysman.assistants.util.attributes;

import java.util.List;

import oracle.sysman.assistants.util.ClusterUtils;

/** Cluster attributes. */
public class CommonOPSAttributes {
    /** This node's name (the host name). */
    public String getLocalNodeName() {
        return new oracle.ops.mgmt.cluster.ClusterInfo().getLocalNodeName();
    }

    /** The cluster's nodes. */
    public String[] getNodeList() {
        List<String> nodes = ClusterUtils.getInstance().getNodeNames();
        return nodes.isEmpty() ? new String[] {getLocalNodeName()} : nodes.toArray(new String[0]);
    }

    /** The cluster's nodes (as getNodeList). */
    public String[] getNodeNames() {
        return getNodeList();
    }
    /** The cluster database's instances: the SID followed by the node's number (1, 2, ...). */
    public String[] getInstanceNames() {
        return instanceNames != null ? instanceNames : new String[0];
    }

    private String[] instanceNames;

    /** Sets the instances. */
    public void setInstanceNames(String[] names) {
        instanceNames = names;
    }
    private String racOneServiceName;
    private String sidPrefix;

    /** The service of a one-node cluster database. */
    public String getRACOneServiceName() {
        return racOneServiceName;
    }

    /** Sets the service of a one-node cluster database. */
    public void setRACOneServiceName(String name) {
        racOneServiceName = name;
    }

    /** The prefix of the instances' SIDs. */
    public String getSidPrefix() {
        return sidPrefix;
    }

    /** Sets the prefix of the instances' SIDs. */
    public void setSidPrefix(String prefix) {
        sidPrefix = prefix;
    }
}
