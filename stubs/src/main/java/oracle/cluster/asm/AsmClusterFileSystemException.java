/*
 * Stand-in for the cluster software's AsmClusterFileSystemException (oracle.cluster.asm): generated-type, members from what the callers use.
 */
package oracle.cluster.asm;

/** AsmClusterFileSystemException. */
public class AsmClusterFileSystemException extends RuntimeException
{
    public AsmClusterFileSystemException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public AsmClusterFileSystemException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public AsmClusterFileSystemException(Throwable cause)
    {
        super(cause);
    }

    public AsmClusterFileSystemException()
    {
        super();
    }

}
