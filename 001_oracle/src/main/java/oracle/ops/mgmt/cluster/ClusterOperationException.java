/*
 * ClusterOperationException of package oracle.ops.mgmt.cluster: generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.ops.mgmt.cluster;

/** ClusterOperationException. */
public class ClusterOperationException extends RuntimeException
{
    public ClusterOperationException(String msgIdOrText, Object... args)
    {
        super(msgIdOrText == null ? null : (args == null || args.length == 0 ? msgIdOrText : msgIdOrText + " " + java.util.Arrays.toString(args)));
    }

    public ClusterOperationException(String msgIdOrText, Throwable cause, Object... args)
    {
        super((msgIdOrText == null ? "" : msgIdOrText) + (args == null || args.length == 0 ? "" : " " + java.util.Arrays.toString(args)), cause);
    }

    public ClusterOperationException(Throwable cause)
    {
        super(cause);
    }

    public ClusterOperationException()
    {
        super();
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public int getStatus(String a0)
    {
        Object v = m_values.get("Status");
        return v == null ? 0 : (Integer) v;
    }

    // generated-member
    public Exception getException(String a0)
    {
        return getCause() instanceof Exception ? (Exception) getCause() : this;
    }

    // generated-member
    public String getErrorMessage(String a0)
    {
        Object v = m_values.get("ErrorMessage");
        return v == null ? null : String.valueOf(v);
    }

}
