/*
 * Stand-in for the cluster software's ActionResult (oracle.cluster.crs): generated-type, members from what the callers use (an interface).
 */
package oracle.cluster.crs;

/** ActionResult. */
public interface ActionResult
{

}
