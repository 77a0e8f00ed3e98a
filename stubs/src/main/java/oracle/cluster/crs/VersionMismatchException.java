/*
 * Stand-in for the cluster software's VersionMismatchException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** VersionMismatchException. */
public class VersionMismatchException extends RuntimeException
{
    public VersionMismatchException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public VersionMismatchException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public VersionMismatchException(Throwable cause)
    {
        super(cause);
    }

    public VersionMismatchException()
    {
        super();
    }

}
