/*
 * Stand-in for the assistants' cluster helpers (oracle.sysman.assistants.util.hasi): a database's
 * cluster resource. No cluster software runs here, so no database is registered: start reports
 * that the resource does not exist.
 */
package oracle.sysman.assistants.util.hasi;

import oracle.cluster.common.SoftwareModuleException;
import oracle.cluster.util.AlreadyRunningException;
import oracle.cluster.util.NotExistsException;

/** A database's cluster resource. */
public class HADatabaseUtils {
    private final String dbUniqueName;

    /** The resource of the database. */
    public HADatabaseUtils(String dbUniqueName) throws SoftwareModuleException {
        this.dbUniqueName = dbUniqueName;
    }

    /** Starts the database through the cluster software. */
    public void start() throws SoftwareModuleException, AlreadyRunningException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Removes the database's registration (force: even while it runs): none registered. */
    public void delete(boolean force) throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether the database is registered with the cluster software: none is here. */
    public boolean isDataBaseExist() throws SoftwareModuleException, NotExistsException {
        return false;
    }

    /** The nodes of the database: none registered. */
    public String[] getNodeNames() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The instances of the database: none registered. */
    public String[] getInstances() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The home of the database: none registered. */
    public String getOracleHome() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }
    /** The database's services: none registered. */
    public String[] getServicesNames() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Stops the services; gives the failure message, or null (nothing to stop for no services). */
    public String stopService(String[] services) {
        return services == null || services.length == 0 ? null
            : "database " + dbUniqueName + " is not registered with the cluster software";
    }

    /** Stops the database through the cluster software: none registered. */
    public boolean stop(oracle.cluster.database.StopOptions[] options, boolean force)
            throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The resource of the database of a release. */
    public HADatabaseUtils(String dbUniqueName, oracle.ops.mgmt.cluster.Version version) throws SoftwareModuleException {
        this(dbUniqueName);
    }

    /** Stops the database through the cluster software: none registered. */
    public void stop() throws SoftwareModuleException, NotExistsException, oracle.cluster.util.AlreadyStoppedException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Removes the registration even while the database runs: none registered. */
    public void deleteForce() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Removes the database's services: none registered. */
    public void deleteServices() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The database's services: none registered. */
    public oracle.sysman.assistants.util.ha.HAService[] getServices() throws NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Moves the registration back to an older home and release: none registered. */
    public void downgrade(String oracleHome, oracle.ops.mgmt.cluster.Version version)
            throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Sets the registration's server parameter file: none registered. */
    public void modify(String spfile) throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The registered release: none registered. */
    public oracle.ops.mgmt.cluster.Version getVersion() throws NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether the SID is the grid's own management database (-MGMTDB). */
    public static boolean isGridMgmtDBSid(String sid) {
        return sid != null && sid.equalsIgnoreCase("-MGMTDB");
    }

    /** Whether the database is a cluster database: none registered. */
    public boolean isClusteDB() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The database's instances on a node: none registered. */
    public String[] getInstances(String node) throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether the database runs: none registered. */
    public boolean isRunning() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The database's type: none registered. */
    public oracle.cluster.database.DatabaseType getDatabaseType() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether the database is managed by database (not by policy): none registered. */
    public boolean isDBCentricDatabase() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether the database is a one-node cluster database: none registered. */
    public boolean isRACOneDatabase() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** Whether an instance runs: none registered. */
    public boolean isInstanceRunning(String instance) throws SoftwareModuleException, NotExistsException,
            oracle.ops.mgmt.nodeapps.NodeException, oracle.cluster.server.ServerGroupException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The database's instance on this node: none registered. */
    public String getLocalInstanceName() throws SoftwareModuleException, NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }

    /** The connect string of the database through its default listener (remote: by service): none registered. */
    public String getDefaultListenerConnectString(boolean remote) throws NotExistsException {
        throw new NotExistsException("database " + dbUniqueName + " is not registered with the cluster software");
    }
}
