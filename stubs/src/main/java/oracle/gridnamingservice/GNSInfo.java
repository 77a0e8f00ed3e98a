/*
 * Stand-in for the cluster software's GNSInfo (oracle.gridnamingservice): generated-type, members from what the callers use.
 */
package oracle.gridnamingservice;

/** GNSInfo. */
public class GNSInfo
{
}
