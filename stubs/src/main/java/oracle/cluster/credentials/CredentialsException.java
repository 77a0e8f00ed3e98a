/*
 * Stand-in for the cluster software's credentials failure (oracle.cluster.credentials).
 */
package oracle.cluster.credentials;

import oracle.ops.mgmt.nls.MessageBundle;

/** Credentials failure. */
public class CredentialsException extends Exception
{
    /** The failure of a message id (digits, looked up in the message bundles) or a plain text. */
    public CredentialsException(String msgIdOrText, Object... args)
    {
        super(text(msgIdOrText, args));
    }

    /** The failure of a message id with its cause. */
    public CredentialsException(String msgIdOrText, Throwable cause, Object... args)
    {
        super(text(msgIdOrText, args), cause);
    }

    /** A failure caused by another. */
    public CredentialsException(Throwable cause)
    {
        super(cause == null ? null : cause.getMessage(), cause);
    }

    /** A failure without message. */
    public CredentialsException()
    {
        super();
    }

    /** The message of an id and its arguments. */
    protected static String text(String msgIdOrText, Object[] args)
    {
        if (msgIdOrText != null && msgIdOrText.matches("[0-9]+")) {
            return MessageBundle.getMessage(msgIdOrText, true, args);
        }
        if (args == null || args.length == 0) return msgIdOrText;
        StringBuilder sb = new StringBuilder(String.valueOf(msgIdOrText));
        for (Object a : args) sb.append(' ').append(a);
        return sb.toString();
    }
}
