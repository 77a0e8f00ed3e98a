/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked StableStore failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked StableStore failure. */
public class WLMStableStoreException extends WLMException
{
    public WLMStableStoreException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMStableStoreException(Throwable cause)
    {
        super(cause);
    }
}
