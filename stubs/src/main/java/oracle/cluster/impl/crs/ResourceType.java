/*
 * Stand-in for the cluster software's ResourceType (oracle.cluster.impl.crs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs;

/** ResourceType. */
public class ResourceType
{
    public static final ResourceType Database = new ResourceType("Database", true);
    public static final ResourceType NAME = new ResourceType("NAME", true);
    public static final ResourceType LocalResource = new ResourceType("LocalResource", true);
    public static final ResourceType VirtualMachine = new ResourceType("VirtualMachine", true);
    public static final ResourceType ACL_CREATOR = new ResourceType("ACL_CREATOR", true);
    public static final ResourceType ACL = new ResourceType("ACL", true);
    public static final ResourceType DESCRIPTION = new ResourceType("DESCRIPTION", true);
    public static final ResourceType STOP_TIMEOUT = new ResourceType("STOP_TIMEOUT", true);
    public static final ResourceType CHECK_INTERVAL = new ResourceType("CHECK_INTERVAL", true);
    public static final ResourceType SERVER_CATEGORY = new ResourceType("SERVER_CATEGORY", true);
    public static final ResourceType SERVER_POOLS = new ResourceType("SERVER_POOLS", true);
    public static final ResourceType HOSTING_MEMBERS = new ResourceType("HOSTING_MEMBERS", true);
    public static final ResourceType CARDINALITY = new ResourceType("CARDINALITY", true);
    public static final ResourceType VM = new ResourceType("VM", true);
    public static final ResourceType OVMM_VM_NAME = new ResourceType("OVMM_VM_NAME", true);
    public static final ResourceType OVMM_VM_ID = new ResourceType("OVMM_VM_ID", true);
    public static final ResourceType CRS_USER = new ResourceType("CRS_USER", true);
    public static final ResourceType DB_USER = new ResourceType("DB_USER", true);
    public static final ResourceType PGROUP = new ResourceType("PGROUP", true);
    public static final ResourceType OTHER = new ResourceType("OTHER", true);
    public static final ResourceType ENABLED = new ResourceType("ENABLED", true);

    private String m_name;

    private ResourceType(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public static <T> T getPerXName(String a0, String a1)
    {
        return (T) s_values.get("PerXName");
    }

    // generated-member
    public static <T> T getPerXCardinalityName(String a0, String a1)
    {
        return (T) s_values.get("PerXCardinalityName");
    }

    // generated-member
    public static <T> T getProfile(java.util.List<oracle.cluster.impl.crs.ResourceAttribute> a0)
    {
        return (T) s_values.get("Profile");
    }
}
