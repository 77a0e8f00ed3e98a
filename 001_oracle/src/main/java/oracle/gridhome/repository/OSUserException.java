/*
 * OSUserException (oracle.gridhome.repository): an osuser failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** An osuser failure. */
public class OSUserException extends RuntimeException
{
    public OSUserException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public OSUserException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public OSUserException(Throwable cause)
    {
        super(cause);
    }

    public OSUserException()
    {
        super();
    }

}
