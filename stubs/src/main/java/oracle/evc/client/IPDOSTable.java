/*
 * Stand-in for a table of a node-monitor view (oracle.evc.client): named rows.
 */
package oracle.evc.client;

import java.util.List;

/** A table of a view. */
public class IPDOSTable
{
    private final String m_name;
    private final List<IPDOSRow> m_rows;

    public IPDOSTable(String name, List<IPDOSRow> rows)
    {
        m_name = name;
        m_rows = rows;
    }

    public List<IPDOSRow> getRows()
    {
        return m_rows;
    }

    @Override
    public String toString()
    {
        return m_name + m_rows;
    }
}
