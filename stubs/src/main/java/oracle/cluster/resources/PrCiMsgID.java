/*
 * Stand-in for the cluster software's message ids of facility PrCi (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCi. */
public interface PrCiMsgID
{
    String facility = "PrCi";
    String NO_SUCH_FILE = "1001";
    String XSD_RESOURCE_NULL = "1002";
}
