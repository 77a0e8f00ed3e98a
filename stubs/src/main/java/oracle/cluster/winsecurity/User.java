/*
 * Stand-in for the cluster software's Windows user account (oracle.cluster.winsecurity): the
 * account lookups exist on Windows only and refuse elsewhere.
 */
package oracle.cluster.winsecurity;

/** User. */
public class User
{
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

    /** Per node, whether the user's local account exists there (Windows only). */
    public java.util.Map<String, Boolean> checkLocalAccountExistence(String localNode, String[] nodes) throws WindowsSecurityException
    {
        throw new WindowsSecurityException("local account lookup needs Windows");
    }

    /** Per node, whether the user's account exists there (Windows only). */
    public java.util.Map<String, Boolean> isExists(String localNode, String[] nodes) throws WindowsSecurityException
    {
        throw new WindowsSecurityException("account lookup needs Windows");
    }

    /** The domain of a domain account (Windows only). */
    public String getDomainname() throws WindowsSecurityException
    {
        throw new WindowsSecurityException("domain lookup needs Windows");
    }
}
