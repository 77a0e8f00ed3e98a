/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked InfrastructureProblem failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked InfrastructureProblem failure. */
public class WLMInfrastructureProblemException extends WLMException
{
    public WLMInfrastructureProblemException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMInfrastructureProblemException(Throwable cause)
    {
        super(cause);
    }
}
