/*
 * Stand-in for the cluster software's CredentialsFactory (oracle.cluster.credentials): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.credentials;

/** CredentialsFactory. */
public class CredentialsFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CredentialsFactory s_instance;

    /** The single instance. */
    public static synchronized CredentialsFactory getInstance()
    {
        if (s_instance == null) s_instance = new CredentialsFactory();
        return s_instance;
    }

    /** A random password of 16 letters and digits. */
    public static char[] generateRandomPassword() throws CredentialsException
    {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        java.security.SecureRandom r = new java.security.SecureRandom();
        char[] c = new char[16];
        for (int i = 0; i < c.length; i++)
            c[i] = chars.charAt(r.nextInt(chars.length()));
        return c;
    }
}
