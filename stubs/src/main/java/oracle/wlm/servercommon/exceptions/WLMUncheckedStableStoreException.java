/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an unchecked StableStore failure.
 */
package oracle.wlm.servercommon.exceptions;

/** an unchecked StableStore failure. */
public class WLMUncheckedStableStoreException extends WLMRuntimeException
{
    public WLMUncheckedStableStoreException(String id)
    {
        super(id);
    }

    public WLMUncheckedStableStoreException(String id, Throwable cause)
    {
        super(id, cause);
    }

    /** The checked form of this failure. */
    public WLMStableStoreException getWLMStableStoreException()
    {
        return getMessageId() == null ? new WLMStableStoreException(getCause()) : new WLMStableStoreException(getMessageId(), getCause());
    }
}
