/* Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): the oratab entries of a cluster database; remembers whether a removed entry was started with the machine. */
package oracle.sysman.assistants.util;

/** Cluster database oratab entries. */
public class OratabOPS extends InstanceEntryManipulatorOPS {
    private boolean autoStart;

    /** The entries of a home. */
    public OratabOPS(String oracleHome) {
        super(oracleHome);
    }

    @Override
    public boolean removeEntry(String dbName, String instance, String node) throws InstanceAccessException {
        autoStart = false;
        return super.removeEntry(dbName, instance, node);
    }

    /** Whether the entry the last removeEntry removed was started with the machine. */
    public boolean getIsAutoStartAfterRemoveEntryCall() {
        return autoStart;
    }
}
