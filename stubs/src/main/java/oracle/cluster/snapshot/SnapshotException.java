/*
 * Stand-in for the cluster software's SnapshotException (oracle.cluster.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.snapshot;

/** SnapshotException. */
public class SnapshotException extends RuntimeException
{
}
