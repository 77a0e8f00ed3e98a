/*
 * Stand-in for the cluster software's message ids of facility PrCn (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCn. */
public interface PrCnMsgID
{
    String facility = "PrCn";
    String PORT_NOT_AVAILABLE = "1001";
    String PORT_NOT_AVAILABLE_ACROSS_NODES = "1002";
    String PORT_OUT_OF_RANGE = "1003";
}
