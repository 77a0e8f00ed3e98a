/*
 * Stand-in for the cluster software's message ids of facility Wlmd (oracle.cluster.wlm.dbwlm.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.wlm.dbwlm.resources;

/** Message ids of facility Wlmd. */
public interface WlmdMsgID
{
    String facility = "Wlmd";

}
