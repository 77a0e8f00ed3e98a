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
}
