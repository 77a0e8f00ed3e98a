/*
 * Stand-in for the cluster software's IPDOSParseException (oracle.evc.client): generated-type, members from what the callers use.
 */
package oracle.evc.client;

/** IPDOSParseException. */
public class IPDOSParseException extends RuntimeException
{
    public IPDOSParseException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
