/*
 * Stand-in for the cluster software's ServerGroupException (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerGroupException. */
public class ServerGroupException extends RuntimeException
{
    public ServerGroupException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ServerGroupException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ServerGroupException(Throwable cause)
    {
        super(cause);
    }

    public ServerGroupException()
    {
        super();
    }

}
