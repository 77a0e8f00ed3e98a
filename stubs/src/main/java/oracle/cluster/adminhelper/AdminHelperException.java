/*
 * Stand-in for the cluster software's AdminHelperException (oracle.cluster.adminhelper): generated-type, members from what the callers use.
 */
package oracle.cluster.adminhelper;

/** AdminHelperException. */
public class AdminHelperException extends RuntimeException
{
    public AdminHelperException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
