/*
 * Stand-in for the cluster software's DowngradeException (oracle.cluster.util): generated-type, members from what the callers use.
 */
package oracle.cluster.util;

/** DowngradeException. */
public class DowngradeException extends RuntimeException
{
    public DowngradeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public DowngradeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public DowngradeException(Throwable cause)
    {
        super(cause);
    }

    public DowngradeException()
    {
        super();
    }

}
