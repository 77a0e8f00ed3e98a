/*
 * Stand-in for the cluster software's ClusterUtilException (oracle.ops.mgmt.has): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.has;

/** ClusterUtilException. */
public class ClusterUtilException extends RuntimeException
{
    public ClusterUtilException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ClusterUtilException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ClusterUtilException(Throwable cause)
    {
        super(cause);
    }

    public ClusterUtilException()
    {
        super();
    }

}
