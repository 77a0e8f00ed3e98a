/*
 * Stand-in for the cluster software's IPDOSView (oracle.evc.client): generated-type, members from what the callers use; values are kept in
 * memory by name (a setter stores what the getter of the same name returns).
 */
package oracle.evc.client;

/** IPDOSView. */
public class IPDOSView
{
    public static final IPDOSView ViewKind = new IPDOSView("ViewKind", true);
    public static final IPDOSView MemoryMetrics = new IPDOSView("MemoryMetrics", true);

    private String m_name;

    private IPDOSView(String name, boolean constant)
    {
        m_name = name;
    }

    /** The constant's name. */
    public String name()
    {
        return m_name;
    }

    public String toString()
    {
        return m_name;
    }

    private static final java.util.Map<String, Object> s_values = new java.util.HashMap<>();
    private final java.util.Map<String, Object> m_values = new java.util.HashMap<>();

    public IPDOSView()
    {
    }

    public IPDOSView(int a0, oracle.evc.client.IPDOSView a1, String a2, java.util.HashSet<Object> a3, java.util.HashSet<Object> a4)
    {
        m_values.put("arg0", a0);
        m_values.put("arg1", a1);
        m_values.put("arg2", a2);
        m_values.put("arg3", a3);
        m_values.put("arg4", a4);
    }

    // generated-member
    public java.util.Set<oracle.evc.client.IPDOSTable> getTables()
    {
        return (java.util.Set<oracle.evc.client.IPDOSTable>) m_values.get("Tables");
    }
}
