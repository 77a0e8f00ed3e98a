/*
 * Stand-in for the cluster software's base failure of a software module (oracle.cluster.common):
 * a message id (a String or a MessageKey) with its arguments, or a cause. Unchecked here, as the
 * stand-in methods that raise it declare nothing.
 */
package oracle.cluster.common;

import java.util.Arrays;

import oracle.ops.mgmt.nls.MessageKey;

/** Failure of a software module operation. */
public class SoftwareModuleException extends RuntimeException
{
    public SoftwareModuleException(String msgIdOrText, Object... args)
    {
        super(text(msgIdOrText, args));
    }

    public SoftwareModuleException(MessageKey key, Object... args)
    {
        super(text(String.valueOf(key), args));
    }

    public SoftwareModuleException(MessageKey key, Throwable cause, Object... args)
    {
        super(text(String.valueOf(key), args), cause);
    }

    public SoftwareModuleException()
    {
        super();
    }

    private static String text(String id, Object[] args)
    {
        return (args == null || args.length == 0) ? id : id + " " + Arrays.toString(args);
    }
}
