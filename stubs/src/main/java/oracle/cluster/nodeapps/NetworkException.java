/*
 * Stand-in for the cluster software's NetworkException (oracle.cluster.nodeapps): generated-type, members from what the callers use.
 */
package oracle.cluster.nodeapps;

/** NetworkException. */
public class NetworkException extends RuntimeException
{
    public NetworkException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public NetworkException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public NetworkException(Throwable cause)
    {
        super(cause);
    }

    public NetworkException()
    {
        super();
    }

}
