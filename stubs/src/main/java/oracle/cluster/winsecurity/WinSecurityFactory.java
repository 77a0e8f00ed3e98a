/*
 * Stand-in for the cluster software's Windows security library (oracle.cluster.winsecurity): the
 * account and service-SID operations exist on Windows only; on any other system each operation
 * fails with WindowsSecurityException.
 */
package oracle.cluster.winsecurity;

import oracle.ops.mgmt.cluster.Version;

/** Entry to the Windows security operations. */
public class WinSecurityFactory
{
    private WinSecurityFactory()
    {
    }

    /** The factory for the running home. */
    public static WinSecurityFactory getInstance() throws WindowsSecurityException
    {
        return getInstance(null, null);
    }

    /** The factory; the library locations srcLoc and destLoc are not used. */
    public static WinSecurityFactory getInstance(String srcLoc, String destLoc) throws WindowsSecurityException
    {
        return new WinSecurityFactory();
    }

    /** Moves the database services to the service SIDs of the new release. */
    public void migrateDBServiceSidsForUpgrade(Version ver) throws WindowsSecurityException
    {
        requireWindows("service SID upgrade to " + ver);
    }

    /** Moves the database services back to the service SIDs of the old release. */
    public void migrateDBServiceSidsForDowngrade(Version ver) throws WindowsSecurityException
    {
        requireWindows("service SID downgrade to " + ver);
    }

    /** The home's Windows account data. */
    public Home getHome(String oracleHome, Version ver) throws WindowsSecurityException
    {
        requireWindows("home " + oracleHome);
        return new Home();
    }

    /** The Windows account of the credentials' user. */
    public User getUser(Credentials credentials, Version ver) throws WindowsSecurityException
    {
        requireWindows("user account lookup");
        return new User();
    }

    private void requireWindows(String what) throws WindowsSecurityException
    {
        if (!System.getProperty("os.name", "").startsWith("Windows")) {
            throw new WindowsSecurityException(what + " needs Windows");
        }
        throw new WindowsSecurityException(what + ": the Windows security library is not available");
    }
}
