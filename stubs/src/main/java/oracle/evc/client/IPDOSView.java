/*
 * Stand-in for a view of the node monitor (oracle.evc.client): a sample of one kind, its tables of
 * rows.
 */
package oracle.evc.client;

import java.util.Set;

/** A sample view of the node monitor. */
public class IPDOSView
{
    /** Kinds of views. */
    public enum ViewKind { MemoryMetrics }

    private final int m_id;
    private final ViewKind m_kind;
    private final String m_name;
    private final Set<IPDOSTable> m_tables;

    public IPDOSView(int id, ViewKind kind, String name, Set<IPDOSTable> tables, Set<?> attributes)
    {
        m_id = id;
        m_kind = kind;
        m_name = name;
        m_tables = tables;
    }

    public Set<IPDOSTable> getTables()
    {
        return m_tables;
    }

    @Override
    public String toString()
    {
        return "IPDOSView[" + m_id + ", " + m_kind + ", " + m_name + ", " + m_tables + "]";
    }
}
