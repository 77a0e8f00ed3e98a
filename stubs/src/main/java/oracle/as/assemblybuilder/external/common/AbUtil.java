/* Stand-in for the virtual-assembly host's plug-in interface (oracle.as.assemblybuilder.external.common): written from the plug-ins' calls. */
package oracle.as.assemblybuilder.external.common;

import java.util.Collection;

/** Platform tests and string joins. */
public final class AbUtil {
    private AbUtil() {
    }

    /** Whether the host is Linux. */
    public static boolean isLinux() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("linux");
    }

    /** Whether the host is Windows. */
    public static boolean isWindows() {
        return System.getProperty("os.name", "").toLowerCase().startsWith("windows");
    }

    /** Joins the items' texts with the separator. */
    public static String join(Collection<?> items, String separator) {
        StringBuilder sb = new StringBuilder();
        for (Object o : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(o);
        }
        return sb.toString();
    }

    /** Joins the items' texts with the separator. */
    public static String join(Object[] items, String separator) {
        return join(java.util.Arrays.asList(items), separator);
    }
}
