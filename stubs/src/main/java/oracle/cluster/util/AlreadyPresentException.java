/*
 * Stand-in for the cluster software's AlreadyPresentException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyPresentException. */
public class AlreadyPresentException extends RuntimeException
{
    public AlreadyPresentException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
