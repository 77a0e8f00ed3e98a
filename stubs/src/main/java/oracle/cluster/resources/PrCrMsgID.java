/*
 * Stand-in for the cluster software's message ids of facility PrCr (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCr. */
public interface PrCrMsgID
{
    String facility = "PrCr";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_CALLBACK_ERROR = "1001";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_MULTIPLE_FINAL_MSGS = "1002";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_NO_FINAL_MSG = "1003";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_NO_RES_AVAIL = "1004";
    String CRS_RELOCATE_SAME_NODE = "1005";
    String RES_ADD_FAILED = "1006";
    String RES_ALREADY_RUNNING = "1007";
    String RES_ATTR_NAME_INVALID = "1008";
    String RES_ATTR_VALUE_INVALID = "1009";
    String RES_LOOKUP_FAILED = "1010";
    String RES_STAT_FAILED = "1011";
    String CRS_JNI_ENT_STAT_FAILED = "1014";
    String CRS_JNI_EVAL_REGISTER_FAILED = "1015";
    String CRS_JNI_IS_ENT_REGISTERED_FAILED = "1016";
    String CRS_JNI_PROCESSED_ATTRS_FAILED = "1017";
    String CRS_JNI_PROCESSED_ATTRS_NO_RI = "1018";
    String CRS_JNI_RESOURCE_GET_ATTRS_FAILED = "1019";
    String CRS_JNI_RESOURCE_GET_ATTRS_FAILED_NO_HOST = "1020";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED = "1021";
    String CRS_JNI_RESOURCE_REQUEST_ACTION_FAILED_ON_NODES = "1022";
    String CRS_JNI_RESOURCE_START_FAILED = "1023";
    String CRS_JNI_RESOURCE_START_FAILED_NO_HOST = "1024";
    String CRS_JNI_RESOURCE_STOP_FAILED = "1025";
    String CRS_JNI_START_COUNT_FAILED = "1026";
    String CRS_JNI_START_COUNT_FAILED_CARD = "1027";
    String CRS_JNI_STATUS_FAILED = "1028";
    String CRS_JNI_STOP_COUNT_FAILED = "1029";
    String CRS_JNI_UNREGISTER_ENT_FAILED = "1030";
    String CRS_NO_RES_RUNNING_ON_NODE = "1031";
    String CRS_RELOCATE_FAILED = "1032";
    String CRS_RELOCATE_NOT_RUNNING = "1033";
    String CRS_RELOCATE_NOT_RUNNING_ON_NODE = "1034";
    String CRS_RELOCATE_NOT_SINGLETON = "1035";
    String LOCALOBJ_ACTION_REQ = "1036";
    String PURGE_CARDINALITY_PERX_NOT_EXISTS = "1037";
    String PURGE_NODE_PERX_NOT_EXISTS = "1038";
    String PURGE_PERX_FAILED = "1039";
    String PURGE_PERX_NOT_EXISTS = "1040";
    String RES_ALREADY_STOPPED = "1041";
    String SNAPSHOT_ACTION_REQ = "1042";
}
