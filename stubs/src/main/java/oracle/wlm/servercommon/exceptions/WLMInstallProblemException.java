/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked InstallProblem failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked InstallProblem failure. */
public class WLMInstallProblemException extends WLMException
{
    public WLMInstallProblemException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMInstallProblemException(Throwable cause)
    {
        super(cause);
    }
}
