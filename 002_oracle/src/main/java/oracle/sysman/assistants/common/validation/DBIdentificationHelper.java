/*
 * The naming rules of database identifiers, with the texts of the database creation assistant's
 * MessageList bundle: a SID is 1 to 12 alphanumeric characters starting with a letter (a cluster
 * database's SID prefix 1 to 8) and must not be listed for another database in the oratab file
 * (the setting oracle.oratab, default /etc/oratab); a pluggable database name is 1 to 30
 * characters, starts with a letter, holds letters, digits and '_', and differs from the container
 * database's name; a user name follows the same pattern.
 */
package oracle.sysman.assistants.common.validation;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.text.MessageFormat;
import java.util.ResourceBundle;

/** Identifier rules. */
public final class DBIdentificationHelper {
    private static final String BUNDLE = "oracle.sysman.assistants.dbca.backend.MessageList";

    private DBIdentificationHelper() {
    }

    static String text(String key, Object... args) {
        String t = ResourceBundle.getBundle(BUNDLE).getString(key);
        return args.length == 0 ? t : MessageFormat.format(t, args);
    }

    /** The error of a SID for a home and database type (SI, RAC, SIHA), or null when it is fine. */
    public static String getSIDError(String oracleHome, String sid, String dbType) {
        if (sid == null || sid.trim().isEmpty()) {
            return text("SID_EMPTY");
        }
        boolean rac = "RAC".equalsIgnoreCase(dbType);
        if (sid.length() > (rac ? 8 : 12)) {
            return text(rac ? "CLUSTDB_SID_LENGTH_UNIX" : "SID_LENGTH_UNIX");
        }
        if (!Character.isLetter(sid.charAt(0))) {
            return text("SID_NAME_START_ALPHA");
        }
        if (!sid.chars().allMatch(Character::isLetterOrDigit)) {
            return text("SID_LENGTH_VALID_CHARS");
        }
        if (isInOratab(sid, null)) {
            return text("SID_EXISTS", sid);
        }
        return null;
    }

    /** Whether the SID is listed in the oratab file under another home than ownHome (any home when null). */
    static boolean isInOratab(String sid, String ownHome) {
        File oratab = new File(System.getProperty("oracle.oratab", "/etc/oratab"));
        if (!oratab.isFile()) {
            return false;
        }
        try {
            for (String line : Files.readAllLines(oratab.toPath())) {
                String l = line.trim();
                String[] f = l.split(":");
                if (!l.startsWith("#") && f[0].equalsIgnoreCase(sid)
                        && (ownHome == null || f.length < 2 || !new File(f[1]).equals(new File(ownHome)))) {
                    return true;
                }
            }
        } catch (IOException e) {
            return false;
        }
        return false;
    }

    /**
     * The error of a pluggable database name (or name prefix when count is above 1) in a container
     * database, or null when it is fine.
     */
    public static String getPDBNameError(String pdbName, String cdbName, int count) {
        if (pdbName == null || pdbName.isEmpty() || pdbName.length() > 30) {
            return text("PDB_NAME_LENGTH");
        }
        if (!Character.isLetter(pdbName.charAt(0))
                || !pdbName.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '_')) {
            return text(count > 1 ? "INVALID_PDB_NAME_PREFIX" : "INVALID_PDB_NAME");
        }
        if (cdbName != null && pdbName.equalsIgnoreCase(cdbName)) {
            return text("PDB_GDB_NAME_MATCH");
        }
        return null;
    }

    /** The error of a single pluggable database's name in a container database, or null. */
    public static String getPDBNameError(String pdbName, String cdbName) {
        return getPDBNameError(pdbName, cdbName, 1);
    }

    /** The error of a user name, or null when it is fine. */
    public static String getUserNameError(String userName) {
        if (userName == null || userName.isEmpty() || userName.length() > 30
                || !Character.isLetter(userName.charAt(0))
                || !userName.chars().allMatch(c -> Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#')) {
            return text("INVALID_USER_NAME");
        }
        return null;
    }
}
