/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): a checked IncorrectState failure.
 */
package oracle.wlm.servercommon.exceptions;

/** a checked IncorrectState failure. */
public class WLMIncorrectStateException extends WLMException
{
    public WLMIncorrectStateException(String id, Throwable cause)
    {
        super(id, cause);
    }

    public WLMIncorrectStateException(Throwable cause)
    {
        super(cause);
    }
}
