/*
 * Stand-in for the cluster software's NoSuchIdentifierException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** NoSuchIdentifierException. */
public class NoSuchIdentifierException extends RuntimeException
{
    public NoSuchIdentifierException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
