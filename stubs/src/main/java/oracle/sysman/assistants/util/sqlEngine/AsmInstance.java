/*
 * Stand-in for an ASM instance behind the SQL engine: when the engine's SID is an ASM SID (it
 * starts with '+'), the instance's views are plain tables in the session's schema (V$INSTANCE,
 * V$PARAMETER, V$ASM_DISKGROUP, V$ASM_DISK, V$ASM_ATTRIBUTE, V$ASM_TEMPLATE, V$ASM_VOLUME, and the
 * file system views V$ASM_ACFSVOLUMES and V$ASM_FILESYSTEM, empty; numbers and sizes are whole
 * numbers; the cluster views GV$INSTANCE, GV$ASM_DISKGROUP, GV$ASM_VOLUME, GV$ASM_ACFSVOLUMES and
 * GV$ASM_FILESYSTEM show them as instance 1), and
 * the instance's own statements (CREATE/DROP DISKGROUP, ALTER DISKGROUP ... MOUNT, DISMOUNT, SET
 * ATTRIBUTE, ADD VOLUME, ALTER SYSTEM SET / LABEL SET, ALTER SESSION SET asm_diskstring) are
 * carried out on those tables (CREATE SPFILE='+DG/...' FROM MEMORY only needs the disk group: no
 * file is kept); a MOUNT sets the group's registered cluster resource ora.<DG>.dg
 * ONLINE. A disk is a file; its size is the file's size; a labelled disk shows as AFD:<label>,
 * PROVISIONED.
 */
