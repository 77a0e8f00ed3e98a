/*
 * Disk and size helpers of the storage assistant: Exadata grid disks are the paths of the form
 * o/<cell>/<disk>; a disk is filter-driver capable unless it is a grid disk or already carries a
 * filter-driver label (AFD:...). Sizes print with two decimals in the wanted unit (K, M, G, T).
 */
package oracle.sysman.assistants.usmca.util;

import java.util.ArrayList;
import java.util.Locale;

import oracle.sysman.assistants.usmca.model.UsmcaDiskModel;

/** Helpers. */
public final class UsmcaUtil {
    private UsmcaUtil() {
    }

    private static boolean isExadataDisk(String path) {
        return path != null && path.startsWith("o/");
    }

    /** Whether any of the disks is a grid disk. */
    public static boolean isExadataDiskPresent(ArrayList<UsmcaDiskModel> disks) {
        for (UsmcaDiskModel d : disks) {
            if (isExadataDisk(d.getDiskPath())) {
                return true;
            }
        }
        return false;
    }

    /** Whether all the disks (at least one) are grid disks. */
    public static boolean areAllExadataDisks(ArrayList<UsmcaDiskModel> disks) {
        if (disks.isEmpty()) {
            return false;
        }
        for (UsmcaDiskModel d : disks) {
            if (!isExadataDisk(d.getDiskPath())) {
                return false;
            }
        }
        return true;
    }

    /** Whether a disk can get a filter-driver label. */
    public static boolean isAFDCapable(String diskPath) {
        return diskPath != null && !isExadataDisk(diskPath) && !diskPath.toUpperCase().startsWith("AFD:");
    }

    private static int power(String unit) {
        String u = unit == null ? "M" : unit.trim().toUpperCase();
        return "KMGT".indexOf(u.isEmpty() ? 'M' : u.charAt(0));
    }

    /** A size in one unit written in another, e.g. (2048, "M", "G") gives "2.00 G". */
    public static String convertSizeToPrintableString(double size, String fromUnit, String toUnit) {
        double v = size * Math.pow(1024, power(fromUnit) - power(toUnit));
        return String.format(Locale.ROOT, "%.2f %s", v, toUnit);
    }

    /** Splits each '|'-joined row into its columns (as many as given), one list per row. */
    public static ArrayList processSQLResult(String[] rows, int columns) {
        ArrayList result = new ArrayList();
        if (rows == null) {
            return result;
        }
        for (String row : rows) {
            result.add(new ArrayList<String>(java.util.Arrays.asList(row.split("\\|", columns))));
        }
        return result;
    }

    /** The items joined with the separator ("" for none). */
    public static String getPrintableString(String[] items, String separator) {
        return items == null ? "" : String.join(separator, items);
    }

    /** Whether the prerequisite checks are to be skipped (the setting usmca.ignorePrereqs). */
    public static boolean ignorePrereqChecks() {
        return Boolean.getBoolean("usmca.ignorePrereqs");
    }

    /** Whether the path is a bare drive letter ("E:" or "E:\"). */
    public static boolean isPathWindowsDriveLetter(String path) {
        return path != null && path.matches("[A-Za-z]:\\\\?");
    }

    /** Whether the drive letter is taken on this machine. */
    public static boolean isDriveLetterInUse(String path) {
        return new java.io.File(path.substring(0, 2) + "\\").exists();
    }

    /**
     * The nodes (comma-separated) still to run ASM in Flex mode: all given nodes while the
     * cluster's ASM is not in Flex mode, none ("") once it is.
     */
    public static String getNonFlexASMNodes(String oracleHome, String[] nodes) {
        try {
            if (new oracle.sysman.assistants.util.hasi.HAASMUtils(oracleHome).isRemoteASMEnabled()) {
                return "";
            }
        } catch (Exception e) {
            // not known: every node counts as pending
        }
        return getPrintableString(nodes, ",");
    }

    /** The kinds of cluster-wide ASM file systems. */
    public static String[] getACFSClusterFSTypes() {
        return new String[] {"ACFS"};
    }

    /** The kinds of node-local ASM file systems. */
    public static String[] getACFSNodeLocalFSTypes() {
        return new String[] {"ACFS"};
    }

    private static boolean isListed(String file, String name) {
        try {
            for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(file))) {
                if (line.startsWith(name + ":")) {
                    return true;
                }
            }
        } catch (java.io.IOException e) {
            return false;
        }
        return false;
    }

    /**
     * Why the user cannot own files on the nodes, or null when it can: it must be a user of this
     * machine (/etc/passwd; the other nodes cannot be asked here).
     */
    public static String isValidUser(String[] nodes, String user) {
        return isListed("/etc/passwd", user) ? null
            : "User " + user + " does not exist on nodes " + getPrintableString(nodes, ",");
    }

    /** Why the group cannot own files on the nodes, or null when it can (as isValidUser, /etc/group). */
    public static String isValidGroup(String[] nodes, String group) {
        return isListed("/etc/group", group) ? null
            : "Group " + group + " does not exist on nodes " + getPrintableString(nodes, ",");
    }
}
