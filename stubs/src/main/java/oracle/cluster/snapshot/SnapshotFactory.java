/*
 * Stand-in for the cluster software's SnapshotFactory (oracle.cluster.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.snapshot;

/** SnapshotFactory. */
public class SnapshotFactory
{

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
