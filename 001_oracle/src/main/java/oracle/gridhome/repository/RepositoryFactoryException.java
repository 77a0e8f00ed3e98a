/*
 * RepositoryFactoryException (oracle.gridhome.repository): a repository factory failure, with a message id (or text) and its arguments, and the
 * cause where one is given.
 */
package oracle.gridhome.repository;

/** A repository factory failure. */
public class RepositoryFactoryException extends RuntimeException
{
    public RepositoryFactoryException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public RepositoryFactoryException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public RepositoryFactoryException(Throwable cause)
    {
        super(cause);
    }

    public RepositoryFactoryException()
    {
        super();
    }

}
