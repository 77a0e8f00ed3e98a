/*
 * Stand-in for the cluster software's credential store (oracle.cluster.credentials): named
 * credential domains (path and domain) holding a user, the wallet that keeps its password and
 * attributes, in a properties file (-Dcluster.credentials=…, default cluster-credentials.properties
 * in the temporary directory). Passwords are not kept here: they stay in the wallet named. A domain
 * is stored once: storing it again is refused as already existing until it is deleted.
 */
package oracle.cluster.credentials;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.util.NotExistsException;

/** The cluster's credential domains. */
public class CredentialsFactory
{
    private static CredentialsFactory s_instance;

    /** The single instance. */
    public static synchronized CredentialsFactory getInstance()
    {
        if (s_instance == null) s_instance = new CredentialsFactory();
        return s_instance;
    }

    /** A random password of 16 letters and digits. */
    public static char[] generateRandomPassword() throws CredentialsException
    {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        java.security.SecureRandom r = new java.security.SecureRandom();
        char[] c = new char[16];
        for (int i = 0; i < c.length; i++)
            c[i] = chars.charAt(r.nextInt(chars.length()));
        return c;
    }

    private static File store()
    {
        return new File(System.getProperty("cluster.credentials",
                        new File(System.getProperty("java.io.tmpdir"), "cluster-credentials.properties").getPath()));
    }

    private static synchronized Properties load() throws CredentialsException
    {
        Properties p = new Properties();
        if (store().isFile())
            try (FileReader r = new FileReader(store())) { p.load(r); }
            catch (IOException e) { throw new CredentialsException(e.getMessage(), e); }
        return p;
    }

    private static synchronized void save(Properties p) throws CredentialsException
    {
        try (FileWriter w = new FileWriter(store())) { p.store(w, "cluster credentials"); }
        catch (IOException e) { throw new CredentialsException(e.getMessage(), e); }
    }

    /** Stores a user of a new domain, the wallet keeping its password, the domain's owner and attributes. */
    public void storeUserpassAndWalletCredentials(String user, String password, String walletPath, String walletPassword,
                                                  HashMap<String, String> attrs, String path, String domain, String owner)
        throws CredentialsException
    {
        String k = path + "/" + domain + ".";
        Properties p = load();
        if (p.getProperty(k + "user") != null)
            throw new oracle.cluster.util.AlreadyExistsException("credential domain " + path + "/" + domain + " already exists");
        if (user != null) p.setProperty(k + "user", user);
        if (walletPath != null) p.setProperty(k + "wallet", walletPath);
        if (owner != null) p.setProperty(k + "owner", owner);
        for (Map.Entry<String, String> e : attrs.entrySet())
            if (e.getValue() != null)
                p.setProperty(k + "attr." + e.getKey(), e.getValue());
        save(p);
    }

    /** The attributes of a domain asked for; NotExistsException when the domain is not stored. */
    public HashMap<String, String> getAttributes(String path, String domain, String[] names)
        throws NotExistsException, CredentialsException
    {
        String k = path + "/" + domain + ".";
        Properties p = load();
        if (p.getProperty(k + "user") == null)
            throw new NotExistsException("credential domain " + path + "/" + domain + " does not exist");
        HashMap<String, String> m = new HashMap<>();
        for (String n : names)
            m.put(n, p.getProperty(k + "attr." + n));
        return m;
    }

    /** Removes a domain; NotExistsException when it is not stored. */
    public void deleteCredentials(String path, String domain) throws NotExistsException, CredentialsException
    {
        String k = path + "/" + domain + ".";
        Properties p = load();
        if (p.getProperty(k + "user") == null)
            throw new NotExistsException("credential domain " + path + "/" + domain + " does not exist");
        p.stringPropertyNames().stream().filter(x -> x.startsWith(k)).forEach(p::remove);
        save(p);
    }
}
