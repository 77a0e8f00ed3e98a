/*
 * Stand-in for the cluster software's IPDOSTimeoutException (oracle.evc.client): generated-type, members from what the callers use.
 */
package oracle.evc.client;

/** IPDOSTimeoutException. */
public class IPDOSTimeoutException extends RuntimeException
{
    public IPDOSTimeoutException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public IPDOSTimeoutException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public IPDOSTimeoutException(Throwable cause)
    {
        super(cause);
    }

    public IPDOSTimeoutException()
    {
        super();
    }

}
