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
}
