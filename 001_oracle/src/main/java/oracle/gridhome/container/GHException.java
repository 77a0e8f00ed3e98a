/*
 * GHException (oracle.gridhome.container): a gh failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.container;

/** A gh failure. */
public class GHException extends RuntimeException
{
    public GHException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GHException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public GHException(Throwable cause)
    {
        super(cause);
    }

}
