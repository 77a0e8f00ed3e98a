/*
 * Stand-in for the cluster software's CredentialsFactoryImpl (oracle.cluster.impl.gridhome.credentials): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.gridhome.credentials;

/** CredentialsFactoryImpl. */
public class CredentialsFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CredentialsFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized CredentialsFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new CredentialsFactoryImpl();
        return s_instance;
    }

    // generated-member
    public void createClientData(String a0, oracle.cluster.gridhome.credentials.Credentials a1)
    {
        m_values.put("createClientData", new Object[] {a0, a1});
    }

    // generated-member
    public void exportClientData(String a0, String a1, oracle.cluster.gridhome.credentials.Credentials a2)
    {
        m_values.put("exportClientData", new Object[] {a0, a1, a2});
    }

    // generated-member
    public <T> T exportClientDataBuf(String a0, oracle.cluster.gridhome.credentials.Credentials a1)
    {
        return (T) m_values.get("exportClientDataBuf");
    }

    // generated-member
    public void importClientData(String a0, String a1)
    {
        m_values.put("importClientData", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getClientSecret(String a0)
    {
        return (T) m_values.get("ClientSecret");
    }

    // generated-member
    public <T> T getServerSecret(String a0)
    {
        return (T) m_values.get("ServerSecret");
    }

    // generated-member
    public void deleteClientCredentials(String a0)
    {
        m_values.put("deleteClientCredentials", a0);
    }
}
