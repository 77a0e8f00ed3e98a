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
}
