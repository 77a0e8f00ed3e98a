/* The platform the installer runs on, from the JVM's os.name. */
package oracle.install.library.util;

/** Facts about the running platform. */
public final class PlatformInfo {
    private static final PlatformInfo INSTANCE = new PlatformInfo();

    private PlatformInfo() {
    }

    /** The single instance. */
    public static PlatformInfo getInstance() {
        return INSTANCE;
    }

    /** Whether this is Windows. */
    public boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }
}
