/*
 * Stand-in for the cluster software's AlreadyStoppedException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyStoppedException. */
public class AlreadyStoppedException extends RuntimeException
{
    public AlreadyStoppedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
