/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked IncorrectState failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked IncorrectState failure. */
public class WLMUncheckedIncorrectStateException extends WLMRuntimeException
{
    public WLMUncheckedIncorrectStateException(String id)
    {
        super(id);
    }

    /** The checked form of this failure. */
    public WLMIncorrectStateException getWLMIncorrectStateException()
    {
        return getMessageId() == null ? new WLMIncorrectStateException(getCause()) : new WLMIncorrectStateException(getMessageId(), getCause());
    }
}
