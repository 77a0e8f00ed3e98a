/*
 * Stand-in for the cluster software's message ids of facility PrCs (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCs. */
public interface PrCsMsgID
{
    String facility = "PrCs";
    String GNS_DOMAIN_INVALID_END_CHAR = "1001";
    String GNS_DOMAIN_LABEL_TOO_LONG = "1002";
    String GNS_DOMAIN_NAME_CHECK_FAILED = "1003";
    String GNS_FQDN_UNRESOLVED = "1004";
    String GNS_RESOLVED_MULTIPLE_IP = "1005";
    String SC_NOT_EXISTS = "1006";
}
