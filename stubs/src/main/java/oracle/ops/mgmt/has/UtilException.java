/*
 * Stand-in for the cluster software's UtilException (oracle.ops.mgmt.has): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.has;

/** UtilException. */
public class UtilException extends RuntimeException
{
    public UtilException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
