/*
 * Stand-in for the assistants' install helpers (oracle.sysman.assistants.util): Oracle base checks
 * and the removal of a home's Windows services (nothing to remove on other systems).
 */
package oracle.sysman.assistants.util;

import java.io.File;

/** Install-related helpers. */
public final class InstallUtils {
    private InstallUtils() {
    }

    /** Removes the Windows services of a home; returns how many were removed (none off Windows). */
    public static int deinstallOracleServices(String oracleHome) {
        return 0;
    }

    /** The Oracle base set in the environment, or null. */
    public static String getOracleBaseFromEnvironment() {
        return System.getenv("ORACLE_BASE");
    }

    /** Whether the environment's Oracle base, if set, holds the home. */
    public static boolean checkOracleBase(String oracleHome) {
        String base = getOracleBaseFromEnvironment();
        if (base == null || oracleHome == null) {
            return true;
        }
        return new File(oracleHome).getAbsoluteFile().toPath()
            .startsWith(new File(base).getAbsoluteFile().toPath());
    }

    /**
     * Compares dotted versions part by part as numbers (missing or empty parts count as 0):
     * negative, zero or positive as a is lower, equal or higher.
     */
    public static int compareVersion(String a, String b) {
        String[] x = a == null ? new String[0] : a.trim().split("\\.");
        String[] y = b == null ? new String[0] : b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int u = i < x.length && !x[i].trim().isEmpty() ? Integer.parseInt(x[i].trim()) : 0;
            int v = i < y.length && !y[i].trim().isEmpty() ? Integer.parseInt(y[i].trim()) : 0;
            if (u != v) {
                return Integer.compare(u, v);
            }
        }
        return 0;
    }
}
