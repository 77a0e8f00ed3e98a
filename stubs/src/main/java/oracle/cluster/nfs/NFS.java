/*
 * Stand-in for the cluster software's NFS (oracle.cluster.nfs): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.nfs;

/** NFS. */
public class NFS
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void setGHCreated(boolean a0)
    {
        m_values.put("GHCreated", a0);
    }

    // generated-member
    public <T> T getMountPointPath()
    {
        return (T) m_values.get("MountPointPath");
    }

    // generated-member
    public void start()
    {
        m_values.put("start", Boolean.TRUE);
    }

    // generated-member
    public void stop(boolean a0)
    {
        m_values.put("stop", a0);
    }

    // generated-member
    public void remove(boolean a0)
    {
        m_values.put("remove", a0);
    }
}
