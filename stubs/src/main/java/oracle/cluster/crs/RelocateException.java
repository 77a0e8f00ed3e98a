/*
 * Stand-in for the cluster software's RelocateException (oracle.cluster.crs): generated-type, members from what the callers use.
 */
package oracle.cluster.crs;

/** RelocateException. */
public class RelocateException extends RuntimeException
{
    public RelocateException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public RelocateException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public RelocateException(Throwable cause)
    {
        super(cause);
    }

    public RelocateException()
    {
        super();
    }

}
