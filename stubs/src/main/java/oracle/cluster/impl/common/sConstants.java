/*
 * Stand-in for the cluster software's sConstants (oracle.cluster.impl.common): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.common;

/** sConstants. */
public class sConstants
{
    public static final String SSH_KNOWN_HOSTS = "SSH_KNOWN_HOSTS";
    public static final String RSA_FILE = ".ssh/id_rsa";
    public static final String DSA_FILE = ".ssh/id_dsa";
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
