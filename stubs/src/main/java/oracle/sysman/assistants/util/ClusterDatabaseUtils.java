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

    /** The database of a name on a cluster. */
    public ClusterDatabaseUtils(String dbName, ClusterUtils cluster) {
        this(dbName);
    }

    /** Picks the store's version of a release. */
    public void setVersion(oracle.ops.mgmt.cluster.Version version) {
    }

    /** Sets the credentials the store's operations connect with. */
    public void setCredentials(String user, String password, String role) {
    }

    /** Starts the database: it is not configured. */
    public void start() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** Stops the database: it is not configured. */
    public void stop() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** Deletes the database's configuration: it is not configured. */
    public void delete() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** Deletes the database's services; true when none is left (none is configured). */
    public boolean deleteHAServices() throws oracle.ops.mgmt.database.ServiceException {
        return true;
    }

    /** Removes the services' preferred instances: none is configured. */
    public void removeServiceAttractors() throws oracle.ops.mgmt.database.ServiceException {
    }

    /** The database's services: none is configured. */
    public oracle.sysman.assistants.util.ha.HAService[] getHAServices() throws oracle.ops.mgmt.database.ServiceException {
        return new oracle.sysman.assistants.util.ha.HAService[0];
    }

    /** The database's cluster alias address, or null: none is configured. */
    public oracle.ops.mgmt.nodeapps.VIPAddress getDBClusterAliasAddress() throws ConfigurationException {
        return null;
    }

    /** Configures the database for a home, server parameter file and alias address: no store exists here. */
    public void create(String oracleHome, String spfile, oracle.ops.mgmt.nodeapps.VIPAddress alias)
            throws ConfigurationException {
        throw new ConfigurationException("no cluster database configuration store exists here");
    }

    /** Adds an instance on a node: the database is not configured. */
    public void addInstance(String instance, String node)
            throws ConfigurationException, oracle.ops.mgmt.database.DatabaseException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** Makes services: the database is not configured. */
    public void createHAServices(oracle.sysman.assistants.util.ha.HAService[] services)
            throws ConfigurationException, oracle.ops.mgmt.database.ServiceException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** The store's version: none is set here. */
    public oracle.ops.mgmt.cluster.Version getVersion() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** The database's domain. */
    public String getDatabaseDomain() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** The instance of the database on a node. */
    public String getInstance(String node) throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }

    /** Whether the database runs. */
    public boolean isRunning() throws ConfigurationException {
        throw new ConfigurationException("database " + dbName + " is not configured");
    }
}
