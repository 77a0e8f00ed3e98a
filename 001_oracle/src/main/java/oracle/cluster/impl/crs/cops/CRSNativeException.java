/*
 * CRSNativeException of package oracle.cluster.impl.crs.cops: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.impl.crs.cops;

/** CRSNativeException. */
public class CRSNativeException extends RuntimeException
{
    public CRSNativeException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CRSNativeException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CRSNativeException(Throwable cause)
    {
        super(cause);
    }

    public CRSNativeException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getStatus()
    {
        return (T) m_values.get("Status");
    }

    // generated-member
    public void addDetailedMessage(String a0)
    {
        m_values.put("addDetailedMessage", a0);
    }

    // generated-member
    public void setStatusAndMessage(int a0, String a1)
    {
        m_values.put("setStatusAndMessage", new Object[] {a0, a1});
    }

}
