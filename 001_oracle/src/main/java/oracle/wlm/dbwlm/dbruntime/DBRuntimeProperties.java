/*
 * The tuning properties of the workload-management server (cycle periods, feature switches,
 * single-step and test switches). They are read once from the properties file named by the system
 * property "oracle.wlm.dbruntime.properties", else $ORACLE_HOME/oc4j/j2ee/home/applications/dbwlm/
 * dbruntime.properties when it exists; a system property of the same name overrides a file value.
 * Callers supply the defaults of missing properties.
 */
package oracle.wlm.dbwlm.dbruntime;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import oracle.cluster.wlm.dbwlm.ConfigFileNotFoundException;

/** Server tuning properties. */
public class DBRuntimeProperties
{
    private static DBRuntimeProperties s_instance;
    private final Properties m_props = new Properties();

    private DBRuntimeProperties() throws IOException
    {
        String name = System.getProperty("oracle.wlm.dbruntime.properties");
        if (name == null && System.getenv("ORACLE_HOME") != null) {
            name = System.getenv("ORACLE_HOME") + "/oc4j/j2ee/home/applications/dbwlm/dbruntime.properties";
            if (!new File(name).isFile()) {
                name = null;
            }
        }
        if (name != null) {
            if (!new File(name).isFile()) {
                throw new ConfigFileNotFoundException(name);
            }
            try (InputStream in = new FileInputStream(name)) {
                m_props.load(in);
            }
        }
    }

    /**
     * The properties.
     * @throws ConfigFileNotFoundException when the file named by the system property is missing
     * @throws IOException when the file cannot be read
     */
    public static synchronized DBRuntimeProperties getInstance() throws ConfigFileNotFoundException, IOException
    {
        if (s_instance == null) s_instance = new DBRuntimeProperties();
        return s_instance;
    }

    /** A property, or null. */
    public String getProperty(String name)
    {
        String v = System.getProperty(name);
        return v != null ? v : m_props.getProperty(name);
    }

    /** A property, or the default. */
    public String getProperty(String name, String dflt)
    {
        String v = getProperty(name);
        return v != null ? v : dflt;
    }

    /** An integer property; a missing or malformed one raises NumberFormatException. */
    public int getIntProperty(String name)
    {
        return Integer.parseInt(String.valueOf(getProperty(name)).trim());
    }

    /**
     * The factor every wait and timeout is multiplied by ("dbwlm.wlm_multiplier", default 1), for
     * slow machines.
     */
    public static int getWlmMultiplier()
    {
        try {
            return Math.max(1, getInstance().getIntProperty("dbwlm.wlm_multiplier"));
        } catch (NumberFormatException | ConfigFileNotFoundException | IOException e) {
            return 1;
        }
    }
}
