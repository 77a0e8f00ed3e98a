/*
 * A workload-management document failed validation: a message key ("Wlmv-8000" style) of the
 * validator's messages with its arguments, and the cause when there is one.
 */
package oracle.wlm.util;

import java.util.Arrays;

/** Validation failure. */
public class WLMValidationException extends Exception
{
    private final String m_key;
    private final Object[] m_args;

    /** A failure of a message key with its arguments. */
    public WLMValidationException(String key, Object[] args)
    {
        this(key, args, null);
    }

    /** A failure of a message key with its arguments and cause. */
    public WLMValidationException(String key, Object[] args, Throwable cause)
    {
        super(key + (args == null || args.length == 0 ? "" : " " + Arrays.toString(args))
              + (cause == null ? "" : ": " + cause.getMessage()), cause);
        m_key = key;
        m_args = args;
    }

    /** The message key. */
    public String getKey() { return m_key; }

}
