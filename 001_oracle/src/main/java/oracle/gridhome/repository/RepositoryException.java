/*
 * RepositoryException (oracle.gridhome.repository): a repository failure, with its cause.
 */
package oracle.gridhome.repository;

/** A repository failure. */
public class RepositoryException extends RuntimeException
{
    public RepositoryException(Throwable cause)
    {
        super(cause);
    }
}
