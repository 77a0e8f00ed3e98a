/*
 * Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): the
 * instance entries of a cluster database on its nodes. No cluster software runs here, so there are
 * no other nodes: an entry on a node other than this machine cannot be reached.
 */
package oracle.sysman.assistants.util;

/** The instance entries of a cluster database. */
public class InstanceEntryManipulatorOPS {
    protected final InstanceEntryManipulator local;

    /** The entries of a home. */
    public InstanceEntryManipulatorOPS(String oracleHome) {
        local = InstanceEntryManager.getInstanceEntryManipulator(oracleHome);
    }

    /** Checks that a node is this machine. */
    protected static void checkNode(String node) throws InstanceAccessException {
        if (!ClusterUtils.getInstance().getNodeNames().contains(node)) {
            throw new InstanceAccessException("node " + node + " cannot be reached: no cluster software runs here");
        }
    }

    /** Removes an instance's entry on a node. */
    public boolean removeEntry(String dbName, String instance, String node) throws InstanceAccessException {
        checkNode(node);
        return local.removeEntry(instance);
    }

    /** Adds an instance's entry on a node. */
    public void addEntry(String dbName, String instance, String node, boolean autoStart) throws InstanceAccessException {
        checkNode(node);
        local.addEntry(instance, autoStart);
    }

    /** Renames an instance's entry on a node. */
    public void renameEntry(String dbName, String oldInstance, String newInstance, String node)
            throws InstanceAccessException {
        checkNode(node);
        local.renameEntry(oldInstance, newInstance, false, false, true, false);
    }
}
