/*
 * Stand-in for the cluster software's ASMFactory (oracle.cluster.asm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.asm;

/** ASMFactory. */
public class ASMFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static ASMFactory s_instance;

    /** The single instance. */
    public static synchronized ASMFactory getInstance()
    {
        if (s_instance == null) s_instance = new ASMFactory();
        return s_instance;
    }
}
