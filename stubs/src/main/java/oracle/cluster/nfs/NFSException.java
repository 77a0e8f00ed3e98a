/*
 * Stand-in for the cluster software's NFSException (oracle.cluster.nfs): generated-type, members from what the callers use.
 */
package oracle.cluster.nfs;

/** NFSException. */
public class NFSException extends RuntimeException
{
    public NFSException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }
}
