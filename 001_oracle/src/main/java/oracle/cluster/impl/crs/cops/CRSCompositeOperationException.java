/*
 * CRSCompositeOperationException of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs.cops;

/** CRSCompositeOperationException. */
public class CRSCompositeOperationException extends RuntimeException
{
    public CRSCompositeOperationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CRSCompositeOperationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSCompositeOperationException(Throwable cause)
    {
        super(cause);
    }

    public CRSCompositeOperationException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getCRSException()
    {
        return (T) m_values.get("CRSException");
    }

}
