/*
 * Stand-in for the cluster software's SnapshotFactory (oracle.cluster.snapshot): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.snapshot;

/** SnapshotFactory. */
public class SnapshotFactory
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    private static SnapshotFactory s_instance;

    /** The single instance. */
    public static synchronized SnapshotFactory getInstance()
    {
        if (s_instance == null) s_instance = new SnapshotFactory();
        return s_instance;
    }

    // generated-member
    public Snapshot getSimpletSnapshot() throws SnapshotException
    {
        // the snapshot reads the resource registry of this machine
        return new Snapshot();
    }
}
