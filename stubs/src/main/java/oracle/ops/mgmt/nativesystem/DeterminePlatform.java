/*
 * Stand-in for the cluster software's platform query (oracle.ops.mgmt.nativesystem): the name of
 * the operating system this program runs on.
 */
package oracle.ops.mgmt.nativesystem;

/** The platform of this machine. */
public class DeterminePlatform
{
    /** The operating system's name (os.name, e.g. Linux, SunOS, Windows 10). */
    public static String getOSName()
    {
        return System.getProperty("os.name");
    }
}
