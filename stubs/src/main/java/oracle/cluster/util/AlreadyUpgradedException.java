/*
 * Stand-in for the cluster software's AlreadyUpgradedException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** AlreadyUpgradedException. */
public class AlreadyUpgradedException extends RuntimeException
{
    public AlreadyUpgradedException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AlreadyUpgradedException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public AlreadyUpgradedException(Throwable cause)
    {
        super(cause);
    }

    public AlreadyUpgradedException()
    {
        super();
    }

}
