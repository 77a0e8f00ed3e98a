/*
 * Stand-in for the assistants' network helpers (oracle.sysman.assistants.util): names of the
 * network entries an instance uses.
 */
package oracle.sysman.assistants.util;

/** Network helpers. */
public final class NetworkUtils {
    /** The helpers of a host. */
    public NetworkUtils() {
    }

    /** Whether a database is registered with the directory service (none is reachable here). */
    public boolean isDBRegistered(String dbUniqueName) {
        return false;
    }

    /** The net service name of an instance's local listener, e.g. LISTENER_ORCL for orcl ("+" dropped). */
    public static String getLocalListenerEntryName(String sid) {
        return "LISTENER_" + (sid == null ? "" : sid.replace("+", "").toUpperCase());
    }
}
