/*
 * Stand-in for the cluster software's message ids of facility PrGh (oracle.gridhome.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.gridhome.resources;

/** Message ids of facility PrGh. */
public interface PrGhMsgID
{
    String facility = "PrGh";
    String CHANGE_GROUP_FAILED = "1001";
    String CHANGE_OWNER_FAILED = "1002";
    String CHANGING_GROUP = "1003";
    String CHANGING_OWNER = "1004";
    String CHANGING_OWNER_GROUP = "1005";
    String COPYING_HOME = "1006";
    String FILE_TRANSFER_FAILED = "1007";
    String GET_LOCAL_NODE_FAILED = "1008";
}
