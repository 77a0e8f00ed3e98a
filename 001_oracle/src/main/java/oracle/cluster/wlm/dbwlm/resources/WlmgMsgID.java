/*
 * Message ids of facility Wlmg (oracle.cluster.wlm.dbwlm.resources): the facility name that the WlmgMsg locale bundles beside it
 * implement. No base bundle with the message texts exists here, so a message reads as its id and its arguments.
 */
package oracle.cluster.wlm.dbwlm.resources;

/** Message ids of facility Wlmg. */
public interface WlmgMsgID
{
    String facility = "Wlmg";

}
