/* Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): picks the cluster entry helper of the platform. */
package oracle.sysman.assistants.util;

/** Cluster entry helpers by platform. */
public final class InstanceEntryManagerOPS {
    private InstanceEntryManagerOPS() {
    }

    /** The entry helper of a home (shared: the home is on a shared file system). */
    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(String oracleHome, boolean shared) {
        return OsUtilsBase.isWindows() ? new OradimOPS(oracleHome) : new OratabOPS(oracleHome);
    }

    /** The entry helper of a cluster database's home. */
    public static InstanceEntryManipulatorOPS getInstanceEntryManipulator(ClusterDatabaseUtils db, String oracleHome) {
        return getInstanceEntryManipulator(oracleHome, false);
    }
}
