/*
 * Stand-in for the cluster software's SnapshotNotSupportedException (oracle.cluster.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.snapshot;

/** SnapshotNotSupportedException. */
public class SnapshotNotSupportedException extends oracle.cluster.crs.CRSException
{
    public SnapshotNotSupportedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
