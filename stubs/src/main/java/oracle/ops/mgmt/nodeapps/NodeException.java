/*
 * Stand-in for the cluster software's NodeException (oracle.ops.mgmt.nodeapps): generated-type, members from what the callers use.
 */
package oracle.ops.mgmt.nodeapps;

/** NodeException. */
public class NodeException extends RuntimeException
{
    public NodeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public NodeException(Throwable cause)
    {
        super(cause);
    }
}
