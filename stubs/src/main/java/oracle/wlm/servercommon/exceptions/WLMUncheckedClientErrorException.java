/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked ClientError failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked ClientError failure. */
public class WLMUncheckedClientErrorException extends WLMRuntimeException
{
    public WLMUncheckedClientErrorException(String id)
    {
        super(id);
    }

    public WLMUncheckedClientErrorException(String id, Object... args)
    {
        super(id, args);
    }

    public WLMUncheckedClientErrorException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMUncheckedClientErrorException(Throwable cause)
    {
        super(cause);
    }

    /** The checked form of this failure. */
    public WLMClientErrorException getWLMClientErrorException()
    {
        WLMClientErrorException e = getMessageId() == null ? new WLMClientErrorException(getCause()) : new WLMClientErrorException(getMessageId(), getCause());
        return e;
    }
}
