/*
 * Stand-in for the cluster software's CLSWException (oracle.cluster.wallet): generated-type, members from what the callers use.
 */
package oracle.cluster.wallet;

/** CLSWException. */
public class CLSWException extends RuntimeException
{
    public CLSWException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CLSWException(Throwable cause)
    {
        super(cause);
    }
}
