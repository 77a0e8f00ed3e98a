/*
 * Stand-in for the workload-management exception API (oracle.wlm.servercommon.exceptions): the base of the unchecked failures: a message id with its arguments or cause.
 */
package oracle.wlm.servercommon.exceptions;

/** the base of the unchecked failures: a message id with its arguments or cause. */
public class WLMRuntimeException extends RuntimeException
{
    private final String m_id;

    public WLMRuntimeException(String id)
    {
        super(id);
        m_id = id;
    }

    public WLMRuntimeException(String id, Object... args)
    {
        super(text(id, args));
        m_id = id;
    }

    public WLMRuntimeException(String id, Throwable cause)
    {
        super(id + (cause == null ? "" : ": " + cause.getMessage()), cause);
        m_id = id;
    }

    public WLMRuntimeException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
        m_id = null;
    }

    /** The message id ("Wlmf-3016" style). */
    public String getMessageId()
    {
        return m_id;
    }

    /** The message in a locale: the id and its arguments (no message texts are held here). */
    public String getLocalizedMessage(java.util.Locale locale)
    {
        return getMessage();
    }

    static String text(String id, Object[] args)
    {
        if (args == null || args.length == 0) return id;
        return id + " " + java.util.Arrays.toString(args);
    }
}
