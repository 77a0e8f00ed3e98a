/*
 * The cluster software failed in a way that retrying does not mend.
 * Thrown by the cluster adapter (SRVMAdapter) in place of the cluster API's exceptions.
 */
package oracle.wlm.dbwlm.srvm;

/** InfrastructureException of the cluster adapter. */
public class InfrastructureException extends Exception
{
    private static final long serialVersionUID = 1L;

    public InfrastructureException(Throwable cause)
    {
        super(cause);
    }
}
