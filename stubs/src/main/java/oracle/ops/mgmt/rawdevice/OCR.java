/*
 * Stand-in for the cluster registry (oracle.ops.mgmt.rawdevice): dotted keys with values, kept in a
 * properties file on this machine (system property "ocr.file", default ocr.properties in the
 * temporary directory) so that separate runs see the same keys.
 */
package oracle.ops.mgmt.rawdevice;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/** The cluster registry. */
public class OCR
{
    private static final String NOVALUE = "\u0000";
    private final File m_file;

    private OCR(File file) { m_file = file; }

    /** Opens the registry at a context level. */
    public static OCR init(int context) throws OCRException
    {
        return new OCR(new File(System.getProperty("ocr.file",
                                new File(System.getProperty("java.io.tmpdir"), "ocr.properties").getPath())));
    }

    /** Creates a key (full dotted name) under its parent. */
    public synchronized void createKey(String key, int permission, String parent, Object security) throws OCRException
    {
        Properties p = load();
        if (parent != null && !parent.isEmpty() && !key.startsWith(parent + ".")) {
            throw new OCRException("key " + key + " is not under " + parent);
        }
        if (!p.containsKey(key)) p.setProperty(key, NOVALUE);
        save(p);
    }

    /** Sets the value of key "parent.name", creating it when missing. */
    public synchronized void setKeyValue(String name, String value, int type, int permission, String parent,
                                         Object security) throws OCRException
    {
        Properties p = load();
        String key = (parent == null || parent.isEmpty()) ? name : parent + "." + name;
        p.setProperty(key, value == null ? "" : value);
        save(p);
    }

    /** The value of a key. */
    public synchronized String getKeyValue(String key) throws OCRException
    {
        String v = load().getProperty(key);
        if (v == null) throw new OCRException("key " + key + " does not exist");
        return NOVALUE.equals(v) ? "" : v;
    }

    /** True when the key exists. */
    public synchronized boolean keyExists(String key) throws OCRException
    {
        return load().containsKey(key);
    }

    /** Deletes a key, and with recursive its sub-keys. */
    public synchronized void deleteKey(String key, boolean recursive) throws OCRException
    {
        Properties p = load();
        if (!p.containsKey(key)) throw new OCRException("key " + key + " does not exist");
        p.remove(key);
        if (recursive) p.keySet().removeIf(k -> ((String) k).startsWith(key + "."));
        save(p);
    }

    private Properties load() throws OCRException
    {
        Properties p = new Properties();
        if (m_file.exists()) {
            try (InputStream in = new FileInputStream(m_file)) {
                p.load(in);
            } catch (IOException e) {
                throw new OCRException("cannot read " + m_file + ": " + e.getMessage());
            }
        }
        return p;
    }

    private void save(Properties p) throws OCRException
    {
        try (OutputStream out = new FileOutputStream(m_file)) {
            p.store(out, "cluster registry stand-in");
        } catch (IOException e) {
            throw new OCRException("cannot write " + m_file + ": " + e.getMessage());
        }
    }
}
