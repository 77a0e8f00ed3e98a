/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked ClientError failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked ClientError failure. */
public class WLMClientErrorException extends WLMException
{
    public WLMClientErrorException(String id, Object... args)
    {
        super(id, args);
    }

    public WLMClientErrorException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMClientErrorException(Throwable cause)
    {
        super(cause);
    }
}
