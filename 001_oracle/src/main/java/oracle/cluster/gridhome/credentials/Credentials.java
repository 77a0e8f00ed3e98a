/*
 * Credentials of package oracle.cluster.gridhome.credentials: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.gridhome.credentials;

/** Credentials. */
public class Credentials
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setUserName(String a0)
    {
        m_values.put("UserName", a0);
    }

    // generated-member
    public void setghcPassword(String a0)
    {
        m_values.put("setghcPassword", a0);
    }

    // generated-member
    public void setghsPassword(String a0)
    {
        m_values.put("setghsPassword", a0);
    }

    // generated-member
    public void setProperties(java.util.HashMap<String,String> a0)
    {
        m_values.put("Properties", a0);
    }
}
