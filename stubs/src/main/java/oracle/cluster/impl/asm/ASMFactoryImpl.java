/*
 * Stand-in for the cluster software's ASMFactoryImpl (oracle.cluster.impl.asm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.asm;

/** ASMFactoryImpl. */
public class ASMFactoryImpl
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ASMFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized ASMFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new ASMFactoryImpl();
        return s_instance;
    }

    // generated-member
    public java.util.List<oracle.cluster.asm.AsmClusterFileSystem> getAsmClusterFileSystems()
    {
        Object v = m_values.get("AsmClusterFileSystems");
        return v == null ? new java.util.ArrayList<>() : (java.util.List<oracle.cluster.asm.AsmClusterFileSystem>) v;
    }
}
