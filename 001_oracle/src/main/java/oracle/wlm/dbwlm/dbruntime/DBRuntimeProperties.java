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

/** Server tuning properties. */
public class DBRuntimeProperties
{
    private static DBRuntimeProperties s_instance;
    private final Properties m_props = new Properties();

    private DBRuntimeProperties()
    {
        String name = System.getProperty("oracle.wlm.dbruntime.properties");
        if (name == null && System.getenv("ORACLE_HOME") != null) {
            name = System.getenv("ORACLE_HOME") + "/oc4j/j2ee/home/applications/dbwlm/dbruntime.properties";
        }
        if (name != null && new File(name).isFile()) {
            try (InputStream in = new FileInputStream(name)) {
                m_props.load(in);
            } catch (IOException e) {
                m_props.clear();
            }
        }
    }

    /** The properties. */
    public static synchronized DBRuntimeProperties getInstance()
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
        } catch (NumberFormatException e) {
            return 1;
        }
    }
}
