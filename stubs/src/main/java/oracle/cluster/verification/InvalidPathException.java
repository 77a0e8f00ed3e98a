/*
 * Stand-in for the cluster software's InvalidPathException (oracle.cluster.verification): generated-type, members from what the callers use.
 */
package oracle.cluster.verification;

/** InvalidPathException. */
public class InvalidPathException extends RuntimeException
{
    public InvalidPathException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InvalidPathException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public InvalidPathException(Throwable cause)
    {
        super(cause);
    }

    public InvalidPathException()
    {
        super();
    }

}
