/*
 * Stand-in for the cluster software's ActionResult (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** ActionResult. */
public interface ActionResult
{

}
