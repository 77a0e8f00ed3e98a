/*
 * Stand-in for the assistants' Windows helpers (oracle.sysman.assistants.util): the home's
 * service user. A home has a service user only on Windows with the Windows security service,
 * which this machine lacks: no password is required, and checking one fails.
 */
package oracle.sysman.assistants.util;

import oracle.cluster.winsecurity.WindowsSecurityException;

/** Windows helpers. */
public class OsUtilsWindows extends OsUtils {
    /** The home's service user's credentials kept for it; the security service is not here: none. */
    public oracle.cluster.winsecurity.Credentials getCredentials(String oracleHome) {
        return null;
    }

    /** Whether the password is the home's service user's; the security service is not here. */
    public boolean checkServiceUserCredentials(String oracleHome, String password) throws WindowsSecurityException {
        throw new WindowsSecurityException("the Windows security service is not available on this machine");
    }
}
