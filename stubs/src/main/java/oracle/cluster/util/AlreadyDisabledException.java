/*
 * Stand-in for the cluster software's AlreadyDisabledException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyDisabledException. */
public class AlreadyDisabledException extends RuntimeException
{
    public AlreadyDisabledException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
