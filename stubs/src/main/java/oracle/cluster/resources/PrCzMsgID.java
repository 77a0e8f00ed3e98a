/*
 * Stand-in for the cluster software's message ids of facility PrCz (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCz. */
public interface PrCzMsgID
{
    String facility = "PrCz";
    String OVMM_CREATE_FAILED_CRED = "1001";
    String OVMM_CREATE_FAILED_GIUSER = "1002";
    String OVMM_CREATE_FAILED_INVALID_WALLET = "1003";
    String OVMM_MODIFY_FAILED_CRED = "1004";
    String OVMM_MODIFY_FAILED_GIUSER = "1005";
    String OVMM_REMOVE_FAILED_CRED = "1006";
    String OVMM_REMOVE_FAILED_NOT_EXISTS = "1007";
    String OVMM_REMOVE_FAILED_VM = "1008";
    String OVMM_REMOVE_FAILED_VM_EXISTS = "1009";
    String OVMM_RETRIEVE_FAILED_CRED = "1010";
    String OVMM_RETRIEVE_FAILED_NOT_EXISTS = "1011";
}
