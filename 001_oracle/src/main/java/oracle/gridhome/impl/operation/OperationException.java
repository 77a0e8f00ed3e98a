/*
 * OperationException (oracle.gridhome.impl.operation): an operation failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.impl.operation;

/** An operation failure. */
public class OperationException extends RuntimeException
{
    public OperationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public OperationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public OperationException(Throwable cause)
    {
        super(cause);
    }

}
