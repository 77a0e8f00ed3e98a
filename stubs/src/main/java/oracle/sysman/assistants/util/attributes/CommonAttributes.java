/*
 * Stand-in for the assistants' attributes (oracle.sysman.assistants.util.attributes): the settings
 * every assistant shares (Oracle home and base, SID, database names, passwords) and the variables
 * that stand in paths as {NAME}: ORACLE_HOME, ORACLE_BASE, SID, DB_NAME, DB_UNIQUE_NAME, plus any
 * set with setVariable.
 */
package oracle.sysman.assistants.util.attributes;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/** Shared assistant settings. */
public class CommonAttributes {
    /** The platform's file separator. */
    public static final String FILE_SEPARATOR = File.separator;
    /** The administrative user. */
    public static final String SYSDBA_USER_NAME = "SYS";

    private String oracleHome;
    private String oracleBase;
    private String sid;
    private String gdbName;
    private boolean ops;
    private boolean enableDBConsolidation;
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, String> variables = new HashMap<>();

    /** The Oracle home. */
    public String getOracleHome() {
        return oracleHome;
    }

    /** Sets the Oracle home. */
    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    /** The Oracle base: set, else ORACLE_BASE from the environment, else the home's grandparent. */
    public String getOracleBase() {
        if (oracleBase != null) {
            return oracleBase;
        }
        String env = System.getenv("ORACLE_BASE");
        if (env != null) {
            return env;
        }
        File home = oracleHome == null ? null : new File(oracleHome).getAbsoluteFile();
        return home == null || home.getParentFile() == null || home.getParentFile().getParentFile() == null
            ? null : home.getParentFile().getParentFile().getPath();
    }

    /** Sets the Oracle base. */
    public void setOracleBase(String oracleBase) {
        this.oracleBase = oracleBase;
    }

    /** The SID: set, else the database name. */
    public String getSID() {
        return sid != null ? sid : getDBName();
    }

    /** Sets the SID. */
    public void setSID(String sid) {
        this.sid = sid;
    }

    /** The global database name. */
    public String getGDBName() {
        return gdbName;
    }

    /** Sets the global database name. */
    public void setGDBName(String gdbName) {
        this.gdbName = gdbName;
    }

    /** The database name: the global name up to its first dot. */
    public String getDBName() {
        if (gdbName == null) {
            return null;
        }
        int dot = gdbName.indexOf('.');
        return dot < 0 ? gdbName : gdbName.substring(0, dot);
    }

    /** The domain: the global name after its first dot, or empty. */
    public String getDBDomain() {
        int dot = gdbName == null ? -1 : gdbName.indexOf('.');
        return dot < 0 ? "" : gdbName.substring(dot + 1);
    }

    /** The unique name (the database name). */
    public String getDBUniqueName() {
        return getDBName();
    }

    /** Whether the database runs on a cluster. */
    public boolean isOPS() {
        return ops;
    }

    /** Sets whether the database runs on a cluster. */
    public void setOPS(boolean ops) {
        this.ops = ops;
    }

    /** A user's password, or null. */
    public String getPassword(String user) {
        return passwords.get(user.toUpperCase());
    }

    /** Sets a user's password. */
    public void setPassword(String user, String password) {
        passwords.put(user.toUpperCase(), password);
    }

    /** Sets a variable. */
    public void setVariable(String name, String value) {
        variables.put(name, value);
    }

    private String variable(String name) {
        switch (name) {
            case "ORACLE_HOME":
                return getOracleHome();
            case "ORACLE_BASE":
                return getOracleBase();
            case "SID":
                return getSID();
            case "DB_NAME":
                return getDBName();
            case "DB_UNIQUE_NAME":
                return getDBUniqueName();
            default:
                return variables.get(name);
        }
    }

    /** Replaces each {NAME} in the text by its value. */
    public String replaceVariables(String text)
            throws VariableNotFoundException, VariableFormatException {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < text.length()) {
            int open = text.indexOf('{', i);
            if (open < 0) {
                sb.append(text.substring(i));
                break;
            }
            int close = text.indexOf('}', open);
            if (close < 0) {
                throw new VariableFormatException(text);
            }
            String name = text.substring(open + 1, close);
            String value = variable(name);
            if (value == null) {
                throw new VariableNotFoundException(name);
            }
            sb.append(text, i, open).append(value);
            i = close + 1;
        }
        return sb.toString();
    }

    /** The Oracle home as an object. */
    public oracle.sysman.assistants.util.OracleHome getOracleHomeObject() {
        return new oracle.sysman.assistants.util.OracleHome(oracleHome);
    }

    /** Whether the database is a container database (with pluggable databases). */
    public boolean isEnableDBConsolidation() {
        return enableDBConsolidation;
    }

    /** Sets whether the database is a container database. */
    public void setEnableDBConsolidation(boolean enable) {
        this.enableDBConsolidation = enable;
    }

    private final CommonOPSAttributes opsAttributes = new CommonOPSAttributes();

    /** The cluster attributes. */
    public CommonOPSAttributes getOPSAttributes() {
        return opsAttributes;
    }
}
