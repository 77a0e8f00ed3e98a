/*
 * Stand-in for the application server's JMX domain descriptor (oracle.oc4j.admin.jmx.shared): where
 * a JMX client connects (host and port of the JDK's RMI connector) and with what credentials.
 */
package oracle.oc4j.admin.jmx.shared;

import java.util.Locale;

/** Address and credentials of a remote MBean server. */
public class Domain
{
    private final String m_host;
    private final int m_port;
    private final String m_user;
    private final String m_password;
    private Locale m_locale = Locale.getDefault();

    public Domain(String host, int port, String user, String password)
    {
        m_host = host;
        m_port = port;
        m_user = user;
        m_password = password;
    }

    public void setLocale(Locale locale) { m_locale = locale; }

    /** Accepted and not used: connections are not cached here. */
    public void setConnectionCaching(boolean caching) { }

    public String getHost() { return m_host; }

    public int getPort() { return m_port; }

    public String getUser() { return m_user; }

    public String getPassword() { return m_password; }

    public Locale getLocale() { return m_locale; }

    public String toString()
    {
        return "service:jmx:rmi:///jndi/rmi://" + m_host + ":" + m_port + "/jmxrmi";
    }
}
