/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked InfrastructureProblem failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked InfrastructureProblem failure. */
public class WLMUncheckedInfrastructureProblemException extends WLMRuntimeException
{
    public WLMUncheckedInfrastructureProblemException(String id)
    {
        super(id);
    }

    public WLMUncheckedInfrastructureProblemException(String id, Throwable cause)
    {
        super(id, cause);
    }

    /** The checked form of this failure. */
    public WLMInfrastructureProblemException getWLMInfrastructureProblemException()
    {
        return getMessageId() == null ? new WLMInfrastructureProblemException(getCause()) : new WLMInfrastructureProblemException(getMessageId(), getCause());
    }
}
