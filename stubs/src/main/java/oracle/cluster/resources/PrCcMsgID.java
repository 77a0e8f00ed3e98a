/*
 * Stand-in for the cluster software's message ids of facility PrCc (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCc. */
public interface PrCcMsgID
{
    String facility = "PrCc";
    String FAILED_TO_VERIFY_MEMBERSHIP = "1001";
    String INVALID_NULL_PARAM = "1002";
    String INVALID_PARAM_VALUE = "1003";
    String NODE_VALIDATION_ERROR = "1004";
    String PARAM_CANNOT_BE_NULL = "1005";
}
