/*
 * Stand-in for the cluster software's ServerGroup (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerGroup. */
public class ServerGroup
{
}
