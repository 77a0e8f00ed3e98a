/* Stand-in for the assistants' OS helpers (oracle.sysman.assistants.util): the platform and its helper. */
package oracle.sysman.assistants.util;

/** Platform facts. */
public class OsUtilsBase {
    /** Whether this is Windows. */
    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /** Whether this is a Unix system. */
    public static boolean isUnix() {
        return !isWindows();
    }

    /** The helper of this platform. */
    public static OsUtils getOsUtils() {
        return new OsUtils();
    }
    /** The path with this platform's separator. */
    public static String convertPathWithOSSeparator(String path) {
        return path == null ? null : path.replace(isWindows() ? '/' : '\\', java.io.File.separatorChar);
    }
    /** The path's nearest folder that exists (itself when it does), or null. */
    public static java.io.File getExistingAncestorDir(String path) {
        java.io.File f = new java.io.File(path);
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        return f;
    }

    /** Whether files can be made at the path (in its nearest existing folder). */
    public static boolean isDirWritable(String path) {
        java.io.File f = getExistingAncestorDir(path);
        return f != null && f.isDirectory() && f.canWrite();
    }
}
