/*
 * Stand-in for the cluster software's ServerException (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerException. */
public class ServerException extends RuntimeException
{
    public ServerException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ServerException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ServerException(Throwable cause)
    {
        super(cause);
    }

    public ServerException()
    {
        super();
    }

}
