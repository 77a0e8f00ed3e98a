/*
 * A database registered with the cluster: stopping and removing its resource.
 */
package oracle.cluster.database;

/** A cluster database. */
public interface Database
{
    /** Stops the database, with force also stopping what depends on it. */
    void stop(boolean force);

    /** Removes the database's registration, with force even while it runs. */
    void remove(boolean force);

    /** The name the user gave the database. */
    String getUserAssignedName();
}
