/*
 * Stand-in for the cluster software's ClusterException (oracle.cluster.common): generated-type, members from what the callers use.
 */
package oracle.cluster.common;

/** ClusterException. */
public class ClusterException extends RuntimeException
{
    public ClusterException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
