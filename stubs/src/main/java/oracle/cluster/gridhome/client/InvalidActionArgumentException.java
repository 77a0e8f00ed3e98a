/*
 * Stand-in for the cluster software's InvalidActionArgumentException (oracle.cluster.gridhome.client): an invalid action argument failure, with a message id (or text)
 * and its arguments, and the cause where one is given.
 */
package oracle.cluster.gridhome.client;

/** An invalid action argument failure. */
public class InvalidActionArgumentException extends RuntimeException
{
    public InvalidActionArgumentException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InvalidActionArgumentException(Throwable cause)
    {
        super(cause);
    }
}
