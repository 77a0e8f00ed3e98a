/*
 * Stand-in for the cluster software's IPDOSTable (oracle.evc.client): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.evc.client;

/** IPDOSTable. */
public class IPDOSTable
{
    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    // generated-member
    public <T> java.util.List<T> getRows()
    {
        Object v = m_values.get("Rows");
        return v == null ? new java.util.ArrayList<T>() : (java.util.List<T>) v;
    }
}
