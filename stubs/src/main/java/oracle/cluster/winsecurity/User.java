/*
 * Stand-in for the cluster software's User (oracle.cluster.winsecurity): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.winsecurity;

/** User. */
public class User
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public boolean isExists()
    {
        Object v = m_values.get("Exists");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean isUserDomainUser()
    {
        Object v = m_values.get("UserDomainUser");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean isUserMSA()
    {
        Object v = m_values.get("UserMSA");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public boolean isExistsLocalAccount()
    {
        Object v = m_values.get("ExistsLocalAccount");
        return v == null ? false : (Boolean) v;
    }

    // generated-member
    public <T> T checkLocalAccountExistence(oracle.ops.verification.framework.engine.task.Task a0, String[] a1)
    {
        return (T) m_values.get("checkLocalAccountExistence");
    }

    // generated-member
    public void isExists(oracle.ops.verification.framework.engine.task.Task a0, String[] a1)
    {
        m_values.put("isExists", new Object[] {a0, a1});
    }

    // generated-member
    public <T> T getDomainname()
    {
        return (T) m_values.get("Domainname");
    }
}
