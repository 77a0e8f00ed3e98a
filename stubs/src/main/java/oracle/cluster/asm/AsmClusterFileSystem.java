/*
 * Stand-in for the cluster software's AsmClusterFileSystem (oracle.cluster.asm): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.asm;

/** AsmClusterFileSystem. */
public class AsmClusterFileSystem
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public void start()
    {
        m_values.put("start", Boolean.TRUE);
    }

    // generated-member
    public <T> T getName()
    {
        return (T) m_values.get("Name");
    }

    // generated-member
    public void stop(boolean a0)
    {
        m_values.put("stop", a0);
    }

    // generated-member
    public <T> T getVolumeDevice()
    {
        return (T) m_values.get("VolumeDevice");
    }

    // generated-member
    public String getMountPoint()
    {
        Object v = m_values.get("MountPoint");
        return v == null ? null : String.valueOf(v);
    }

    // generated-member
    public <T> T getVolumeName()
    {
        return (T) m_values.get("VolumeName");
    }

    // generated-member
    public <T> T getDiskGroup()
    {
        return (T) m_values.get("DiskGroup");
    }

    // generated-member
    public boolean isRunning()
    {
        Object v = m_values.get("Running");
        return v == null ? false : (Boolean) v;
    }
}
