/*
 * The credentials of a grid-home client: the client's user, the secrets the client and the
 * server use to reach each other, and the connect properties (site names, naming-service address
 * and subdomain) handed to the client in its client data.
 */
package oracle.cluster.gridhome.credentials;

import java.util.HashMap;

/** A client's credentials and connect properties. */
public class Credentials
{
    private String m_userName;
    private String m_ghcPassword;
    private String m_ghsPassword;
    private HashMap<String, String> m_properties = new HashMap<>();

    public void setUserName(String user)
    {
        m_userName = user;
    }

    public void setghcPassword(String pw)
    {
        m_ghcPassword = pw;
    }

    public void setghsPassword(String pw)
    {
        m_ghsPassword = pw;
    }

    public void setProperties(HashMap<String, String> props)
    {
        m_properties = props == null ? new HashMap<>() : props;
    }

    public String getUserName()
    {
        return m_userName;
    }

    public String getghcPassword()
    {
        return m_ghcPassword;
    }

    public String getghsPassword()
    {
        return m_ghsPassword;
    }

    public HashMap<String, String> getProperties()
    {
        return m_properties;
    }
}
