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

    public SnapshotNotSupportedException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public SnapshotNotSupportedException(Throwable cause)
    {
        super(cause);
    }

    public SnapshotNotSupportedException()
    {
        super();
    }

}
