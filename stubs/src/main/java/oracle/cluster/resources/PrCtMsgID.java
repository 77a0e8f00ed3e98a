/*
 * Stand-in for the cluster software's message ids of facility PrCt (oracle.cluster.resources): the ids the
 * project's code names, numbered in order. No message texts exist for them here, so a message reads
 * as its id and its arguments.
 */
package oracle.cluster.resources;

/** Message ids of facility PrCt. */
public interface PrCtMsgID
{
    String facility = "PrCt";
    String ASMCMD_ADVM_COMP_FAIL = "1001";
    String ASMCMD_ADVM_COMP_NOT_SET = "1002";
    String ASMCMD_CR_VOL_FAIL = "1003";
    String ASMCMD_DEL_VOL_FAIL = "1004";
    String ASMCMD_DG_NOT_EXIST = "1005";
    String ASMCMD_DG_NO_SPACE = "1006";
    String ASMCMD_GET_DG_FAIL = "1007";
    String ASMCMD_GET_DISCOVERY_STRING_FAIL = "1008";
    String ASMCMD_GET_SPFILE_LOCATION_EMPTY = "1009";
    String ASMCMD_GET_SPFILE_LOCATION_FAIL = "1010";
    String ASMCMD_GET_VOL_DEV_FAIL = "1011";
    String ASMCMD_GET_VOL_NAME_FAIL = "1012";
    String ASMCMD_LSDG_FAIL = "1013";
    String ASMCMD_LSDSK_FAIL = "1014";
    String ASMCMD_ORACLE_SID_FAIL = "1015";
    String ASMCMD_PARSE_OUTPUT_FAIL = "1016";
    String ASMCMD_PARSE_OUTPUT_NODE_FAIL = "1017";
    String ASMCMD_PARSE_VALUE_FAIL = "1018";
    String ASMCMD_PARSE_VALUE_NODE_FAIL = "1019";
    String ASMCMD_RESIZE_VOL_FAIL = "1020";
    String ASMCMD_VOLUME_NOT_EXIST = "1021";
    String ASMCMD_VOL_DEVICE_NOT_EXIST = "1022";
    String ASMCMD_VOL_IN_USE = "1023";
    String CRSCTL_FAIL = "1024";
}
