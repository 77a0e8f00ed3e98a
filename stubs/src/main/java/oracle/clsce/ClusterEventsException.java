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

    public ClusterEventsException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ClusterEventsException(Throwable cause)
    {
        super(cause);
    }

    public ClusterEventsException()
    {
        super();
    }

}
