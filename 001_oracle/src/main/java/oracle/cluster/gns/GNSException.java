/*
 * GNSException of package oracle.cluster.gns: generated-type, members from what the callers use.
 */
package oracle.cluster.gns;

/** GNSException. */
public class GNSException extends RuntimeException
{
    public GNSException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GNSException(Throwable cause)
    {
        super(cause);
    }
}
