/*
 * An instance of a cluster database: its name, the node it runs on and whether it runs.
 */
package oracle.cluster.database;

/** An instance of a cluster database. */
public interface DatabaseInstance
{
    /** The instance name. */
    String getUserAssignedName();

    /** The name of the node the instance runs on. */
    String getNodeName();

    /** Whether the instance runs. */
    boolean isRunning();
}
