/*
 * A failure of the database instance a connection is open to (the instance went down, the
 * connection broke); the connection is dropped and opened again on a later cycle.
 */
package oracle.wlm.dbwlm.dbruntime;

/** Failure of a database instance. */
public class InstanceException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InstanceException(Throwable cause)
    {
        super(cause);
    }
}
