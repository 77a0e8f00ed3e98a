/*
 * Stand-in for the cluster software's InstallException (oracle.cluster.install): generated-type, members from what the callers use.
 */
package oracle.cluster.install;

/** InstallException. */
public class InstallException extends RuntimeException
{
    public InstallException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InstallException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }
}
