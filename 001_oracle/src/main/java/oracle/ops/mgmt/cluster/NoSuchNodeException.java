/*
 * NoSuchNodeException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.cluster;

/** NoSuchNodeException. */
public class NoSuchNodeException extends RuntimeException
{
    public NoSuchNodeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public NoSuchNodeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public NoSuchNodeException(Throwable cause)
    {
        super(cause);
    }

    public NoSuchNodeException()
    {
        super();
    }


}
