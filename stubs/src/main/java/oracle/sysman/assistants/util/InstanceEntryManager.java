/* Stand-in for the assistants' instance entry helpers (oracle.sysman.assistants.util): picks the entry helper of the platform. */
package oracle.sysman.assistants.util;

/** Entry helpers by platform. */
public final class InstanceEntryManager {
    private InstanceEntryManager() {
    }

    /** The entry helper of a home (Windows services, else the oratab). */
    public static InstanceEntryManipulator getInstanceEntryManipulator(String oracleHome) {
        return OsUtilsBase.isWindows() ? new Oradim(oracleHome) : new InstanceEntryManipulator(oracleHome);
    }
}
