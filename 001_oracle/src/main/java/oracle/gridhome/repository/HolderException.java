/*
 * HolderException (oracle.gridhome.repository): a holder failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** A holder failure. */
public class HolderException extends RuntimeException
{
    public HolderException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public HolderException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public HolderException(Throwable cause)
    {
        super(cause);
    }

    public HolderException()
    {
        super();
    }

}
