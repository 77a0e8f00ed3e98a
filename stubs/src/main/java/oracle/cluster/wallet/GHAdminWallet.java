/*
 * Stand-in for the cluster software's GHAdminWallet (oracle.cluster.wallet): the grid-home
 * container's administrator password, kept as a secret of the cluster wallet stand-in (CLSW, type
 * "GHADMIN", user "oc4jadmin"). The grid-home start action (GridHomeContainer) sets it once.
 */
package oracle.cluster.wallet;

/** The grid-home administrator's password in the cluster wallet. */
public class GHAdminWallet
{
    private static final String TYPE = "GHADMIN", DB = "gridhome", USER = "oc4jadmin";

    private static GHAdminWallet s_instance;
    private boolean m_open;

    /** The single instance. */
    public static synchronized GHAdminWallet getInstance()
    {
        if (s_instance == null) s_instance = new GHAdminWallet();
        return s_instance;
    }

    /** Opens the wallet. */
    public void open() throws CLSWException
    {
        CLSW.getInstance().initializeCLSW();
        m_open = true;
    }

    /** The administrator's password; CLSWException when the wallet is closed or holds none. */
    public String getPassword() throws CLSWException
    {
        if (!m_open)
            throw new CLSWException("the grid-home administrator wallet is not open");
        String pw = CLSW.getInstance().getSecret(TYPE, DB, USER);
        if (pw == null)
            throw new CLSWException("the grid-home administrator wallet holds no password");
        return pw;
    }

    /** Keeps the administrator's password (the grid-home start action). */
    public void setPassword(String pw) throws CLSWException
    {
        CLSW.getInstance().setSecret(TYPE, DB, USER, pw);
    }

    /** Closes the wallet. */
    public void close()
    {
        m_open = false;
    }
}
