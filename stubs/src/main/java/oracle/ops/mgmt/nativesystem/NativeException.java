/*
 * Stand-in for the cluster software's NativeException (oracle.ops.mgmt.nativesystem): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.nativesystem;

/** NativeException. */
public class NativeException extends RuntimeException
{
    public NativeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public NativeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public NativeException(Throwable cause)
    {
        super(cause);
    }

    public NativeException()
    {
        super();
    }

}
