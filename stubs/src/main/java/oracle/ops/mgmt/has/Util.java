/*
 * Stand-in for the cluster software's home utilities (oracle.ops.mgmt.has): where the cluster home
 * is and who owns it on this machine. The home is the system property "crs.home", else the
 * environment variable CRS_HOME, else ORACLE_HOME; its owner is "crs.user", else the current user.
 */
package oracle.ops.mgmt.has;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.attribute.PosixFileAttributes;

/** Cluster home facts. */
public class Util
{
    /** Releases a context with the cluster software and what it holds. */
    public static void releaseAllHASContext(HASContext ctx) throws UtilException
    {
        HASContext.release(ctx);
    }

    /** The cluster home. */
    public String getCRSHome() throws UtilException
    {
        String h = System.getProperty("crs.home");
        if (h == null) h = System.getenv("CRS_HOME");
        if (h == null) h = System.getenv("ORACLE_HOME");
        if (h == null) throw new UtilException("the cluster home is not set (crs.home, CRS_HOME or ORACLE_HOME)");
        return h;
    }

    /** The owner of the cluster home. */
    public String getCRSUser() throws UtilException
    {
        return System.getProperty("crs.user", getCurrentUser());
    }

    /** The user running this program. */
    public String getCurrentUser()
    {
        return System.getProperty("user.name");
    }

    /** This machine's host name. */
    public String getLocalHostName()
    {
        return oracle.ops.util.Utils.getLocalHost();
    }

    /** The primary group of a user (this machine's users only; else the user's name). */
    public String getPrimaryGroup(String user) throws UtilException
    {
        try {
            PosixFileAttributes a = Files.readAttributes(Paths.get(System.getProperty("user.home")),
                                                         PosixFileAttributes.class);
            if (user == null || user.equals(getCurrentUser())) return a.group().getName();
        } catch (IOException | UnsupportedOperationException e) {
            throw new UtilException("cannot read the group of " + user + ": " + e.getMessage());
        }
        return user;
    }
}
