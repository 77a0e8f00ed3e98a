/*
 * Stand-in for the cluster software's GridHomeActionException (oracle.cluster.gridhome.client): a grid home action failure, with a message id (or text)
 * and its arguments.
 */
package oracle.cluster.gridhome.client;

/** A grid home action failure. */
public class GridHomeActionException extends RuntimeException
{
    public GridHomeActionException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
