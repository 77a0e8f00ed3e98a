/*
 * Stand-in for the cluster software's message ids of facility PrCv (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCv. */
public interface PrCvMsgID
{
    String facility = "PrCv";
    String ADD_VM_FAILED = "1001";
    String ADD_VM_FAILED_ALREADY_REGISTERED = "1002";
    String ALREADY_ABSENT_VM = "1003";
    String ALREADY_PRESENT_VM = "1004";
    String CONFIG_VM_INVALID = "1005";
    String DUPLICATE_VM_FAILED = "1006";
    String ERROR_VM_SEARCH = "1007";
    String GET_CATEGORY_FAILED = "1008";
    String GET_INTERVAL_FAILED = "1009";
    String GET_NODES_FAILED = "1010";
    String GET_SERVERPOOL_FAILED = "1011";
    String GET_STOPTIMEOUT_FAILED = "1012";
    String GET_VMLIST_FAILED = "1013";
    String INSUFFICIENT_NODES_FAILED = "1014";
    String INSUFFICIENT_SERVERS_WARNING = "1015";
    String INVALID_INTERVAL_FAILED = "1016";
    String INVALID_STOPTIMEOUT_FAILED = "1017";
    String PERX_CARDINALITY_FAILED = "1018";
    String REMOVEVM_RUNNING_FAIL = "1019";
    String REMOVE_VM_FAILED = "1020";
    String RES_ALREADY_DISABLED_VM = "1021";
    String RES_ALREADY_ENABLED_VM = "1022";
    String SET_CATEGORY_FAILED = "1023";
    String SET_INTERVAL_FAILED = "1024";
    String SET_NODES_FAILED = "1025";
    String SET_SERVERPOOL_FAILED = "1026";
    String SET_STOPTIMEOUT_FAILED = "1027";
    String VM_ALREADY_EXISTS = "1028";
    String VM_CREATE_FAILED = "1029";
    String VM_CREATE_FAIL_OVMM = "1030";
    String VM_LIST_REQUIRED = "1031";
    String VM_NOT_FOUND = "1032";
    String VM_RELOCATE_RUNNING_FAIL = "1033";
    String VM_REMOVE_EMPTY_FAIL = "1034";
    String VM_RES_NOT_FOUND = "1035";
    String VM_START_FAILED = "1036";
    String VM_STOP_FAILED = "1037";
}
