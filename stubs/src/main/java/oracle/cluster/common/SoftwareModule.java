/*
 * Stand-in for the cluster software's SoftwareModule (oracle.cluster.common): generated-type, members from what the callers use (an interface).
 */
package oracle.cluster.common;

/** SoftwareModule. */
public interface SoftwareModule
{

    /** The name the user gave the module. */
    String getUserAssignedName();

    /** Whether the module's resource runs. */
    boolean isRunning() throws SoftwareModuleException;

    /** Stops the module's resource on every node. */
    void stop(boolean force) throws SoftwareModuleException;
}
