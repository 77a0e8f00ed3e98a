/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): an internal failure of the factory.
 */
package oracle.wlm.servercommon.exceptions;

/** an internal failure of the factory. */
public class WLMFactoryInternalErrorException extends WLMInternalErrorException
{
    public WLMFactoryInternalErrorException(String id)
    {
        super(id);
    }

    public WLMFactoryInternalErrorException(Throwable cause)
    {
        super(cause);
    }
}
