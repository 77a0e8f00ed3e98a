/*
 * Stand-in for the cluster software's message ids of facility PrGr (oracle.gridhome.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.gridhome.resources;

/** Message ids of facility PrGr. */
public interface PrGrMsgID
{
    String facility = "PrGr";
    String CLIENT_NAME_EQ_GHS = "1001";
    String SITE_ALREADY_EXISTS = "1002";
}
