/*
 * Stand-in for the cluster software's resource literals (oracle.cluster.impl.crs): attribute
 * names and name parts of resources.
 */
package oracle.cluster.impl.crs;

/** ResourceLiterals. */
public class ResourceLiterals
{
    public static final String MGMTDB_UNIQUE_NAME = "_mgmtdb";
    public static final String MGMTDB = "mgmtdb";
    public static final String DB = "db";
    public static final String AT = "@";
    public static final String SERVERNAME = "SERVERNAME";
    public static final String CARDINALITY_ID = "CARDINALITY_ID";
    public static final String CRS_LAST_SERVER = "CRS_LAST_SERVER";
    public static final String ASM_RES_NAME = "ora.asm";


    /** A literal that callers read by name(). */
    public static final class Literal
    {
        private final String m_name;

        Literal(String name)
        {
            m_name = name;
        }

        public String name()
        {
            return m_name;
        }

        public String toString()
        {
            return m_name;
        }
    }

    public static final Literal TYPE = new Literal("TYPE");
    public static final Literal VM = new Literal("vm");
    public static final Literal VM_RES_DESC = new Literal("virtual machine resource");
    public static final Literal ACL_ATTR = new Literal("ACL");
}
