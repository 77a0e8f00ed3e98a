/*
 * Unchecked exception for internal GNS errors, so callers need not declare it; it either wraps a
 * cause or carries message text looked up from a MessageBundle key and arguments at construction.
 */
package oracle.cluster.gns;

import oracle.ops.mgmt.nls.MessageBundle;
import oracle.ops.mgmt.nls.MessageKey;

public class GNSInternalErrorException extends RuntimeException
{
    /**
     *
     *
     *   USAGE: Throw this class's exceptions when an internal error
     *          is encountered.
     *
     */

    public GNSInternalErrorException (Throwable throwable)
    {
        super(throwable);
    }

    public GNSInternalErrorException (MessageKey messageKey, Object... messageArguments)
    {
        super(MessageBundle.getMessage(messageKey, true, messageArguments));
    }
}
