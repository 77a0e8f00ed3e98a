/*
 * GNSVIPException of package oracle.cluster.gns: generated-type, members from what the callers use.
 */
package oracle.cluster.gns;

/** GNSVIPException. */
public class GNSVIPException extends RuntimeException
{
    public GNSVIPException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GNSVIPException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public GNSVIPException(Throwable cause)
    {
        super(cause);
    }

    public GNSVIPException()
    {
        super();
    }


}
