/*
 * Stand-in for the cluster software's sConstants (oracle.cluster.impl.common): file names of the
 * ssh set-up under the user's home.
 */
package oracle.cluster.impl.common;

/** sConstants. */
public class sConstants
{
    public static final String SSH_KNOWN_HOSTS = ".ssh/known_hosts";
    public static final String RSA_FILE = ".ssh/id_rsa";
    public static final String DSA_FILE = ".ssh/id_dsa";
}
