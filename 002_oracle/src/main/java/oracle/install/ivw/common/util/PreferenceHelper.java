/*
 * Reads the installer's preference settings: a preference is a system property of that name,
 * else the environment variable of that name.
 */
package oracle.install.ivw.common.util;

/** Lookup of installer preferences. */
public class PreferenceHelper
{
    private PreferenceHelper() {}

    /** The preference value, or null when it is not set. */
    public static String getProperty(String name)
    {
        String v = System.getProperty(name);
        return v != null ? v : System.getenv(name);
    }
}
