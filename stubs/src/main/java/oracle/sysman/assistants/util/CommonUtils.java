/*
 * Stand-in for the assistants' common helpers (oracle.sysman.assistants.util): version comparison.
 */
package oracle.sysman.assistants.util;

/** Common helpers. */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * Whether dotted version v1 is at least v2, part by part as numbers (missing parts count as
     * 0): "12.2.0.1" against "12.1" is true, "11.2" against "12.1" false, "12.1" against "12.1.0" true.
     */
    public static boolean isV1HigherThanV2(String v1, String v2) {
        return InstallUtils.compareVersion(v1, v2) >= 0;
    }
    /** A random password: 12 letters and digits, starting with a letter. */
    public static String getRandomPassword() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz";
        String all = letters + "23456789";
        java.security.SecureRandom r = new java.security.SecureRandom();
        StringBuilder sb = new StringBuilder().append(letters.charAt(r.nextInt(letters.length())));
        for (int i = 1; i < 12; i++) {
            sb.append(all.charAt(r.nextInt(all.length())));
        }
        return sb.toString();
    }

    /** Whether the Windows service password of a home is stored (no Windows credential store here: never). */
    public static boolean checkStoredWindowsSerivcePassword(String oracleHome) {
        return false;
    }

    /** The stored Windows service password of a home, or null (none is stored here). */
    public static String getStoredWindowsSerivcePassword(String oracleHome) {
        return null;
    }
}
