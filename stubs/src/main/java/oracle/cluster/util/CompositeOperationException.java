/*
 * Stand-in for the cluster software's CompositeOperationException (oracle.cluster.util): an operation
 * on several identifiers (nodes, cardinality slots) that failed on some: per identifier its outcome,
 * its failure and its output.
 */
package oracle.cluster.util;

/** CompositeOperationException. */
public class CompositeOperationException extends RuntimeException
{
    /** Outcome of the operation on one identifier. */
    public enum Status { SUCCESS, FAILURE }

    private final java.util.Map<Object, Exception> m_exceptions = new java.util.LinkedHashMap<>();
    private final java.util.Map<Object, oracle.ops.mgmt.nativesystem.NativeResult> m_results = new java.util.LinkedHashMap<>();
    private final java.util.Map<Object, Status> m_status = new java.util.LinkedHashMap<>();

    /** The identifiers (nodes, slots, ...) the operation reports on. */
    public java.util.Set<Object> getOperationIdentifier()
    {
        java.util.Set<Object> s = new java.util.LinkedHashSet<>(m_exceptions.keySet());
        s.addAll(m_status.keySet());
        return s;
    }

    /** The failure of an identifier; NoSuchIdentifierException when it has none. */
    public Exception getException(Object id) throws NoSuchIdentifierException
    {
        Exception e = m_exceptions.get(id);
        if (e == null)
            throw new NoSuchIdentifierException("no failure for " + id);
        return e;
    }

    public void setException(Object id, Exception e)
    {
        m_exceptions.put(id, e);
        m_status.put(id, Status.FAILURE);
    }

    /** The output of the operation on an identifier. */
    public oracle.ops.mgmt.nativesystem.NativeResult getNativeResult(Object id)
    {
        return m_results.get(id);
    }

    public Status getStatus(Object id)
    {
        return m_status.get(id);
    }
}
