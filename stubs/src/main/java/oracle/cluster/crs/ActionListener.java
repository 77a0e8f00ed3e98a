/*
 * Stand-in for the cluster software's ActionListener (oracle.cluster.crs): generated-type, members from what the callers use (an interface).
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
