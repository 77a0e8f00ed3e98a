/* Stand-in for the assistants' OS helpers (oracle.sysman.assistants.util): the cluster flavour; with no cluster software it is that of this machine. */
package oracle.sysman.assistants.util;

/** Cluster OS helpers. */
public class OsUtilsBaseOPS extends OsUtilsBase {
    /** The helpers of this machine. */
    public static OsUtils getOsUtilsOPS() {
        return getOsUtils();
    }
}
