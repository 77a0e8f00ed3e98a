/*
 * Stand-in for the cluster software's UpgradeException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** UpgradeException. */
public class UpgradeException extends RuntimeException
{
    public UpgradeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public UpgradeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public UpgradeException(Throwable cause)
    {
        super(cause);
    }

    public UpgradeException()
    {
        super();
    }

}
