/*
 * Stand-in for the cluster software's user authentication element
 * (oracle.cluster.impl.gridhome.credentials): a user and the key handed out for one operation.
 */
package oracle.cluster.impl.gridhome.credentials;

/** A user and an authentication key. */
public class UserAuthElem
{
    private final String m_user;
    private final String m_authKey;

    public UserAuthElem(String user, String authKey)
    {
        m_user = user;
        m_authKey = authKey;
    }

    public String getUser()
    {
        return m_user;
    }

    public String getAuthKey()
    {
        return m_authKey;
    }
}
