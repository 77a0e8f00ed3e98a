/*
 * Stand-in for the cluster software's ASMFactoryImpl (oracle.cluster.impl.asm): generated-type, members from what the callers use. The cluster file systems are
 * the resource registry's (oracle.cluster.asm.AsmClusterFileSystem).
 */
package oracle.cluster.impl.asm;

/** ASMFactoryImpl. */
public class ASMFactoryImpl
{

    // generated-member
    private static ASMFactoryImpl s_instance;

    /** The single instance. */
    public static synchronized ASMFactoryImpl getInstance()
    {
        if (s_instance == null) s_instance = new ASMFactoryImpl();
        return s_instance;
    }

    /** The cluster file systems of this cluster (the registry's resources of type "ora.acfs.type"). */
    public java.util.List<oracle.cluster.asm.AsmClusterFileSystem> getAsmClusterFileSystems()
    {
        java.util.List<oracle.cluster.asm.AsmClusterFileSystem> out = new java.util.ArrayList<>();
        for (String r : oracle.cluster.impl.crs.ResourceRegistry.names(oracle.cluster.asm.AsmClusterFileSystem.TYPE))
            out.add(new oracle.cluster.asm.AsmClusterFileSystem(r));
        return out;
    }
}
