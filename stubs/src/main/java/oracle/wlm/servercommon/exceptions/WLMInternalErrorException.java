/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked InternalError failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked InternalError failure. */
public class WLMInternalErrorException extends WLMException
{
    public WLMInternalErrorException(String id)
    {
        super(id);
    }

    public WLMInternalErrorException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMInternalErrorException(Throwable cause)
    {
        super(cause);
    }
}
