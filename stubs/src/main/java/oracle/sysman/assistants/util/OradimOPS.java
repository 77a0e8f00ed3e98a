/*
 * Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): the Windows
 * instance services of a cluster database on its nodes. This machine has no such services: each
 * service operation reports failure.
 */
package oracle.sysman.assistants.util;

/** Cluster database Windows services. */
public class OradimOPS extends InstanceEntryManipulatorOPS {
    /** The services of a home. */
    public OradimOPS(String oracleHome) {
        super(oracleHome);
    }

    /** Sets the home whose oradim tool is run (not used here). */
    public void setOradimHome(String home) {
    }

    /** Stops an instance's service on a node: none exists here. */
    public boolean stopSidService(String instance, String node, String oracleHome) {
        return false;
    }

    /** Starts an instance's service on a node: none exists here. */
    public boolean startSidService(String instance, String node, String oracleHome) {
        return false;
    }

    /** Makes an instance's service on a node: none can be made here. */
    public boolean addEntry(String dbName, String instance, String node) {
        return false;
    }

    @Override
    public boolean removeEntry(String dbName, String instance, String node) {
        return false;
    }
}
