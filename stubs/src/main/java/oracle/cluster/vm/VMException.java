/*
 * Stand-in for the cluster software's VMException (oracle.cluster.vm): generated-type, members from what the callers use.
 */
package oracle.cluster.vm;

/** VMException. */
public class VMException extends RuntimeException
{
    public VMException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public VMException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public VMException(Throwable cause)
    {
        super(cause);
    }
}