package oracle.sysman.assistants.util.sqlEngine;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The ASM instance stand-in. */
final class AsmInstance {
    private static final String[] TABLES = {
        "CREATE TABLE IF NOT EXISTS \"V$INSTANCE\" (INSTANCE_NAME VARCHAR2(30), STATUS VARCHAR2(20), VERSION VARCHAR2(30))",
        "CREATE TABLE IF NOT EXISTS \"V$PARAMETER\" (NAME VARCHAR2(80) PRIMARY KEY, VALUE VARCHAR2(4000))",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_DISKGROUP\" (GROUP_NUMBER INTEGER, NAME VARCHAR2(30), TOTAL_MB INTEGER,"
            + " FREE_MB INTEGER, USABLE_FILE_MB INTEGER, TYPE VARCHAR2(10), STATE VARCHAR2(20),"
            + " ALLOCATION_UNIT_SIZE INTEGER, COMPATIBILITY VARCHAR2(30), DATABASE_COMPATIBILITY VARCHAR2(30))",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_DISK\" (GROUP_NUMBER INTEGER, DISK_NUMBER INTEGER, NAME VARCHAR2(30),"
            + " PATH VARCHAR2(256), HEADER_STATUS VARCHAR2(20), MOUNT_STATUS VARCHAR2(20), FAILGROUP VARCHAR2(30),"
            + " FAILGROUP_TYPE VARCHAR2(20), TOTAL_MB INTEGER, FREE_MB INTEGER, LIBRARY VARCHAR2(64), LABEL VARCHAR2(31))",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_ATTRIBUTE\" (GROUP_NUMBER INTEGER, NAME VARCHAR2(80), VALUE VARCHAR2(256))",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_TEMPLATE\" (GROUP_NUMBER INTEGER, ENTRY_NUMBER INTEGER, NAME VARCHAR2(30),"
            + " REDUNDANCY VARCHAR2(10), STRIPE VARCHAR2(10), SYSTEM VARCHAR2(1), PRIMARY_REGION VARCHAR2(10),"
            + " MIRROR_REGION VARCHAR2(10))",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_VOLUME\" (GROUP_NUMBER INTEGER, VOLUME_NAME VARCHAR2(30),"
            + " VOLUME_DEVICE VARCHAR2(256), STATE VARCHAR2(20), SIZE_MB INTEGER)",
        "ALTER TABLE \"V$ASM_VOLUME\" ADD COLUMN IF NOT EXISTS USAGE VARCHAR2(30)",
        "ALTER TABLE \"V$ASM_VOLUME\" ADD COLUMN IF NOT EXISTS MOUNTPATH VARCHAR2(1024)",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_ACFSVOLUMES\" (FS_NAME VARCHAR2(1024), VOL_DEVICE VARCHAR2(256),"
            + " PRIMARY_VOL VARCHAR2(5), TOTAL_MB INTEGER, FREE_MB INTEGER)",
        "CREATE TABLE IF NOT EXISTS \"V$ASM_FILESYSTEM\" (FS_NAME VARCHAR2(1024), STATE VARCHAR2(20))",
        "CREATE OR REPLACE VIEW \"GV$INSTANCE\" AS SELECT 1 AS INST_ID, i.* FROM \"V$INSTANCE\" i",
        "CREATE OR REPLACE VIEW \"GV$ASM_DISKGROUP\" AS SELECT 1 AS INST_ID, g.* FROM \"V$ASM_DISKGROUP\" g",
        "CREATE OR REPLACE VIEW \"GV$ASM_VOLUME\" AS SELECT 1 AS INST_ID, v.* FROM \"V$ASM_VOLUME\" v",
        "CREATE OR REPLACE VIEW \"GV$ASM_ACFSVOLUMES\" AS SELECT 1 AS INST_ID, a.* FROM \"V$ASM_ACFSVOLUMES\" a",
        "CREATE OR REPLACE VIEW \"GV$ASM_FILESYSTEM\" AS SELECT 1 AS INST_ID, f.* FROM \"V$ASM_FILESYSTEM\" f",
    };
    private static final Pattern CREATE = Pattern.compile(
        "CREATE\\s+DISKGROUP\\s+(\\w+)\\s+(\\w+)\\s+REDUNDANCY\\s+(.*?)(\\s+ATTRIBUTE\\s+(.*))?$",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern DISK = Pattern.compile("'([^']+)'(\\s+NAME\\s+(\\w+))?", Pattern.CASE_INSENSITIVE);
    private static final Pattern ATTR = Pattern.compile("'([^']+)'\\s*=\\s*'([^']*)'");
    private static final Pattern DROP = Pattern.compile("DROP\\s+DISKGROUP\\s+(\\w+).*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern MOUNT = Pattern.compile("ALTER\\s+DISKGROUP\\s+(\\w+)\\s+(MOUNT|DISMOUNT)\\b.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SET_ATTR = Pattern.compile("ALTER\\s+DISKGROUP\\s+(\\w+)\\s+SET\\s+ATTRIBUTE\\s+(.*)",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern ADD_VOLUME = Pattern.compile(
        "ALTER\\s+DISKGROUP\\s+(\\w+)\\s+ADD\\s+VOLUME\\s+(\\w+)\\s+SIZE\\s+(\\d+)([KMGT]?)", Pattern.CASE_INSENSITIVE);
    private static final Pattern SET_PARAM = Pattern.compile(
        "ALTER\\s+(SYSTEM|SESSION)\\s+SET\\s+(\\w+)\\s*=\\s*'([^']*)'.*", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern AFD = Pattern.compile("ALTER\\s+SYSTEM\\s+AFD_DISKSTRING\\s+SET\\s+'([^']*)'.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern SPFILE = Pattern.compile("CREATE\\s+SPFILE\\s*=\\s*'\\+(\\w+)/[^']*'\\s+FROM\\s+MEMORY",
        Pattern.CASE_INSENSITIVE);
    private static final Pattern LABEL = Pattern.compile("ALTER\\s+SYSTEM\\s+LABEL\\s+SET\\s+'([^']*)'\\s+TO\\s+'([^']*)'.*",
        Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    private AsmInstance() {
    }

    /** Whether the SID is an ASM SID. */
    static boolean isAsm(String sid) {
        return sid != null && sid.startsWith("+");
    }

    /** Makes the views of a fresh instance. */
    static void prepare(Connection c, String sid) throws SQLException {
        try (Statement st = c.createStatement()) {
            st.execute("SET NON_KEYWORDS VALUE");
            for (String t : TABLES) {
                st.execute(t);
            }
            try (ResultSet rs = st.executeQuery("SELECT COUNT(*) FROM \"V$INSTANCE\"")) {
                rs.next();
                if (rs.getInt(1) == 0) {
                    try (PreparedStatement p = c.prepareStatement("INSERT INTO \"V$INSTANCE\" VALUES (?, 'STARTED', '12.1.0.2.0')")) {
                        p.setString(1, sid);
                        p.executeUpdate();
                    }
                }
            }
        }
    }

    /** Carries out an ASM statement; false when the statement is not one. */
    static boolean execute(Connection c, String sql) throws SQLException {
        String s = sql.trim();
        if (s.endsWith(";")) {
            s = s.substring(0, s.length() - 1).trim();
        }
        Matcher m;
        if ((m = CREATE.matcher(s)).matches()) {
            createDiskGroup(c, m.group(1).toUpperCase(), m.group(2).toUpperCase(), m.group(3), m.group(5));
        } else if ((m = DROP.matcher(s)).matches()) {
            int g = group(c, m.group(1));
            update(c, "DELETE FROM \"V$ASM_DISKGROUP\" WHERE GROUP_NUMBER = ?", g);
            update(c, "UPDATE \"V$ASM_DISK\" SET GROUP_NUMBER = 0, HEADER_STATUS = 'FORMER', NAME = NULL, MOUNT_STATUS = 'CLOSED' WHERE GROUP_NUMBER = ?", g);
            update(c, "DELETE FROM \"V$ASM_ATTRIBUTE\" WHERE GROUP_NUMBER = ?", g);
        } else if ((m = MOUNT.matcher(s)).matches()) {
            int g = group(c, m.group(1));
            update(c, "UPDATE \"V$ASM_DISKGROUP\" SET STATE = ? WHERE GROUP_NUMBER = ?",
                m.group(2).equalsIgnoreCase("MOUNT") ? "MOUNTED" : "DISMOUNTED", g);
            // on a cluster the instance brings a group's resource online when it mounts the group
            String dg = "ora." + m.group(1).toUpperCase() + ".dg";
            if (m.group(2).equalsIgnoreCase("MOUNT") && oracle.cluster.impl.crs.ResourceRegistry.exists(dg)) {
                oracle.cluster.impl.crs.ResourceRegistry.set(dg, "STATE", "ONLINE");
            }
        } else if ((m = SET_ATTR.matcher(s)).matches()) {
            int g = group(c, m.group(1));
            Matcher a = ATTR.matcher(m.group(2));
            while (a.find()) {
                update(c, "DELETE FROM \"V$ASM_ATTRIBUTE\" WHERE GROUP_NUMBER = ? AND NAME = ?", g, a.group(1).toLowerCase());
                update(c, "INSERT INTO \"V$ASM_ATTRIBUTE\" VALUES (?, ?, ?)", g, a.group(1).toLowerCase(), a.group(2));
            }
        } else if ((m = ADD_VOLUME.matcher(s)).matches()) {
            int g = group(c, m.group(1));
            long mb = Long.parseLong(m.group(3)) * (long) Math.pow(1024, "MGT".indexOf(
                m.group(4).isEmpty() ? "M" : m.group(4).toUpperCase()));
            String name = m.group(2).toUpperCase();
            update(c, "INSERT INTO \"V$ASM_VOLUME\" (GROUP_NUMBER, VOLUME_NAME, VOLUME_DEVICE, STATE, SIZE_MB) VALUES (?, ?, ?, 'ENABLED', ?)", g, name,
                "/dev/asm/" + name.toLowerCase() + "-" + g, mb);
            update(c, "UPDATE \"V$ASM_DISKGROUP\" SET FREE_MB = FREE_MB - ? WHERE GROUP_NUMBER = ?", mb, g);
        } else if ((m = AFD.matcher(s)).matches()) {
            setParameter(c, "afd_diskstring", m.group(1));
        } else if ((m = LABEL.matcher(s)).matches()) {
            String label = m.group(1).toUpperCase();
            long mb = new File(m.group(2)).length() / (1024 * 1024);
            update(c, "DELETE FROM \"V$ASM_DISK\" WHERE PATH = ? OR PATH = ?", m.group(2), "AFD:" + label);
            update(c, "INSERT INTO \"V$ASM_DISK\" VALUES (0, 0, NULL, ?, 'PROVISIONED', 'CLOSED', NULL, 'REGULAR', ?, ?, 'AFD Library', ?)",
                "AFD:" + label, mb, mb, label);
        } else if ((m = SPFILE.matcher(s)).matches()) {
            group(c, m.group(1));
        } else if ((m = SET_PARAM.matcher(s)).matches()) {
            setParameter(c, m.group(2).toLowerCase(), m.group(3));
        } else {
            return false;
        }
        return true;
    }

    private static void setParameter(Connection c, String name, String value) throws SQLException {
        update(c, "DELETE FROM \"V$PARAMETER\" WHERE NAME = ?", name);
        update(c, "INSERT INTO \"V$PARAMETER\" VALUES (?, ?)", name, value);
    }

    private static int group(Connection c, String name) throws SQLException {
        try (PreparedStatement p = c.prepareStatement("SELECT GROUP_NUMBER FROM \"V$ASM_DISKGROUP\" WHERE NAME = ?")) {
            p.setString(1, name.toUpperCase());
            try (ResultSet rs = p.executeQuery()) {
                if (!rs.next()) {
                    throw new SQLException("ORA-15001: diskgroup \"" + name.toUpperCase() + "\" does not exist or is not mounted", "99999", 15001);
                }
                return rs.getInt(1);
            }
        }
    }

    private static void createDiskGroup(Connection c, String name, String redundancy, String disks, String attrs)
            throws SQLException {
        try (PreparedStatement p = c.prepareStatement("SELECT 1 FROM \"V$ASM_DISKGROUP\" WHERE NAME = ?")) {
            p.setString(1, name);
            try (ResultSet rs = p.executeQuery()) {
                if (rs.next()) {
                    throw new SQLException("ORA-15030: diskgroup name \"" + name + "\" is in use by another diskgroup", "99999", 15030);
                }
            }
        }
        int g;
        try (Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT COALESCE(MAX(GROUP_NUMBER), 0) + 1 FROM \"V$ASM_DISKGROUP\"")) {
            rs.next();
            g = rs.getInt(1);
        }
        long total = 0;
        int n = 0;
        Matcher d = DISK.matcher(disks);
        while (d.find()) {
            String path = d.group(1);
            File f = new File(path.startsWith("AFD:") ? path.substring(4) : path);
            if (!path.startsWith("AFD:") && !f.exists()) {
                throw new SQLException("ORA-15031: disk specification '" + path + "' matches no disks", "99999", 15031);
            }
            long mb = f.length() / (1024 * 1024);
            total += mb;
            String diskName = d.group(3) != null ? d.group(3).toUpperCase() : String.format("%s_%04d", name, n);
            update(c, "DELETE FROM \"V$ASM_DISK\" WHERE PATH = ?", path);
            update(c, "INSERT INTO \"V$ASM_DISK\" VALUES (?, ?, ?, ?, 'MEMBER', 'CACHED', ?, 'REGULAR', ?, ?, 'System', NULL)",
                g, n, diskName, path, diskName, mb, mb);
            n++;
        }
        if (n == 0) {
            throw new SQLException("ORA-15018: diskgroup cannot be created: no disks", "99999", 15018);
        }
        // Unlike a real ASM instance, this stub ignores the redundancy when it fills in the sizes:
        // USABLE_FILE_MB equals TOTAL_MB even for NORMAL or HIGH redundancy, where ASM would
        // report about a half or a third. It also ignores the attributes for the remaining
        // columns: the allocation unit stays 1 MB and both compatibility columns keep fixed values
        // even when 'au_size', 'compatible.asm' or 'compatible.rdbms' is given, which ASM would
        // reflect in those columns.
        update(c, "INSERT INTO \"V$ASM_DISKGROUP\" VALUES (?, ?, ?, ?, ?, ?, 'MOUNTED', 1048576, '12.1.0.0.0', '10.1.0.0.0')",
            g, name, total, total, total, redundancy.equals("EXTERNAL") ? "EXTERN" : redundancy);
        if (attrs != null) {
            Matcher a = ATTR.matcher(attrs);
            while (a.find()) {
                update(c, "INSERT INTO \"V$ASM_ATTRIBUTE\" VALUES (?, ?, ?)", g, a.group(1).toLowerCase(), a.group(2));
            }
        }
    }

    private static void update(Connection c, String sql, Object... args) throws SQLException {
        try (PreparedStatement p = c.prepareStatement(sql)) {
            for (int i = 0; i < args.length; i++) {
                p.setObject(i + 1, args[i]);
            }
            p.executeUpdate();
        }
    }
}
