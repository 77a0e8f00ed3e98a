/*
 * Stand-in for the cluster software's port check failure (oracle.cluster.util).
 */
package oracle.cluster.util;

import oracle.ops.mgmt.nls.MessageBundle;

/** Port check failure. */
public class PortException extends Exception
{
    /** The failure of a message id (digits, looked up in the message bundles) or a plain text. */
    public PortException(String msgIdOrText, Object... args)
    {
        super(MessageBundle.getMessageOrText(msgIdOrText, args));
    }

    /** The failure of a message id with its cause. */
    public PortException(String msgIdOrText, Throwable cause, Object... args)
    {
        super(MessageBundle.getMessageOrText(msgIdOrText, args), cause);
    }
}
