/*
 * Stand-in for the assistants' ASM helpers (oracle.sysman.assistants.util.asm): what the checks
 * ask of the local ASM instance. It reads V$ASM_DISKGROUP through the SQL engine on the ASM SID
 * (the setting asm.sid, default +ASM) as SYS with the SYSASM role (password from the setting
 * asm.password, default empty), so it runs on the ASM instance stand-in.
 */
package oracle.sysman.assistants.util.asm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.assistants.util.sqlEngine.SQLEngine;
import oracle.sysman.assistants.util.sqlEngine.SQLFatalErrorException;

/** The local ASM instance's disk groups. */
public class ASMUtils {
    private final HashMap<String, DiskGroup> dgMap = new HashMap<>();
    private boolean loaded;

    private ASMUtils() {
    }

    /** The helper; its disk groups are read on first use. */
    public static ASMUtils getASMUtils() {
        return new ASMUtils();
    }

    /** The helper; with reload, its disk groups are read at once (an unreachable instance leaves none). */
    public static ASMUtils getASMUtils(boolean reload) {
        ASMUtils u = new ASMUtils();
        if (reload) {
            try {
                u.readDiskGroups();
            } catch (SQLFatalErrorException e) {
                u.loaded = true;
            }
        }
        return u;
    }

    /** Reads the disk groups of the instance; when it cannot be reached none are listed (the checks then say so). */
    public void loadDiskGroups() {
        try {
            readDiskGroups();
        } catch (SQLFatalErrorException e) {
            // no instance: no disk groups
        }
    }

