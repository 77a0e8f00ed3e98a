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
        super(MessageBundle.getMessageOrText(msgIdOrText, args));
    }

    /** The failure of a message id with its cause. */
    public CredentialsException(String msgIdOrText, Throwable cause, Object... args)
    {
        super(MessageBundle.getMessageOrText(msgIdOrText, args), cause);
    }
}
