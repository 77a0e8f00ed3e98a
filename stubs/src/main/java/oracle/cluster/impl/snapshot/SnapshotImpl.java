/*
 * Stand-in for the cluster software's SnapshotImpl (oracle.cluster.impl.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.impl.snapshot;

/** SnapshotImpl. */
public class SnapshotImpl
{
}
