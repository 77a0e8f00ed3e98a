/*
 * Stand-in for the cluster software's NFSFactory (oracle.cluster.nfs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.nfs;

/** NFSFactory. */
public class NFSFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static NFSFactory s_instance;

    /** The single instance. */
    public static synchronized NFSFactory getInstance()
    {
        if (s_instance == null) s_instance = new NFSFactory();
        return s_instance;
    }

    // generated-member
    public <T> T getNFS(String a0)
    {
        return (T) m_values.get("NFS");
    }

    // generated-member
    public <T> T getNFSbyName(String a0)
    {
        return (T) m_values.get("NFSbyName");
    }
}
