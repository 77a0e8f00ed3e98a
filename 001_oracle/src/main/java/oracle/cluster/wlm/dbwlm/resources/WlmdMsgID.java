/*
 * Message ids of facility Wlmd (oracle.cluster.wlm.dbwlm.resources): the facility name that the WlmdMsg locale bundles beside it
 * implement. No base bundle with the message texts exists here, so a message reads as its id and its arguments.
 */
package oracle.cluster.wlm.dbwlm.resources;

/** Message ids of facility Wlmd. */
public interface WlmdMsgID
{
    String facility = "Wlmd";

}
