/*
 * Stand-in for the cluster software's message ids of facility PrCa (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCa. */
public interface PrCaMsgID
{
    String facility = "PrCa";
    String SERVERPOOL_NOT_EXISTS = "1001";
    String UNABLE_TO_OBTAIN_SERVERCATEGORY_INFO = "1002";
    String UNABLE_TO_OBTAIN_SERVERPPOOL_INFO = "1003";
}
