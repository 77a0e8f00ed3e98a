/*
 * Stand-in for the cluster software's message ids of facility Wlmg (oracle.cluster.wlm.dbwlm.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.wlm.dbwlm.resources;

/** Message ids of facility Wlmg. */
public interface WlmgMsgID
{
    String facility = "Wlmg";

}
