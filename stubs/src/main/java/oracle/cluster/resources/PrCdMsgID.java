/*
 * Stand-in for the cluster software's message ids of facility PrCd (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCd. */
public interface PrCdMsgID
{
    String facility = "PrCd";
    String INVALID_OMOTION_TIMEOUT = "1001";
    String INVALID_RELOCATE_OPTION = "1002";
}
