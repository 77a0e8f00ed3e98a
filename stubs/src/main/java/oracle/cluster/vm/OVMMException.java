/*
 * Stand-in for the cluster software's OVMMException (oracle.cluster.vm): generated-type, members from what the callers use.
 */
package oracle.cluster.vm;

/** OVMMException. */
public class OVMMException extends RuntimeException
{
    public OVMMException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public OVMMException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }
}
