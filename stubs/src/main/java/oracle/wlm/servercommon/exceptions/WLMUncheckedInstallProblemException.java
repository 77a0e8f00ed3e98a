/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked InstallProblem failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked InstallProblem failure. */
public class WLMUncheckedInstallProblemException extends WLMRuntimeException
{
    public WLMUncheckedInstallProblemException(String id)
    {
        super(id);
    }

    public WLMUncheckedInstallProblemException(String id, Throwable cause)
    {
        super(id, cause);
    }

    /** The checked form of this failure. */
    public WLMInstallProblemException getWLMInstallProblemException()
    {
        return getMessageId() == null ? new WLMInstallProblemException(getCause()) : new WLMInstallProblemException(getMessageId(), getCause());
    }
}
