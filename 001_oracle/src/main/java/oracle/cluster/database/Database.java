/*
 * A database registered with the cluster: stopping and removing its resource.
 */
package oracle.cluster.database;

/** A cluster database. */
public interface Database
{
    /** The database's name. */
    String getDBName() throws DatabaseException;

    /** Stops the database, with force also stopping what depends on it. */
    void stop(boolean force);

    /** Removes the database's registration, with force even while it runs. */
    void remove(boolean force);

    /** The name the user gave the database. */
    String getUserAssignedName();

    /** The server pools the database runs in. */
    java.util.List<String> getServerPoolNames();

    /** The database's instances. */
    java.util.List<DatabaseInstance> instances();

    /** The database's services. */
    java.util.List<Service> services();
}
