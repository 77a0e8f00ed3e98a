/* Stand-in for the assistants' OS helpers (oracle.sysman.assistants.util): the platform and its helper. */
package oracle.sysman.assistants.util;

/** Platform facts. */
public class OsUtilsBase {
    /** Whether this is Windows. */
    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /** Whether this is a Unix system. */
    public static boolean isUnix() {
        return !isWindows();
    }

    /** The helper of this platform. */
    public static OsUtils getOsUtils() {
        return new OsUtils();
    }
}
