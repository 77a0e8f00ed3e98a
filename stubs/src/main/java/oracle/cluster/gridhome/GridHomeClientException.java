/*
 * Stand-in for the cluster software's GridHomeClientException (oracle.cluster.gridhome): a grid home client failure, with a message id (or text)
 * and its arguments, and the cause where one is given.
 */
package oracle.cluster.gridhome;

/** A grid home client failure. */
public class GridHomeClientException extends RuntimeException
{
    public GridHomeClientException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GridHomeClientException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public GridHomeClientException(Throwable cause)
    {
        super(cause);
    }

    public GridHomeClientException()
    {
        super();
    }

}
