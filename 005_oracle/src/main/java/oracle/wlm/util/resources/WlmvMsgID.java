/*
 * Message ids of facility Wlmv (oracle.wlm.util.resources): the facility name that the WlmvMsg locale bundles beside it
 * implement. No base bundle with the message texts exists here, so a message reads as its id and its arguments.
 */
package oracle.wlm.util.resources;

/** Message ids of facility Wlmv. */
public interface WlmvMsgID
{
    String facility = "Wlmv";

}
