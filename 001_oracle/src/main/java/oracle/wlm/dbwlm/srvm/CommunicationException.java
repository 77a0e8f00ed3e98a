/*
 * The cluster could not be reached (or answered with a communication error); the caller may retry.
 * Thrown by the cluster adapter (SRVMAdapter) in place of the cluster API's exceptions.
 */
package oracle.wlm.dbwlm.srvm;

/** CommunicationException of the cluster adapter. */
public class CommunicationException extends Exception
{
    private static final long serialVersionUID = 1L;

    public CommunicationException(Throwable cause)
    {
        super(cause);
    }
}
