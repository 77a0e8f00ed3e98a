/*
 * Stand-in for the cluster software's sConstants (oracle.cluster.impl.common): generated-type, members from what the callers use.
 */
package oracle.cluster.impl.common;

/** sConstants. */
public class sConstants
{
    public static final String SSH_KNOWN_HOSTS = "SSH_KNOWN_HOSTS";
    public static final String RSA_FILE = ".ssh/id_rsa";
    public static final String DSA_FILE = ".ssh/id_dsa";
}
