/*
 * Stand-in for the cluster software's AlreadyDowngradedException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyDowngradedException. */
public class AlreadyDowngradedException extends RuntimeException
{
    public AlreadyDowngradedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AlreadyDowngradedException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public AlreadyDowngradedException(Throwable cause)
    {
        super(cause);
    }

    public AlreadyDowngradedException()
    {
        super();
    }

}
