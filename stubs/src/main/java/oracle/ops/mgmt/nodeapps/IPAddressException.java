/*
 * Stand-in for the cluster software's IPAddressException (oracle.ops.mgmt.nodeapps): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.nodeapps;

/** IPAddressException. */
public class IPAddressException extends RuntimeException
{
    public IPAddressException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public IPAddressException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }
}
