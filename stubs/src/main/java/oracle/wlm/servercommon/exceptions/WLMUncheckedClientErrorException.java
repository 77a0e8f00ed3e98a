/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked ClientError failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked ClientError failure. */
public class WLMUncheckedClientErrorException extends WLMRuntimeException
{
    public WLMUncheckedClientErrorException(String id, Object... args)
    {
        super(id, args);
    }

    /** The checked form of this failure. */
    public WLMClientErrorException getWLMClientErrorException()
    {
        return getMessageId() == null ? new WLMClientErrorException(getCause()) : new WLMClientErrorException(getMessageId(), getCause());
    }
}
