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
    public static String SYSDBA_USER_NAME = "SYS";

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

    /** A variable's name between the markers replaceVariables replaces, e.g. {ORACLE_HOME}. */
    public static String getVariableWithMarkers(String name) {
        return "{" + name + "}";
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
    private String pdbDatafileFolder;
    private boolean cdb;
    private String dvAcctMgrName;
    private String dvAcctMgrPassword;

    private static String v(String name) {
        return getVariableWithMarkers(name);
    }

    /** The database's admin folder of a kind, in variables: {ORACLE_BASE}/admin/{DB_UNIQUE_NAME}/<kind>. */
    private static String adminFolder(String kind) {
        return v("ORACLE_BASE") + FILE_SEPARATOR + "admin" + FILE_SEPARATOR + v("DB_UNIQUE_NAME") + FILE_SEPARATOR + kind;
    }

    /** The user dump folder, in variables. */
    public String getUDumpFolderInVars() {
        return adminFolder("udump");
    }

    /** The background dump folder, in variables. */
    public String getBDumpFolderInVars() {
        return adminFolder("bdump");
    }

    /** The core dump folder, in variables. */
    public String getCDumpFolderInVars() {
        return adminFolder("cdump");
    }

    /** The audit folder, in variables. */
    public String getADumpFolderInVars() {
        return adminFolder("adump");
    }

    /** The diagnostic destination, in variables: {ORACLE_BASE}. */
    public String getDiagDestFolderInVars() {
        return v("ORACLE_BASE");
    }

    /** The parameter file folder, in variables. */
    public String getOFAPFileLocationInVars() {
        return adminFolder("pfile");
    }

    /** The XML database dispatcher value with its service named by variable: (PROTOCOL=TCP) (SERVICE={SID}XDB). */
    public String getXDBDispatcherInVars(String value) {
        return value == null ? null : value.replaceAll("(?i)\\(SERVICE=[^)]*XDB\\)", "(SERVICE=" + v("SID") + "XDB)");
    }

    /** The datafile folder, in variables (with a trailing separator). */
    public String getDatafileFolderInVars() {
        return getDatabaseAreaInVars() + FILE_SEPARATOR + v("DB_UNIQUE_NAME") + FILE_SEPARATOR;
    }

    private String datafileFolder;

    /** Sets the folder the datafiles go to (may hold variables). */
    public void setDatafileFolder(String folder) {
        datafileFolder = folder;
    }

    /** The folder the datafiles go to: the one set, else the standard one in variables. */
    public String getDatafileFolder() {
        return datafileFolder != null ? datafileFolder : getDatafileFolderInVars();
    }

    /** The database area, in variables: {ORACLE_BASE}/oradata. */
    public String getDatabaseAreaInVars() {
        return v("ORACLE_BASE") + FILE_SEPARATOR + "oradata";
    }

    /** The recovery area, in variables: {ORACLE_BASE}/fast_recovery_area. */
    public String getRecoveryAreaInVars() {
        return v("ORACLE_BASE") + FILE_SEPARATOR + "fast_recovery_area";
    }

    /** The folder of the pluggable database's datafiles. */
    public String getPDBDatafileFolder() {
        return pdbDatafileFolder;
    }

    /** Sets the folder of the pluggable database's datafiles. */
    public void setPDBDatafileFolder(String folder) {
        pdbDatafileFolder = folder;
    }

    /** Whether the database is a container database. */
    public boolean isCDB() {
        return cdb;
    }

    /** Sets whether the database is a container database. */
    public void setIsCDB(boolean cdb) {
        this.cdb = cdb;
    }

    /** Whether database vault is set up (its account manager named). */
    public boolean isConfigureDV() {
        return dvAcctMgrName != null;
    }

    /** The database vault account manager. */
    public String getDVAcctMgrName() {
        return dvAcctMgrName;
    }

    /** The database vault account manager's password. */
    public String getDVAcctMgrPassword() {
        return dvAcctMgrPassword;
    }

    /** Sets the database vault account manager and password. */
    public void setDVAcctMgr(String name, String password) {
        dvAcctMgrName = name;
        dvAcctMgrPassword = password;
    }

    private boolean configureOLS;
    private boolean configureOLSOID;

    /** Sets the database vault owner and password (no step here reads them: the account manager's are used). */
    public void setDVOwner(String name, String password) {
    }

    /** Whether label security is set up. */
    public boolean isConfigureOLS() {
        return configureOLS;
    }

    /** Sets whether label security is set up, and whether with the directory service. */
    public void setConfigureOLS(boolean configure, boolean withDirectory) {
        configureOLS = configure;
        configureOLSOID = configure && withDirectory;
    }

    /** Whether label security is set up with the directory service. */
    public boolean isConfigureOLSOID() {
        return configureOLSOID;
    }

    /** Whether label security with the directory service is installed in the container database (not known here: no). */
    public boolean isOLSOIDInstalledInCDB() {
        return false;
    }
    private boolean emCentralMode;

    /** The global unique name: the unique name with the domain (the global database name). */
    public String getGlobalDBUniqueName() {
        String domain = getDBDomain();
        return getDBUniqueName() == null ? null : domain.isEmpty() ? getDBUniqueName() : getDBUniqueName() + "." + domain;
    }

    /** Sets whether the database is managed from a central management server. */
    public void setEMCentralMode(boolean central) {
        emCentralMode = central;
    }

    /** Whether the database is managed from a central management server. */
    public boolean isEMCentralMode() {
        return emCentralMode;
    }

    /** Whether the database's express management console is configured (no console here: never). */
    public boolean isDBExpressConfigSelected() {
        return false;
    }
    private String osServicePassword;

    /** The password of the home's Windows service user. */
    public String getOsServicePassword() {
        return osServicePassword;
    }

    /** Sets the password of the home's Windows service user. */
    public void setOsServicePassword(String password) {
        osServicePassword = password;
    }

    /** The home the database runs from before an upgrade (the setting variable SRC_ORACLE_HOME, else the home). */
    public String getSourceOracleHome() {
        String src = variables.get("SRC_ORACLE_HOME");
        return src != null ? src : getOracleHome();
    }

    /** Whether the database had a console configured by the older console tool (none can be found here). */
    public boolean isOldEMConfigured() {
        return false;
    }

    /** Sets the home's Windows service user (not used here). */
    public void setOsServiceUserName(String name) {
    }
}
