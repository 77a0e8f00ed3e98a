/*
 * Stand-in for the cluster software's SoftwareModule (oracle.cluster.common): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.common;

/** SoftwareModule. */
public interface SoftwareModule
{

}
