/*
 * Stand-in for the cluster software's HomeException (oracle.cluster.home): generated-type, members from what the callers use.
 */
package oracle.cluster.home;

/** HomeException. */
public class HomeException extends RuntimeException
{
    public HomeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public HomeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public HomeException(Throwable cause)
    {
        super(cause);
    }

    public HomeException()
    {
        super();
    }

}
