/*
 * Stand-in for the cluster software's message ids of facility PrCr (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCr. */
public interface PrCrMsgID
{
    String facility = "PrCr";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_CALLBACK_ERROR = "1001";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_MULTIPLE_FINAL_MSGS = "1002";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_NO_FINAL_MSG = "1003";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_NO_RES_AVAIL = "1004";
    String CRS_RELOCATE_SAME_NODE = "1005";
    String RES_ADD_FAILED = "1006";
    String RES_ALREADY_RUNNING = "1007";
    String RES_ATTR_NAME_INVALID = "1008";
    String RES_ATTR_VALUE_INVALID = "1009";
    String RES_LOOKUP_FAILED = "1010";
    String RES_STAT_FAILED = "1011";
}
