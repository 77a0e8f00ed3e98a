/*
 * The instance of the management database: whether it runs and on which node.
 */
package oracle.cluster.database;

/** Instance of the management database. */
public interface MgmtDBInstance extends Instance
{
    /** True when the instance runs. */
    boolean isRunning() throws InstanceException;
}
