/*
 * PersistenceException (oracle.gridhome.repository): a persistence failure, with its cause.
 */
package oracle.gridhome.repository;

/** A persistence failure. */
public class PersistenceException extends RuntimeException
{
    public PersistenceException(Throwable cause)
    {
        super(cause);
    }
}
