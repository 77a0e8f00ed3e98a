/*
 * RoleException (oracle.gridhome.repository): a role failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** A role failure. */
public class RoleException extends RuntimeException
{
    public RoleException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public RoleException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public RoleException(Throwable cause)
    {
        super(cause);
    }

    public RoleException()
    {
        super();
    }

}
