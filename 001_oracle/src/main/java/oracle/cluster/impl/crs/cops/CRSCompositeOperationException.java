/*
 * A resource action of the native layer failed as a whole or on some instances: the message id,
 * its arguments and the native failure, given back to callers as one CRSException.
 */
package oracle.cluster.impl.crs.cops;

/** CRSCompositeOperationException. */
public class CRSCompositeOperationException extends RuntimeException
{
    public CRSCompositeOperationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
        m_msgId = msgIdOrText;
        m_args = args;
    }

    private String m_msgId;
    private Object[] m_args;

    /** The failure as a CRSException with the same message id, arguments and cause. */
    public oracle.cluster.crs.CRSException getCRSException()
    {
        return new oracle.cluster.crs.CRSException(m_msgId != null ? m_msgId : getMessage(), getCause(),
                                                   m_args != null ? m_args : new Object[0]);
    }
}
