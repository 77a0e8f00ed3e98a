/*
 * Stand-in for the cluster software's ManageableEntityException (oracle.cluster.common): generated-type, members from what the callers use.
 */
package oracle.cluster.common;

/** ManageableEntityException. */
public class ManageableEntityException extends RuntimeException
{
    /** A failure told by the message of the key (facility bundle) with its arguments. */
    public ManageableEntityException(oracle.ops.mgmt.nls.MessageKey key, Object... args)
    {
        super(oracle.ops.mgmt.nls.MessageBundle.getMessage(key, true, args));
    }

    /** A failure told by the message of the key, with its cause. */
    public ManageableEntityException(oracle.ops.mgmt.nls.MessageKey key, Throwable cause, Object... args)
    {
        super(oracle.ops.mgmt.nls.MessageBundle.getMessage(key, true, args), cause);
    }

    public ManageableEntityException(Throwable cause)
    {
        super(cause);
    }
}
