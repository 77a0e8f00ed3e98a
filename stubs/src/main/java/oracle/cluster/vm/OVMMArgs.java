/*
 * Stand-in for the cluster software's VM-manager arguments (oracle.cluster.vm): the manager's user,
 * password, host and port, and the wallet that keeps the credentials.
 */
package oracle.cluster.vm;

/** Arguments of the VM-manager registration. */
public class OVMMArgs
{
    private String m_username;
    private String m_password;
    private String m_host;
    private String m_port;
    private String m_walletPath;
    private String m_walletPassword;

    public OVMMArgs(String username, String password, String host, String port, String walletPath, String walletPassword)
    {
        m_username = username;
        m_password = password;
        m_host = host;
        m_port = port;
        m_walletPath = walletPath;
        m_walletPassword = walletPassword;
    }

    public String getUsername() { return m_username; }

    public String getPassword() { return m_password; }

    public String getOVMMHost() { return m_host; }

    public String getOVMMPort() { return m_port; }

    public String getWalletPath() { return m_walletPath; }

    public String getWalletPassword() { return m_walletPassword; }
}
