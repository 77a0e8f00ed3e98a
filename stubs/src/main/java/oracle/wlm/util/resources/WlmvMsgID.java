/*
 * Stand-in for the cluster software's message ids of facility Wlmv (oracle.wlm.util.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.wlm.util.resources;

/** Message ids of facility Wlmv. */
public interface WlmvMsgID
{
    String facility = "Wlmv";

}
