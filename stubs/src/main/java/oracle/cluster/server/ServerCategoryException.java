/*
 * Stand-in for the cluster software's ServerCategoryException (oracle.cluster.server): generated-type, members from what the callers use.
 */
package oracle.cluster.server;

/** ServerCategoryException. */
public class ServerCategoryException extends RuntimeException
{
    public ServerCategoryException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ServerCategoryException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ServerCategoryException(Throwable cause)
    {
        super(cause);
    }

    public ServerCategoryException()
    {
        super();
    }

}
