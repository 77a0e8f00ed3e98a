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
}
