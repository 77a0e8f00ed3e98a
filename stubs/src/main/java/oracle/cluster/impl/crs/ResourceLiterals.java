/*
 * Stand-in for the cluster software's ResourceLiterals (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** ResourceLiterals. */
public class ResourceLiterals
{
    public static final String MGMTDB_UNIQUE_NAME = "MGMTDB_UNIQUE_NAME";
    public static final String MGMTDB = "MGMTDB";
    public static final String DB = "DB";
    public static final String AT = "AT";
    public static final String SERVERNAME = "SERVERNAME";
    public static final String CARDINALITY_ID = "CARDINALITY_ID";
    public static final String CRS_LAST_SERVER = "CRS_LAST_SERVER";
    public static final String TYPE = "TYPE";
    public static final String VM = "VM";
    public static final String VM_RES_DESC = "VM_RES_DESC";
    public static final String ACL_ATTR = "ACL_ATTR";
    public static final String ASM_RES_NAME = "ora.asm";
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

}
