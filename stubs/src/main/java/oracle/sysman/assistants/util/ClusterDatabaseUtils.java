/*
 * Stand-in for the assistants' older cluster database configuration (oracle.sysman.assistants.util):
 * a cluster database as the older configuration store describes it. No such store exists here,
 * so no database is found.
 */
package oracle.sysman.assistants.util;

import oracle.ops.mgmt.database.ConfigurationException;

/** A cluster database in the older configuration store. */
public class ClusterDatabaseUtils {
    private final String dbName;

    /** The database of a name. */
    public ClusterDatabaseUtils(String dbName) {
        this.dbName = dbName;
    }

    /** Picks the store's version: there is none. */
    public void setVersion() {
    }

    /** Whether the store holds the database: never here. */
    public boolean isExists() {
        return false;
    }

    /** Reads the database's configuration. */
    public void load() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** The nodes read. */
    public String[] getNodes() {
        return new String[0];
    }

    /** The instances read. */
    public String[] getInstances() {
        return new String[0];
    }

    /** The home read. */
    public String getOracleHome() {
        return null;
    }
}
