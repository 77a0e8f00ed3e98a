/*
 * Stand-in for the cluster software's AlreadyNotPresentException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyNotPresentException. */
public class AlreadyNotPresentException extends RuntimeException
{
    public AlreadyNotPresentException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
