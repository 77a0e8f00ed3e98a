/*
 * Stand-in for the cluster software's message ids of facility Wlmf (oracle.cluster.wlm.container.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.wlm.container.resources;

/** Message ids of facility Wlmf. */
public interface WlmfMsgID
{
    String facility = "Wlmf";

}
