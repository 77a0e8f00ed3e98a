/*
 * Stand-in for the cluster software's ActionListener (oracle.cluster.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.crs;

/** ActionListener. */
public interface ActionListener
{

    // generated-member
    void notifyActionMessage(oracle.cluster.server.Node a0, oracle.cluster.crs.ActionMessage a1);

    // generated-member
    void notifyActionResult(Object a0);
}
