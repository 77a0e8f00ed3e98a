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

    public WLMUncheckedIncorrectStateException(String id, Object... args)
    {
        super(id, args);
    }

    public WLMUncheckedIncorrectStateException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMUncheckedIncorrectStateException(Throwable cause)
    {
        super(cause);
    }

    /** The checked form of this failure. */
    public WLMIncorrectStateException getWLMIncorrectStateException()
    {
        WLMIncorrectStateException e = getMessageId() == null ? new WLMIncorrectStateException(getCause()) : new WLMIncorrectStateException(getMessageId(), getCause());
        return e;
    }
}
