/*
 * Stand-in for the cluster software's ServiceException (oracle.ops.mgmt.database): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.database;

/** ServiceException. */
public class ServiceException extends RuntimeException
{
    public ServiceException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
