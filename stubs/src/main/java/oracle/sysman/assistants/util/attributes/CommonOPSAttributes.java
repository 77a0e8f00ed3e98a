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

    /**
     * The cluster file system found for the nodes ahead of the pages (the folder the setting
     * assistants.cluster.sharedStorage names, when it exists), or null when none is.
     */
    public String getSharedStorage() {
        String folder = System.getProperty("assistants.cluster.sharedStorage");
        return folder != null && new java.io.File(folder).isDirectory() ? folder : null;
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
    private String modifiedInstanceName;

    /** The instance an instance operation (add or delete) works on. */
    public String getModifiedInstanceName() {
        return modifiedInstanceName;
    }

    /** Sets the instance an instance operation works on. */
    public void setModifiedInstanceName(String name) {
        modifiedInstanceName = name;
    }
    private String racOneServiceName;

    /** The service of a one-node cluster database. */
    public String getRACOneServiceName() {
        return racOneServiceName;
    }

    /** Sets the service of a one-node cluster database. */
    public void setRACOneServiceName(String name) {
        racOneServiceName = name;
    }

    /** Sets the prefix of the instances' SIDs (not used here). */
    public void setSidPrefix(String prefix) {
    }

    private oracle.sysman.assistants.util.ClusterDatabaseUtils clustdbUtils;

    /** The cluster database's configuration in the older store, or null. */
    public oracle.sysman.assistants.util.ClusterDatabaseUtils getClustdbUtils() {
        return clustdbUtils;
    }

    /** The cluster database's cluster resource (none without cluster software). */
    public oracle.sysman.assistants.util.hasi.HADatabaseUtils getHAdbUtils() {
        throw new oracle.cluster.util.NotExistsException("no cluster database resource: no cluster software runs here");
    }

    /** Takes the nodes and instances of a cluster database's configuration. */
    public void setConfiguredAttributes(oracle.sysman.assistants.util.ClusterDatabaseUtils cdbUtils) {
        clustdbUtils = cdbUtils;
        setInstanceNames(cdbUtils.getInstances());
    }

    /** Sets the home of the cluster database (not used here). */
    public void setOracleHome(String home) {
    }

    /** The instance on this node: the instance at this node's place in the node list, or null when there is none. */
    public String getLocalInstanceName() {
        String[] nodes = getNodeList();
        String[] instances = getInstanceNames();
        for (int i = 0; i < nodes.length && i < instances.length; i++) {
            if (nodes[i].equalsIgnoreCase(getLocalNodeName())) {
                return instances[i];
            }
        }
        return null;
    }
}
