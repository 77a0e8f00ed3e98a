/*
 * Message ids of facility Wlmf (oracle.cluster.wlm.container.resources): the facility name that the WlmfMsg locale bundles beside it
 * implement. No base bundle with the message texts exists here, so a message reads as its id and its arguments.
 */
package oracle.cluster.wlm.container.resources;

/** Message ids of facility Wlmf. */
public interface WlmfMsgID
{
    String facility = "Wlmf";

}
