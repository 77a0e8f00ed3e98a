/*
 * The cluster's state changed under the caller (a pool, database or service went away, or was already in the state asked for).
 * Thrown by the cluster adapter (SRVMAdapter) in place of the cluster API's exceptions.
 */
package oracle.wlm.dbwlm.srvm;

/** StateChangeException of the cluster adapter. */
public class StateChangeException extends Exception
{
    private static final long serialVersionUID = 1L;

    public StateChangeException()
    {
        super();
    }

    public StateChangeException(Throwable cause)
    {
        super(cause);
    }
}
