/*
 * Stand-in for the cluster software's AlreadyExistsException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyExistsException. */
public class AlreadyExistsException extends RuntimeException
{
    public AlreadyExistsException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AlreadyExistsException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }
}
