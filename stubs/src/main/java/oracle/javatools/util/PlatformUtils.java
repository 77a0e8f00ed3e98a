/*
 * Stand-in for the IDE framework's oracle.javatools.util.PlatformUtils: tells which operating
 * system the program runs on, from the os.name system property.
 */
package oracle.javatools.util;

import java.util.Locale;

/**
 * Operating-system checks.
 */
public final class PlatformUtils {
    private PlatformUtils() {
    }

    private static String os() {
        return System.getProperty("os.name", "").toLowerCase(Locale.ROOT);
    }

    public static boolean isWindows() {
        return os().startsWith("windows");
    }

    public static boolean isWindowsNT() {
        return isWindows() && !os().contains("95") && !os().contains("98") && !os().contains(" me");
    }

    public static boolean isLinux() {
        return os().startsWith("linux");
    }

    public static boolean isMac() {
        return os().startsWith("mac");
    }
}
