/*
 * Stand-in for the cluster software's AlreadyEnabledException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyEnabledException. */
public class AlreadyEnabledException extends RuntimeException
{
    public AlreadyEnabledException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
