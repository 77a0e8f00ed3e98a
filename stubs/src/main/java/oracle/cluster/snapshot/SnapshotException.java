/*
 * Stand-in for the cluster software's SnapshotException (oracle.cluster.snapshot): generated-type, members from what the callers use.
 */
package oracle.cluster.snapshot;

/** SnapshotException. */
public class SnapshotException extends RuntimeException
{
    public SnapshotException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public SnapshotException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public SnapshotException(Throwable cause)
    {
        super(cause);
    }

    public SnapshotException()
    {
        super();
    }

}
