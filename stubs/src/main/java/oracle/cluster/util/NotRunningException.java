/*
 * Stand-in for the cluster software's NotRunningException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** NotRunningException. */
public class NotRunningException extends RuntimeException
{
    public NotRunningException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
