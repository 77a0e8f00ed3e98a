/*
 * Stand-in for the cluster software's grid-home credential store
 * (oracle.cluster.impl.gridhome.credentials): the credentials of each client cluster, kept in a
 * properties file (-Dgh.credentials=…, default gh-credentials.properties in the temporary
 * directory) as <cluster>.user, <cluster>.ghc, <cluster>.ghs and <cluster>.prop.<name>. Client data
 * is the same entries of one cluster, written to a file or a string and read back on the client.
 */
package oracle.cluster.impl.gridhome.credentials;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.Map;
import java.util.Properties;

import oracle.cluster.gridhome.credentials.Credentials;
import oracle.cluster.gridhome.credentials.CredentialsException;

/** Stores and reads client credentials. */
public class CredentialsFactoryImpl
{
    private static CredentialsFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized CredentialsFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new CredentialsFactoryImpl();
        return s_instance;
    }

    private static File store()
    {
        return new File(System.getProperty("gh.credentials",
                        new File(System.getProperty("java.io.tmpdir"), "gh-credentials.properties").getPath()));
    }

    private static synchronized Properties load() throws CredentialsException
    {
        Properties p = new Properties();
        if (store().isFile())
            try (FileReader r = new FileReader(store())) { p.load(r); }
            catch (IOException e) { throw new CredentialsException(e); }
        return p;
    }

    private static synchronized void save(Properties p) throws CredentialsException
    {
        try (FileWriter w = new FileWriter(store())) { p.store(w, "grid-home client credentials"); }
        catch (IOException e) { throw new CredentialsException(e); }
    }

    private static Properties entries(String cluster, Credentials c)
    {
        Properties p = new Properties();
        if (c.getUserName() != null) p.setProperty(cluster + ".user", c.getUserName());
        if (c.getghcPassword() != null) p.setProperty(cluster + ".ghc", c.getghcPassword());
        if (c.getghsPassword() != null) p.setProperty(cluster + ".ghs", c.getghsPassword());
        for (Map.Entry<String, String> e : c.getProperties().entrySet())
            p.setProperty(cluster + ".prop." + e.getKey(), e.getValue());
        return p;
    }

    /** Stores the credentials of a client cluster. */
    public void createClientData(String cluster, Credentials c) throws CredentialsException
    {
        Properties p = load();
        p.putAll(entries(cluster, c));
        save(p);
    }

    /** All stored entries of a client cluster. */
    private static Properties stored(String cluster) throws CredentialsException
    {
        Properties all = load(), p = new Properties();
        for (String k : all.stringPropertyNames())
            if (k.startsWith(cluster + "."))
                p.setProperty(k, all.getProperty(k));
        return p;
    }

    /** Stores the credentials and writes the cluster's stored entries as client data to a file. */
    public void exportClientData(String cluster, String file, Credentials c) throws CredentialsException
    {
        createClientData(cluster, c);
        try (FileWriter w = new FileWriter(file)) { stored(cluster).store(w, "client data of " + cluster); }
        catch (IOException e) { throw new CredentialsException(e); }
    }

    /** Stores the credentials and returns the cluster's stored entries as client data. */
    public String exportClientDataBuf(String cluster, Credentials c) throws CredentialsException
    {
        createClientData(cluster, c);
        StringWriter w = new StringWriter();
        try { stored(cluster).store(w, null); }
        catch (IOException e) { throw new CredentialsException(e); }
        return w.toString();
    }

    /** Reads client data from a file into the store of this cluster. */
    public void importClientData(String cluster, String file) throws CredentialsException
    {
        Properties in = new Properties();
        try (FileReader r = new FileReader(file)) { in.load(r); }
        catch (IOException e) { throw new CredentialsException(e); }
        Properties p = load();
        for (String k : in.stringPropertyNames())
            p.setProperty(cluster + k.substring(k.indexOf('.')), in.getProperty(k));
        save(p);
    }

    /** The secret the server uses to reach the client cluster. */
    public String getClientSecret(String cluster) throws CredentialsException
    {
        return get(cluster, "ghc");
    }

    /** The secret the client cluster uses to reach the server. */
    public String getServerSecret(String cluster) throws CredentialsException
    {
        return get(cluster, "ghs");
    }

    private static String get(String cluster, String what) throws CredentialsException
    {
        String v = load().getProperty(cluster + "." + what);
        if (v == null)
            throw new CredentialsException("no credentials of cluster " + cluster);
        return v;
    }

    /** Removes the credentials of a client cluster. */
    public void deleteClientCredentials(String cluster) throws CredentialsException
    {
        Properties p = load();
        p.stringPropertyNames().stream().filter(k -> k.startsWith(cluster + ".")).forEach(p::remove);
        save(p);
    }
}
