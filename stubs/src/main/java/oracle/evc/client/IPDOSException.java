/*
 * Stand-in for the cluster software's IPDOSException (oracle.evc.client): generated-type, members from what the callers use.
 */
package oracle.evc.client;

/** IPDOSException. */
public class IPDOSException extends RuntimeException
{
    public IPDOSException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public IPDOSException(Throwable cause)
    {
        super(cause);
    }
}
