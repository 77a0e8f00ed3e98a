/*
 * WorkingCopyException (oracle.gridhome.repository): a working copy failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** A working copy failure. */
public class WorkingCopyException extends RuntimeException
{
    public WorkingCopyException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public WorkingCopyException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public WorkingCopyException(Throwable cause)
    {
        super(cause);
    }

    public WorkingCopyException()
    {
        super();
    }

}