    /** Reads the disk groups of the instance. */
    void readDiskGroups() throws SQLFatalErrorException {
        dgMap.clear();
        loaded = true;
        SQLEngine engine = new SQLEngine(System.getProperty("asm.sid", "+ASM"));
        try {
            engine.connect("SYS", System.getProperty("asm.password", ""), "SYSASM");
            String[] rows = engine.executeQuery("select g.NAME, g.STATE, g.TOTAL_MB, g.FREE_MB,"
                + " (select a.VALUE from \"V$ASM_ATTRIBUTE\" a where a.GROUP_NUMBER = g.GROUP_NUMBER"
                + " and a.NAME = 'compatible.asm') from \"V$ASM_DISKGROUP\" g");
            for (String row : rows) {
                String[] f = row.split("\\|", -1);
                String compat = "null".equals(f[4]) ? null : f[4];
                dgMap.put(f[0].toUpperCase(), new DiskGroup(f[0].toUpperCase(), f[1], num(f[2]), num(f[3]), compat));
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new SQLFatalErrorException("interrupted", e);
        } finally {
            try {
                engine.done();
            } catch (SQLFatalErrorException e) {
                // closing only
            }
        }
    }

    private static long num(String s) {
        try {
            return (long) Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void ensureLoaded() {
        if (!loaded) {
            try {
                readDiskGroups();
            } catch (SQLFatalErrorException e) {
                // no instance: no disk groups
            }
        }
    }

    /** Throws when the ASM instance cannot be reached. */
    public void validateASMInstance() throws oracle.sysman.assistants.util.InstanceAccessException {
        try {
            readDiskGroups();
        } catch (SQLFatalErrorException e) {
            throw new oracle.sysman.assistants.util.InstanceAccessException(
                "The ASM instance cannot be reached: " + e.getMessage());
        }
    }

    /** How many disk groups the instance has. */
    public int getNumberOfDiskGroups() {
        return getDiskgroups().size();
    }

    /**
     * The disk groups a database's files go to by default: the mounted ones, most free space
     * first (the first for the database files, the second, if any, for the recovery area).
     */
    public String[] getDefaultDiskgroups() {
        List<DiskGroup> groups = new ArrayList<>();
        for (DiskGroup g : getDiskgroups()) {
            if ("MOUNTED".equalsIgnoreCase(g.getState())) {
                groups.add(g);
            }
        }
        groups.sort((a, b) -> Long.compare(b.getFreeMB(), a.getFreeMB()));
        String[] r = new String[groups.size()];
        for (int i = 0; i < r.length; i++) {
            r[i] = groups.get(i).getName();
        }
        return r;
    }

    /**
     * Names the disk group the database's files go to; nothing more is kept here, as the storage
     * attributes already place the control files in it (DatabaseStorageAttributes.updateStorageAttributes).
     */
    public void setCurrentDiskGroupName(String name) {
    }

    /** The disk groups read. */
    public List<DiskGroup> getDiskgroups() {
        ensureLoaded();
        return new ArrayList<>(dgMap.values());
    }

    /** The disk groups by upper-case name. */
    public HashMap getDGMap() {
        ensureLoaded();
        return dgMap;
    }

    /** Free MB of a disk group (0 when unknown). */
    public long getFreeDiskSpace(String dgName) {
        DiskGroup g = (DiskGroup) getDGMap().get(dgName.toUpperCase());
        return g == null ? 0 : g.getFreeMB();
    }

    /**
     * Why a disk group location cannot hold the files on the nodes, or null when it can: the
     * disk group ("+DATA" or "+DATA/db/...") must exist and be mounted. Only this node's instance
     * is reached here.
     */
    public String getValidateMsgForDG(String location, String[] nodes) {
        String dg = location.startsWith("+") ? location.substring(1) : location;
        int slash = dg.indexOf('/');
        if (slash >= 0) {
            dg = dg.substring(0, slash);
        }
        try {
            readDiskGroups();
        } catch (SQLFatalErrorException e) {
            return "The ASM instance cannot be reached: " + e.getMessage();
        }
        DiskGroup g = dgMap.get(dg.toUpperCase());
        if (g == null) {
            return "Disk group " + dg.toUpperCase() + " does not exist.";
        }
        if (!"MOUNTED".equalsIgnoreCase(g.getState())) {
            return "Disk group " + g.getName() + " is not mounted.";
        }
        return null;
    }

    /**
     * The disk groups holding the cluster registry and voting files: the disk groups of the
     * ocrconfig_loc* entries of the registry location file (the setting oracle.ocr.loc, default
     * /etc/oracle/ocr.loc). With fullPath the entries are given whole ("+DATA/..."). None when the
     * file is absent.
     */
    public static ArrayList getOCRVotingLocations(String oracleHome, boolean fullPath) {
        ArrayList r = new ArrayList();
        java.io.File f = new java.io.File(System.getProperty("oracle.ocr.loc", "/etc/oracle/ocr.loc"));
        if (!f.isFile()) {
            return r;
        }
        try {
            for (String line : java.nio.file.Files.readAllLines(f.toPath())) {
                int eq = line.indexOf('=');
                if (!line.startsWith("ocrconfig_loc") || eq < 0) {
                    continue;
                }
                String loc = line.substring(eq + 1).trim();
                if (!fullPath && loc.startsWith("+")) {
                    int slash = loc.indexOf('/');
                    loc = loc.substring(1, slash < 0 ? loc.length() : slash);
                }
                if (!loc.isEmpty() && !r.contains(loc)) {
                    r.add(loc);
                }
            }
        } catch (java.io.IOException e) {
            return r;
        }
        return r;
    }
    /** A path in ASM form ("+DG/..." with forward slashes). */
    public static String convertToASMPath(String path) {
        String p = path.replace('\\', '/');
        return p.startsWith("+") ? p : "+" + p;
    }

    /** Checks that a disk group ("+DG" or "+DG/...") exists and is mounted. */
    public void validateDiskGroup(String path) throws oracle.sysman.assistants.util.InstanceAccessException {
        validateDiskGroup(path, null);
    }

    /**
     * Checks that a disk group ("+DG" or "+DG/...") can hold a database of the compatibility: it
     * must exist, be mounted, and its ASM compatibility must not be below the database's.
     */
    public void validateDiskGroup(String path, String dbCompatibility) throws oracle.sysman.assistants.util.InstanceAccessException {
        String msg = getValidateMsgForDG(path, null);
        if (msg != null) {
            throw new oracle.sysman.assistants.util.InstanceAccessException(msg);
        }
        String dg = path.substring(1).split("/")[0].toUpperCase();
        DiskGroup g = dgMap.get(dg);
        if (dbCompatibility != null && g.getASMCompatibility() != null
                && oracle.sysman.assistants.util.CommonUtils.isV1HigherThanV2(dbCompatibility, g.getASMCompatibility())) {
            throw new oracle.sysman.assistants.util.InstanceAccessException("Disk group " + dg + " has ASM compatibility "
                + g.getASMCompatibility() + ", below the database's " + dbCompatibility + ".");
        }
    }

    /** The ASM instance's SID (the setting asm.sid, default +ASM). */
    public String getSID() {
        return System.getProperty("asm.sid", "+ASM");
    }

    /** The home the ASM instance runs from (the setting asm.home, else the grid home setting oracle.grid.home). */
    public String getASMOracleHome() {
        return System.getProperty("asm.home", System.getProperty("oracle.grid.home"));
    }
}
