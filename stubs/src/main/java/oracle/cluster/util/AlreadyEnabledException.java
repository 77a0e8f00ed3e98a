/*
 * Stand-in for the cluster software's AlreadyEnabledException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyEnabledException. */
public class AlreadyEnabledException extends RuntimeException
{
    public AlreadyEnabledException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AlreadyEnabledException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public AlreadyEnabledException(Throwable cause)
    {
        super(cause);
    }

    public AlreadyEnabledException()
    {
        super();
    }

}
