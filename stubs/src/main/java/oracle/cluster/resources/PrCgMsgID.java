/*
 * Stand-in for the cluster software's message ids of facility PrCg (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCg. */
public interface PrCgMsgID
{
    String facility = "PrCg";
    String UNEXPECTED_INTERNAL_ERROR = "1001";
}
