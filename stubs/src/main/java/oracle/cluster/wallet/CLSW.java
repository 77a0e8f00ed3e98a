/*
 * Stand-in for the cluster software's CLSW (oracle.cluster.wallet): generated-type, members from what the callers use; initializeCLSW and
 * terminateCLSW are recorded only. Secrets are kept in a properties file
 * (getSecret/setSecret).
 */
package oracle.cluster.wallet;

/** CLSW. */
public class CLSW
{
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static CLSW s_instance;

    /** The single instance. */
    public static synchronized CLSW getInstance()
    {
        if (s_instance == null) s_instance = new CLSW();
        return s_instance;
    }

    // generated-member
    public void initializeCLSW()
    {
        m_values.put("initializeCLSW", Boolean.TRUE);
    }

    /** The wallet file: the setting "clsw.wallet", else clsw-wallet.properties in the temporary directory. */
    private static java.io.File walletFile()
    {
        return new java.io.File(System.getProperty("clsw.wallet",
            new java.io.File(System.getProperty("java.io.tmpdir"), "clsw-wallet.properties").getPath()));
    }

    private static java.util.Properties loadWallet() throws CLSWException
    {
        java.util.Properties p = new java.util.Properties();
        if (walletFile().exists()) {
            try (java.io.InputStream in = new java.io.FileInputStream(walletFile())) {
                p.load(in);
            } catch (java.io.IOException e) {
                throw new CLSWException(e);
            }
        }
        return p;
    }

    /** The secret of a user for a wallet type and database (null when none is kept). */
    public String getSecret(String type, String db, String user) throws CLSWException
    {
        return loadWallet().getProperty(type + "/" + db + "/" + user);
    }

    /** Keeps the secret of a user for a wallet type and database (workload management's container host). */
    public synchronized void setSecret(String type, String db, String user, String secret) throws CLSWException
    {
        java.util.Properties p = loadWallet();
        p.setProperty(type + "/" + db + "/" + user, secret);
        try (java.io.OutputStream out = new java.io.FileOutputStream(walletFile())) {
            p.store(out, "cluster wallet");
        } catch (java.io.IOException e) {
            throw new CLSWException(e);
        }
    }

    // generated-member
    public void terminateCLSW()
    {
        m_values.put("terminateCLSW", Boolean.TRUE);
    }
}
