/*
 * Stand-in for the cluster software's VMWarningException (oracle.cluster.vm): a warning of a
 * virtual-machine resource operation, with the message id it was made with.
 */
package oracle.cluster.vm;

/** VMWarningException. */
public class VMWarningException extends RuntimeException
{
    public VMWarningException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
        m_msgId = msgIdOrText;
    }

    private String m_msgId;

    /** The message id the warning was made with (facility PrCv), or null. */
    public oracle.ops.mgmt.nls.MessageKey getMessageKey()
    {
        return m_msgId == null ? null : new oracle.ops.mgmt.nls.MessageKey("PrCv", m_msgId);
    }
}
