/*
 * GHValidationException (oracle.gridhome.impl.operation): a ghvalidation failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.impl.operation;

/** A ghvalidation failure. */
public class GHValidationException extends RuntimeException
{
    public GHValidationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public GHValidationException(Throwable cause)
    {
        super(cause);
    }
}
