/*
 * The wallet of the management repository's user passwords. This build keeps the wallet as a
 * properties file readable by its owner only (system property "mgmt.wallet", default
 * mgmtwallet.properties in the temporary directory): createWallet opens it, setSecret records a
 * user's password, terminate writes it back.
 */
package oracle.cluster.mgmtca;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermissions;
import java.util.Properties;

import oracle.ops.mgmt.trace.Trace;

/** Password wallet of the management repository users. */
public class MgmtWallet
{
    private final Properties m_secrets = new Properties();
    private File m_file;

    /** Opens (or creates) the wallet; false when it cannot be read. */
    public boolean createWallet() throws MgmtcaException
    {
        m_file = new File(System.getProperty("mgmt.wallet",
                          new File(System.getProperty("java.io.tmpdir"), "mgmtwallet.properties").getPath()));
        m_secrets.clear();
        if (m_file.exists()) {
            try (InputStream in = new FileInputStream(m_file)) {
                m_secrets.load(in);
            } catch (IOException e) {
                Trace.out("cannot read wallet " + m_file + ": " + e.getMessage());
                return false;
            }
        }
        return true;
    }

    /** Records the password of a user. */
    public void setSecret(MgmtCredentials mc) throws MgmtcaException
    {
        m_secrets.setProperty(mc.getUserName(), mc.getPass());
    }

    /** The password of a user, or null. */
    public String getSecret(String user)
    {
        return m_secrets.getProperty(user);
    }

    /** Writes the wallet back; a new file is made owner-only, an old one is made so before the write. */
    public void terminate() throws MgmtcaException
    {
        try {
            if (!m_file.exists())
                Files.createFile(m_file.toPath(), PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------")));
        } catch (IOException e) {
            throw new MgmtcaException("1003", e);
        }
        m_file.setReadable(false, false);
        m_file.setReadable(true, true);
        m_file.setWritable(false, false);
        m_file.setWritable(true, true);
        try (OutputStream out = new FileOutputStream(m_file)) {
            m_secrets.store(out, "management repository wallet");
        } catch (IOException e) {
            throw new MgmtcaException("1003", e);
        }
    }
}
