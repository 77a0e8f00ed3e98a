/* Stand-in for the installer host's platform ids (oracle.sysman.oii.oiix), from the JVM's os.name/os.arch. */
package oracle.sysman.oii.oiix;

/** The platform the installer runs on. */
public final class OiixPlatform {
    /** Id given to Linux. */
    public static final int LINUX = 46;
    /** Id given to any other system. */
    public static final int OTHER = 0;

    private OiixPlatform() {
    }

    /** The platform id of this machine. */
    public static int getCurrentPlatform() {
        return System.getProperty("os.name", "").startsWith("Linux") ? LINUX : OTHER;
    }

    /** The directory name of this platform's libraries, e.g. linux64. */
    public static String getCurrentPlatformDirectoryName() {
        String os = System.getProperty("os.name", "").toLowerCase().replace(' ', '_');
        return os + (System.getProperty("os.arch", "").contains("64") ? "64" : "");
    }
}
