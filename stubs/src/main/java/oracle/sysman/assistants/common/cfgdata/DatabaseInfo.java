/*
 * Stand-in for the assistants' configuration data (oracle.sysman.assistants.common.cfgdata): a
 * database (SID, unique name, home, type SI/RAC/SIHA) and the users to connect with (password and
 * role each).
 */
package oracle.sysman.assistants.common.cfgdata;

import java.util.LinkedHashMap;
import java.util.Map;

import oracle.sysman.assistants.rconfig.engine.InvalidConfigurationException;

/** A database and its credentials. */
public class DatabaseInfo {
    private String dbSid;
    private String dbUniqueName;
    private String oracleHome;
    private String dbType = "SI";
    private final Map<String, String[]> users = new LinkedHashMap<>();
    private String dbDomain;

    /** A database not yet described. */
    public DatabaseInfo() {
    }

    /** A database of a home, of a type (0 single instance, 1 cluster), with its SID (may be null). */
    public DatabaseInfo(String oracleHome, int type, String dbSid) {
        this.oracleHome = oracleHome;
        this.dbType = type == 0 ? "SI" : "RAC";
        this.dbSid = dbSid;
    }

    /** The domain, or null. */
    public String getDBDomain() {
        return dbDomain;
    }

    /** Sets the domain. */
    public void setDBDomain(String dbDomain) {
        this.dbDomain = dbDomain;
    }

    /** The SID. */
    public String getDbSid() {
        return dbSid;
    }

    /** Sets the SID. */
    public void setDbSid(String dbSid) {
        this.dbSid = dbSid;
    }

    /** The unique name (the SID when not set). */
    public String getDbUniqueName() {
        return dbUniqueName != null ? dbUniqueName : dbSid;
    }

    /** Sets the unique name. */
    public void setDbUniqueName(String dbUniqueName) {
        this.dbUniqueName = dbUniqueName;
    }

    /** The home. */
    public String getOracleHome() {
        return oracleHome;
    }

    /** Sets the home. */
    public void setOracleHome(String oracleHome) {
        this.oracleHome = oracleHome;
    }

    /** The type: SI, RAC or SIHA. */
    public String getDBType() {
        return dbType;
    }

    /** Sets the type. */
    public void setDBType(String dbType) {
        this.dbType = dbType;
    }

    /** Adds a user with password and role (SYSDBA or empty). */
    public void addUser(String user, String password, String role) {
        users.put(user, new String[] {password, role});
    }

    /** The users. */
    public String[] getUsers() {
        return users.keySet().toArray(new String[0]);
    }

    /** A user's password. */
    public String getPassword(String user) throws InvalidConfigurationException {
        String[] c = users.get(user);
        if (c == null) {
            throw new InvalidConfigurationException("no credentials for " + user);
        }
        return c[0];
    }

    /** A user's role. */
    public String getRole(String user) throws InvalidConfigurationException {
        String[] c = users.get(user);
        if (c == null) {
            throw new InvalidConfigurationException("no credentials for " + user);
        }
        return c[1];
    }

    /** The home (as getOracleHome). */
    public String getHome() {
        return oracleHome;
    }

    /** The first user given with the role (SYSDBA, ...), or null. */
    public String getUserForRole(String role) {
        for (Map.Entry<String, String[]> e : users.entrySet()) {
            if (role.equalsIgnoreCase(e.getValue()[1])) {
                return e.getKey();
            }
        }
        return null;
    }
    private String dbName;

    /** The database name. */
    public String getDBName() {
        return dbName;
    }

    /** Sets the database name. */
    public void setDBName(String dbName) {
        this.dbName = dbName;
    }

    /** Sets whether the cluster database is policy managed (not kept: nothing reads it). */
    public void setServiceCentric(boolean serviceCentric) {
    }

    /** Sets whether it is a one-node cluster database (not kept: nothing reads it). */
    public void setRacOne(boolean racOne) {
    }

    /** Sets the service of a one-node cluster database (not kept: nothing reads it). */
    public void setRacOneServiceName(String name) {
    }
}
