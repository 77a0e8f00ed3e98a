/*
 * InsufficientSpaceException (oracle.gridhome.storage): an insufficient space failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.storage;

/** An insufficient space failure. */
public class InsufficientSpaceException extends RuntimeException
{
    public InsufficientSpaceException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public InsufficientSpaceException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public InsufficientSpaceException(Throwable cause)
    {
        super(cause);
    }

    public InsufficientSpaceException()
    {
        super();
    }

}
