/*
 * Stand-in for the cluster software's ClusterEventsException (oracle.clsce): generated-type, members from what the callers use.
 */
package oracle.clsce;

/** ClusterEventsException. */
public class ClusterEventsException extends RuntimeException
{
    public ClusterEventsException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
