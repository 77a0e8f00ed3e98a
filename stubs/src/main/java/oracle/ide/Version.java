/*
 * Stand-in for the IDE's build information oracle.ide.Version: the version text of the running
 * program (property ide.version, else 1.0; the full text from ide.version.full, else the same)
 * and whether this is a debug build (0 means debug).
 */
package oracle.ide;

/**
 * Build information of the host.
 */
public final class Version {
    public static final String VER = System.getProperty("ide.version", "1.0");
    public static final String VER_FULL = System.getProperty("ide.version.full", VER);
    public static final int DEBUG_BUILD = Boolean.getBoolean("ide.debug") ? 0 : 1;

    private Version() {
    }
}
