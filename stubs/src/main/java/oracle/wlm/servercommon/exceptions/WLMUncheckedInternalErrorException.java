/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked InternalError failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked InternalError failure. */
public class WLMUncheckedInternalErrorException extends WLMRuntimeException
{
    public WLMUncheckedInternalErrorException(String id)
    {
        super(id);
    }

    public WLMUncheckedInternalErrorException(String id, Object... args)
    {
        super(id, args);
    }

    public WLMUncheckedInternalErrorException(String id, Object[] args, Throwable cause)
    {
        super(id, args);
        initCause(cause);
    }

    public WLMUncheckedInternalErrorException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMUncheckedInternalErrorException(Throwable cause)
    {
        super(cause);
    }

    /** The checked form of this failure. */
    public WLMInternalErrorException getWLMInternalErrorException()
    {
        return getMessageId() == null ? new WLMInternalErrorException(getCause()) : new WLMInternalErrorException(getMessageId(), getCause());
    }
}
