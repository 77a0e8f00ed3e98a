/*
 * Stand-in for the cluster software's GridHomeServerException (oracle.cluster.gridhome): a grid home server failure, with a message id (or text)
 * and its arguments, and the cause where one is given.
 */
package oracle.cluster.gridhome;

/** A grid home server failure. */
public class GridHomeServerException extends RuntimeException
{
    public GridHomeServerException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GridHomeServerException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public GridHomeServerException(Throwable cause)
    {
        super(cause);
    }

    public GridHomeServerException()
    {
        super();
    }

}
