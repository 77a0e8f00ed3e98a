/*
 * Stand-in for the cluster software's CompositeOperationException (oracle.cluster.util): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.cluster.util;

/** CompositeOperationException. */
public class CompositeOperationException extends RuntimeException
{
    public CompositeOperationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public CompositeOperationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public CompositeOperationException(Throwable cause)
    {
        super(cause);
    }

    public CompositeOperationException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> T getOperationIdentifier()
    {
        return (T) m_values.get("OperationIdentifier");
    }

    // generated-member
    public <T> T getException(Object a0)
    {
        return (T) m_values.get("Exception");
    }

    // generated-member
    public void setException(Object a0, oracle.cluster.util.AlreadyEnabledException a1)
    {
        m_values.put("setException", new Object[] {a0, a1});
    }

    // generated-member
    public void setException(Object a0, oracle.cluster.util.AlreadyDisabledException a1)
    {
        m_values.put("setException", new Object[] {a0, a1});
    }

    // generated-member
    public oracle.ops.mgmt.nativesystem.NativeResult getNativeResult(Object a0)
    {
        return (oracle.ops.mgmt.nativesystem.NativeResult) m_values.get("NativeResult");
    }

    // generated-member
    public boolean getStatus(Object a0)
    {
        Object v = m_values.get("Status");
        return v == null ? false : (Boolean) v;
    }

}
