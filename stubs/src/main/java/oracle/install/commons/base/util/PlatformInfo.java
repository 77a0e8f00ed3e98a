/* Stand-in for the installer framework's platform facts (oracle.install.commons.base.util), read from the JVM. */
package oracle.install.commons.base.util;

/** The platform the setup runs on. */
public final class PlatformInfo {
    private static final PlatformInfo INSTANCE = new PlatformInfo();

    private PlatformInfo() {
    }

    /** The platform of this machine. */
    public static PlatformInfo getInstance() {
        return INSTANCE;
    }

    /** Whether this is a Windows machine. */
    public boolean isWindows() {
        return oracle.install.library.util.PlatformInfo.getInstance().isWindows();
    }

    /** The Windows processor architecture ("x86", "AMD64", ...). */
    public String getWinArchitecture() {
        String arch = System.getenv("PROCESSOR_ARCHITECTURE");
        return arch != null ? arch : System.getProperty("os.arch", "");
    }
}
